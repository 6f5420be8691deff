/*
 * Checks the multi-view screen's four slots, the hand-off from the movie and series screens to the
 * player, the guide row adapter and the choice of media source, all under Robolectric.
 * openMultiScreen seeds the account record and shared preferences that
 * MultiScreenActivityEXO.onCreate reads, where one stored value switches the slots from ExoPlayer
 * to LibVLC; tests then set a slot's URL field and click its select button to start playback.
 * Release is proven by destroying the controller and then finding the slot field null, or a kept
 * LibVLC object throwing IllegalStateException on reuse. Movie and episode taps are checked
 * through the intent the application was asked to start next.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import api.ApiClient;

import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;

import series.ChannelListAdapter;
import storage.BackupDatabase;
import strings.StringDecoder;

/**
 * The multi-screen's jobs, and what the player screen is handed. Its restored slots, its exit and
 * info dialogs (a protected colour), and every job of the catch-up list and player (Methods, and
 * their date patterns, are protected text) are stopped here, so they have no test beyond the
 * player's choice of media source, its launch extras and its list rows. PlayStreamEPGActivity's
 * class initializer calls Methods, so no instance of it can be made: its LibVLC end-of-media
 * (the next episode, each player released once) has no test.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * The Robolectric application, which owns the shared preferences and databases the screens
     * read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves an account entry and a stored value of 3, adds the vlc choice only when asked, and
     * commits before building the activity, because onCreate reads all of these. Returns the
     * controller rather than the activity, so a test can destroy the screen when it chooses.
     */
    private ActivityController<MultiScreenActivityEXO> openMultiScreen(boolean vlc) {
        // The account record and the count that MultiScreenActivityEXO.onCreate reads.
        new BackupDatabase(context, 0).saveEntry(StringDecoder.decode("ScKit-30946a21ef13a3942d2efdac4c0553e8", "ScKit-ae2e83c88576478f"), "user", "pass", "server");
        SharedPreferences.Editor editor = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode("ScKit-a4710006a2ff88d56fefd25df82c4ce5", "ScKit-6f4f29bec2986ba8"), "3");
        if (vlc) {
            editor.putString(StringDecoder.decode("ScKit-92875eb7a0fceb9819c7f052b56df85e", "ScKit-5ed617d5d1e0264c"), "vlc");
        }
        // commit writes synchronously, so the values are stored before the activity is built.
        editor.commit();
        // onCreate reads the activity's display, which Robolectric gives only to real activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            return Robolectric.buildActivity(MultiScreenActivityEXO.class).create().start().resume();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    @Test
    public void aSlotPlaysItsStreamWithExoPlayerUntilTheScreenCloses() {
        ActivityController<MultiScreenActivityEXO> controller = openMultiScreen(false);
        MultiScreenActivityEXO screen = controller.get();
        // The select button plays whatever the slot's URL field holds, so the test sets that field
        // directly.
        screen.url1 = "http://localhost/live/one.m3u8";
        screen.selectButton1.performClick();
        // The ExoPlayer's current item is the slot's URL, it is set to play, and the slot's player
        // view shows this same player.
        assertEquals(Uri.parse(screen.url1), screen.player1.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(screen.player1.getPlayWhenReady());
        assertSame(screen.player1, screen.playerView1.getPlayer());
        // Destroying the screen releases slot 1 and sets its player field back to null.
        controller.destroy();
        assertNull(screen.player1);
    }

    @Test
    public void aSlotPlaysWithLibVlcWhenChosenAndAStoppedSlotIsLeftAlone() {
        ActivityController<MultiScreenActivityEXO> controller = openMultiScreen(true);
        MultiScreenActivityEXO screen = controller.get();
        // With vlc chosen, slot 2's video surface is visible from the start.
        assertEquals(View.VISIBLE, screen.surface2.getVisibility());
        screen.url2 = "http://localhost/live/two.ts";
        screen.selectButton2.performClick();
        // A .ts URL in the LibVLC mode plays through the slot's LibVLC MediaPlayer.
        assertEquals(Uri.parse(screen.url2), screen.vlcPlayer2.getMedia().getUri());
        assertTrue(screen.vlcPlayer2.isPlaying());
        // Stopping releases the player; muting and closing must not reach it again.
        screen.channelButton2.performClick();
        assertNull(screen.vlcPlayer2);
        // Runs over all slots while slot 2's player is null, so it must skip that slot instead of
        // failing.
        MultiScreenActivityEXO.muteAll(screen);
        // Selecting again builds a fresh player for slot 2, which is kept so the test can check
        // destroy released it.
        screen.selectButton2.performClick();
        MediaPlayer replayed = screen.vlcPlayer2;
        controller.destroy();
        // A released player can't play again.
        assertThrows(IllegalStateException.class, replayed::play);
    }

    @Test
    public void eachLibVlcSlotReleasesItsEngineWhenItsStreamChangesOrTheScreenCloses() {
        ActivityController<MultiScreenActivityEXO> controller = openMultiScreen(true);
        MultiScreenActivityEXO screen = controller.get();
        // All four slots get the same URL so each starts its own LibVLC engine.
        screen.url1 = screen.url2 = screen.url3 = screen.url4 = "http://localhost/live/one.ts";
        screen.selectButton1.performClick();
        // Slot 1's first engine is kept before a second click on the same slot replaces it, so the
        // array below holds five engines: the replaced one and the four current ones.
        LibVLC changed = screen.libVlc1;
        screen.selectButton1.performClick();
        screen.selectButton2.performClick();
        screen.selectButton3.performClick();
        screen.selectButton4.performClick();
        LibVLC[] engines = {changed, screen.libVlc1, screen.libVlc2, screen.libVlc3, screen.libVlc4};
        controller.destroy();
        // Each engine was released once, so a second release fails.
        for (LibVLC engine : engines) {
            // A LibVLC that was already released throws on a second release, so no throw here
            // would mean an engine was leaked.
            assertThrows(IllegalStateException.class, engine::release);
        }
    }

    @Test
    public void eachVolumeButtonTurnsOnlyItsOwnSlotOnAndOff() {
        MultiScreenActivityEXO screen = openMultiScreen(false).get();
        screen.url1 = "http://localhost/live/one.m3u8";
        screen.url2 = "http://localhost/live/two.m3u8";
        screen.selectButton1.performClick();
        screen.selectButton2.performClick();
        // Slot 1's volume button toggles only slot 1, to 1 and then back to 0; slot 2 stays at 0
        // throughout.
        screen.volumeButton1.performClick();
        assertEquals(1f, screen.player1.getVolume(), 0f);
        assertEquals(0f, screen.player2.getVolume(), 0f);
        screen.volumeButton1.performClick();
        assertEquals(0f, screen.player1.getVolume(), 0f);
    }

    @Test
    public void keysAndButtonsOpenOneSlotMenuAtATimeAndBackClosesIt() {
        MultiScreenActivityEXO screen = openMultiScreen(false).get();
        // DPAD_UP on its own opens slot 1's menu panel.
        screen.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(View.VISIBLE, screen.menuPanel1.getVisibility());
        // The menu button inside slot 1's panel hides it and opens slot 2's, so only one panel is
        // visible at a time.
        screen.menuButton1.performClick();
        assertEquals(View.GONE, screen.menuPanel1.getVisibility());
        assertEquals(View.VISIBLE, screen.menuPanel2.getVisibility());
        // Back hides whichever panel is open.
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, screen.menuPanel2.getVisibility());
        // While slot 3's panel is open, slot 1's screen button stops taking clicks.
        screen.screenButton3.performClick();
        assertEquals(View.VISIBLE, screen.menuPanel3.getVisibility());
        assertFalse(screen.screenButton1.isClickable());
        // Slot 4's menu button opens the layout panel rather than another slot panel.
        screen.menuButton4.performClick();
        assertEquals(View.VISIBLE, screen.layoutPanel.getVisibility());
    }

    @Test
    public void reloadingStartsEverySlotThatHasAStream() throws InterruptedException {
        MultiScreenActivityEXO screen = openMultiScreen(false).get();
        screen.url3 = "http://localhost/live/three.m3u8";
        // Only slot 3 has a URL, so only slot 3 should get a player.
        MultiScreenActivityEXO.reloadChannels(screen);
        assertEquals(View.VISIBLE, screen.loadingPanel.getVisibility());
        // The reload finishes off the main thread and posts back; this waits up to 200 rounds of
        // 10 ms, about two seconds, idling the main looper each round so the hide can run.
        for (int i = 0; i < 200 && screen.loadingPanel.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, screen.loadingPanel.getVisibility());
        assertEquals(Uri.parse(screen.url3), screen.player3.getCurrentMediaItem().localConfiguration.uri);
        // Slot 1 had no URL, so the reload leaves it without a player.
        assertNull(screen.player1);
    }

    /**
     * Opens a screen from key and value extras like the series helper, but without idling the main
     * looper afterwards.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            return Robolectric.buildActivity(screen, intent).create().start().resume().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    private Intent startedPlayer() {
        // Fails unless the next started activity is PlayStreamEPGActivity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void aMovieHandsThePlayerItsIdAsItsResumeKey() {
        // The mode in which the movie screen shows what its launch hands it.
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-2c61f97ce99e950275f40f84c9804743", "ScKit-1a7a393b81e7729c"),
                StringDecoder.decode("ScKit-7a62bc59fc04d0e07b80a66ab5c2ef99", "ScKit-1a7a393b81e7729c"));
        // The launch gives title Movie, id 1234 and a stream URL.
        MovieInfoActivity movie = open(MovieInfoActivity.class,
                StringDecoder.decode("ScKit-9a5318e1db5c9f172d5c39b67974f06b", "ScKit-8be5c9a81e148ffb"), "Movie",
                StringDecoder.decode("ScKit-5ed2b0f73dca9aa4df161e2bfacde39b", "ScKit-8be5c9a81e148ffb"), "1234",
                StringDecoder.decode("ScKit-fe5a854e2ba46d8258951c0a4741872c", "ScKit-8be5c9a81e148ffb"), "http://localhost/movie.mp4");
        movie.playButton.performClick();
        // The key PlayStreamEPGActivity.onCreate reads into streamUrl2.
        assertEquals("1234", startedPlayer().getStringExtra(StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49")));
    }

    @Test
    public void anEpisodeWithoutItsOwnUrlPlaysTheAddressBuiltFromTheAccountAndItsPath() throws Exception {
        // The account record SeriesActivity.onCreate loads, saved encrypted as the login saves it.
        new BackupDatabase(context, 0).saveEntry(StringDecoder.decode("ScKit-a08b55b597fbdbbc539e893ea07176d0", "ScKit-35665d4081241f66"),
                Encrypt.encrypt("user"), Encrypt.encrypt("pass"), Encrypt.encrypt("http://localhost"));
        // No series id extra is passed; the episode URL depends only on the account and the
        // episode row.
        SeriesActivity series = open(SeriesActivity.class, StringDecoder.decode("ScKit-c37d79b563dbf82090f6d84c3d61560d", "ScKit-35665d4081241f66"), "Show",
                StringDecoder.decode("ScKit-0a6dd2ef83e37e75c9059f9f87b71492", "ScKit-35665d4081241f66"), "");
        // The season's episodes, which the cache query (protected text) would fill.
        SeriesActivity.seasonArray = new JSONArray().put(new JSONObject()
                .put(StringDecoder.decode("ScKit-b2a2a04a2609f11245f9c8192f61a44f", "ScKit-8d592cc1153fe51f"), "77")
                .put(StringDecoder.decode("ScKit-02f496752e4defe18652a3be7b17fab5e216b69e556e7bac981028d1014f2339", "ScKit-8d592cc1153fe51f"), "mkv"));
        // A one-row episode list with a title; mode 1 builds the row view for the series screen,
        // and clicking that row starts the player.
        HashMap<String, String> row = new HashMap<>();
        row.put(StringDecoder.decode("ScKit-c5734f6231d5ae58f49a095b98e38b83", "ScKit-4a33f43d47a66684"), "Pilot");
        ArrayList<HashMap<String, String>> episodes = new ArrayList<>();
        episodes.add(row);
        new ChannelListAdapter(1, series, episodes).getView(0, null, SeriesActivity.episodeListView).performClick();
        Intent player = startedPlayer();
        String url = player.getStringExtra(StringDecoder.decode("ScKit-f318b868dbdeb3fe51c8727462624752", "ScKit-e560ef15b8971b49"));
        // The URL starts at the saved server, carries the user name, password and episode id 77
        // and ends with mkv, so the encrypted account was read back as plain text before use; the
        // message argument prints the URL if the check fails.
        assertTrue(url, url.startsWith("http://localhost") && url.contains("user") && url.contains("pass") && url.contains("77") && url.endsWith("mkv"));
        // The episode id 77 also goes under the same extra the movie test reads.
        assertEquals("77", player.getStringExtra(StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49")));
    }

    @Test
    public void aGuideRowShowsTitleTimesAndDescriptionInThatOrderFromEitherGuideSource() {
        // The first row uses one key set and the second row another, with the same four values in
        // each: a title, an end time, a start time and a description.
        HashMap<String, String> cached = new HashMap<>();
        cached.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), "Headlines");
        cached.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), "21:00");
        cached.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), "20:00");
        cached.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), "News");
        HashMap<String, String> requested = new HashMap<>();
        requested.put(StringDecoder.decode("ScKit-8cc2935671cb7400d08776822151c2fa", "ScKit-d2b221e7dd24cbd1"), "Weather");
        requested.put(StringDecoder.decode("ScKit-55d9f14285d114cc9d86b076166087b1", "ScKit-d2b221e7dd24cbd1"), "21:15");
        requested.put(StringDecoder.decode("ScKit-421daf82a6eafa0aeb0f4923343d934c", "ScKit-d2b221e7dd24cbd1"), "21:00");
        requested.put(StringDecoder.decode("ScKit-54e3946dd96d50344ce3d7b46846118b", "ScKit-d2b221e7dd24cbd1"), "Forecast");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(cached);
        rows.add(requested);
        // Mode 2 builds plain TextViews, so getView works with no parent and no recycled view.
        ChannelListAdapter guide = new ChannelListAdapter(2, context, rows);
        // Both rows read title, start, end, description joined by two spaces, whatever order the
        // map was filled in and whichever key set it used.
        assertEquals("News  20:00  21:00  Headlines", ((TextView) guide.getView(0, null, null)).getText().toString());
        assertEquals("Forecast  21:00  21:15  Weather", ((TextView) guide.getView(1, null, null)).getText().toString());
    }

    @Test
    public void thePlayersPickTheMediaSourceByTheStreamsEnding() {
        DataSource.Factory factory = new DefaultDataSource.Factory(context);
        // DASH for .mpd, SmoothStreaming for .ism, HLS for .m3u8 and progressive for .ts; the
        // catch-up player's builder is checked for HLS and progressive only.
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.mpd"), factory) instanceof DashMediaSource);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.ism"), factory) instanceof SsMediaSource);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.m3u8"), factory) instanceof HlsMediaSource);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.ts"), factory) instanceof ProgressiveMediaSource);
        assertTrue(CatchupPlayerActivity.buildMediaSource(Uri.parse("http://localhost/a.m3u8"), factory) instanceof HlsMediaSource);
        assertTrue(CatchupPlayerActivity.buildMediaSource(Uri.parse("http://localhost/a.ts"), factory) instanceof ProgressiveMediaSource);
    }
}
