package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.galdano.seven.util.Config;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import storage.BackupDatabase;
import strings.StringDecoder;

/**
 * The multi-screen's jobs. Its restored slots, its exit and info dialogs (a protected colour), and
 * every job of the catch-up list and player (Methods, and their date patterns, are protected text)
 * are stopped here, so they have no test beyond the player's choice of media source.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<MultiScreenActivityEXO> openMultiScreen(boolean vlc) {
        // The account record and the count that MultiScreenActivityEXO.onCreate reads.
        new BackupDatabase(context, 0).saveEntry(StringDecoder.decode("ScKit-30946a21ef13a3942d2efdac4c0553e8", "ScKit-ae2e83c88576478f"), "user", "pass", "server");
        SharedPreferences.Editor editor = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode("ScKit-a4710006a2ff88d56fefd25df82c4ce5", "ScKit-6f4f29bec2986ba8"), "3");
        if (vlc) {
            editor.putString(StringDecoder.decode("ScKit-92875eb7a0fceb9819c7f052b56df85e", "ScKit-5ed617d5d1e0264c"), "vlc");
        }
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
        screen.url1 = "http://localhost/live/one.m3u8";
        screen.selectButton1.performClick();
        assertEquals(Uri.parse(screen.url1), screen.player1.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(screen.player1.getPlayWhenReady());
        assertSame(screen.player1, screen.playerView1.getPlayer());
        controller.destroy();
        assertNull(screen.player1);
    }

    @Test
    public void aSlotPlaysWithLibVlcWhenChosenAndAStoppedSlotIsLeftAlone() {
        ActivityController<MultiScreenActivityEXO> controller = openMultiScreen(true);
        MultiScreenActivityEXO screen = controller.get();
        assertEquals(View.VISIBLE, screen.surface2.getVisibility());
        screen.url2 = "http://localhost/live/two.ts";
        screen.selectButton2.performClick();
        assertEquals(Uri.parse(screen.url2), screen.vlcPlayer2.getMedia().getUri());
        assertTrue(screen.vlcPlayer2.isPlaying());
        // Stopping releases the player; muting and closing must not reach it again.
        screen.channelButton2.performClick();
        assertNull(screen.vlcPlayer2);
        MultiScreenActivityEXO.muteAll(screen);
        screen.selectButton2.performClick();
        controller.destroy();
        assertNull(screen.vlcPlayer2);
    }

    @Test
    public void eachVolumeButtonTurnsOnlyItsOwnSlotOnAndOff() {
        MultiScreenActivityEXO screen = openMultiScreen(false).get();
        screen.url1 = "http://localhost/live/one.m3u8";
        screen.url2 = "http://localhost/live/two.m3u8";
        screen.selectButton1.performClick();
        screen.selectButton2.performClick();
        screen.volumeButton1.performClick();
        assertEquals(1f, screen.player1.getVolume(), 0f);
        assertEquals(0f, screen.player2.getVolume(), 0f);
        screen.volumeButton1.performClick();
        assertEquals(0f, screen.player1.getVolume(), 0f);
    }

    @Test
    public void keysAndButtonsOpenOneSlotMenuAtATimeAndBackClosesIt() {
        MultiScreenActivityEXO screen = openMultiScreen(false).get();
        screen.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(View.VISIBLE, screen.menuPanel1.getVisibility());
        screen.menuButton1.performClick();
        assertEquals(View.GONE, screen.menuPanel1.getVisibility());
        assertEquals(View.VISIBLE, screen.menuPanel2.getVisibility());
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, screen.menuPanel2.getVisibility());
        screen.screenButton3.performClick();
        assertEquals(View.VISIBLE, screen.menuPanel3.getVisibility());
        assertFalse(screen.screenButton1.isClickable());
        screen.menuButton4.performClick();
        assertEquals(View.VISIBLE, screen.layoutPanel.getVisibility());
    }

    @Test
    public void reloadingStartsEverySlotThatHasAStream() throws InterruptedException {
        MultiScreenActivityEXO screen = openMultiScreen(false).get();
        screen.url3 = "http://localhost/live/three.m3u8";
        MultiScreenActivityEXO.reloadChannels(screen);
        assertEquals(View.VISIBLE, screen.loadingPanel.getVisibility());
        for (int i = 0; i < 200 && screen.loadingPanel.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, screen.loadingPanel.getVisibility());
        assertEquals(Uri.parse(screen.url3), screen.player3.getCurrentMediaItem().localConfiguration.uri);
        assertNull(screen.player1);
    }

    @Test
    public void thePlayersPickTheMediaSourceByTheStreamsEnding() {
        DataSource.Factory factory = new DefaultDataSource.Factory(context);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.mpd"), factory) instanceof DashMediaSource);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.ism"), factory) instanceof SsMediaSource);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.m3u8"), factory) instanceof HlsMediaSource);
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://localhost/a.ts"), factory) instanceof ProgressiveMediaSource);
        assertTrue(CatchupPlayerActivity.buildMediaSource(Uri.parse("http://localhost/a.m3u8"), factory) instanceof HlsMediaSource);
        assertTrue(CatchupPlayerActivity.buildMediaSource(Uri.parse("http://localhost/a.ts"), factory) instanceof ProgressiveMediaSource);
    }
}
