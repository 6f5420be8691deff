/*
 * Drives the series and movie screens under Robolectric through their launch extras and the local
 * series cache, then reads their public views and fields to check what they show and what they
 * start. Each test builds an intent from alternating key and value strings, takes the screen
 * through create, start and resume, and flushes the main looper so posted work lands before the
 * asserts. AsyncTask jobs run on the calling thread, so any load a screen starts has finished by
 * the time open returns. A tap on play is checked by reading the next activity the application was
 * asked to start.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import storage.BackupDatabase;

/**
 * The series and movie screens. Stopped by protected text, so without a test: a series' episodes
 * (the cache query), the movie request (its URL path), the credential reply (a malformed
 * protected literal), and a movie's details and trailer, whose year meets Methods' class
 * initializer (a protected date pattern); so does the onCreate of the guide, recording and
 * reminder screens, which stops all their jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideSeriesTest {
    /**
     * The Robolectric application, used for the intents and for the BackupDatabase that the cache
     * tests fill before a screen opens.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // Every AsyncTask now runs at once on the thread that executes it, so jobs a screen starts
        // in onCreate are done before the asserts; without this they would stay queued and the
        // views would stay empty.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Extras come as key, value, key, value; an odd count throws on the missing value. Returns the
     * resumed activity after the main looper has drained what the launch posted.
     */
    private <T extends android.app.Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(context, screen);
        // Steps by two: extras[i] is the key and extras[i + 1] its string value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // onCreate reads the activity's display, which Robolectric gives only to real activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true");
        T activity;
        try {
            activity = Robolectric.buildActivity(screen, intent).create().start().resume().get();
        } finally {
            // Cleared in finally so a failing launch does not leave activity contexts switched on
            // for later tests.
            System.clearProperty("robolectric.createActivityContexts");
        }
        // Runs what the screen posted while resuming, such as view updates from finished tasks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent playerIntent() {
        // Fails unless the next started activity is PlayStreamEPGActivity, so each test proves
        // play reaches the player and not another screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private SeriesActivity openSeries(String seasons) {
        // Fixed title Show, an empty second value, the value 42 that the cached rows below also
        // carry so the screen can match them, a genre, and the seasons as a JSON array of arrays
        // with one inner array of episode ids per season.
        return open(SeriesActivity.class, "ScKit-c37d79b563dbf82090f6d84c3d61560d", "Show",
                "ScKit-0a6dd2ef83e37e75c9059f9f87b71492", "", "ScKit-567125166b455509303653eede302a09", "42",
                "ScKit-235375aba9796f3bae59fcbcd48d382f", "Drama",
                "ScKit-ec7b4134b0a767b8a358520c8dcc1bc571c6f469d788d9d7d6ec01a315d256f4", seasons);
    }

    @Test
    public void seriesFromTheLaunchShowsOneButtonPerSeasonAndATapSelectsIt() {
        // Stored before the screen opens, so onCreate already sees it.
        ApiClient.getSettings().putString("ScKit-c5a1a4e6b1ea2e8989f24d1850a408b1", "ScKit-8636accbac159b582b697b6682ce95c3");
        // Two inner arrays mean two seasons: the first with episodes 11 and 12, the second with
        // 21.
        SeriesActivity series = openSeries("[[\"11\",\"12\"],[\"21\"]]");
        // The title passed in as Show is shown upper-cased.
        assertEquals("SHOW", series.titleView.getText().toString());
        assertEquals("Drama", series.ratingView.getText().toString());
        // One button per inner array; the first season is selected on open as id 1, and clicking
        // the button at index 1 selects id 2, so season ids count from 1.
        assertEquals(2, series.seasonContainer.getChildCount());
        assertEquals("1", series.selectedSeasonId);
        series.seasonContainer.getChildAt(1).performClick();
        assertEquals("2", series.selectedSeasonId);
    }

    @Test
    public void seriesDetailsComeFromTheCachedSeriesList() throws Exception {
        // One cached series row whose id value 42 matches what openSeries passes, so the screen
        // fills its details from this row.
        new BackupDatabase(context, 1).saveSeries(new JSONArray().put(new JSONObject().put("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "42")
                .put("ScKit-905389bf42c2dfc80685bfc56b704043", "2020").put("ScKit-90cc077b4298144bfe4b81c931a5315c", "Drama")));
        SeriesActivity series = openSeries("[[\"11\"]]");
        assertEquals("2020", series.yearView.getText().toString());
        assertEquals("Drama", series.genreView.getText().toString());
        // The cached row has no plot, so the plot line is hidden rather than shown empty.
        assertEquals(View.GONE, series.plotView.getVisibility());
        assertEquals(1, series.seasonContainer.getChildCount());
    }

    @Test
    public void aSeriesCountThatIsNotANumberHidesTheEpisodesLine() throws Exception {
        // A count value that cannot be read as a number.
        new BackupDatabase(context, 1).saveSeries(new JSONArray().put(new JSONObject().put("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "42")
                .put("ScKit-2e515536b0ffe3bff028f00371af99eb", "N/A")));
        assertEquals(View.GONE, openSeries("[[\"11\"]]").episodesView.getVisibility());
    }

    @Test
    public void seriesMissingFromTheCacheHidesItsDetailsAndWithoutSeasonsHasNoButtons() {
        // Opens with 99, which no cached row holds, and with no seasons extra at all.
        SeriesActivity series = open(SeriesActivity.class, "ScKit-c37d79b563dbf82090f6d84c3d61560d", "Show",
                "ScKit-0a6dd2ef83e37e75c9059f9f87b71492", "", "ScKit-567125166b455509303653eede302a09", "99");
        assertEquals(View.GONE, series.yearView.getVisibility());
        assertEquals(View.GONE, series.genreView.getVisibility());
        // A missing seasons extra gives an empty season list rather than a failure.
        assertEquals(0, series.seasonContainer.getChildCount());
    }

    @Test
    public void movieFromTheLaunchShowsItsTitleAndPlaysItsStream() {
        ApiClient.getSettings().putString("ScKit-2c61f97ce99e950275f40f84c9804743", "ScKit-7a62bc59fc04d0e07b80a66ab5c2ef99");
        // The third value is empty, so the screen has no trailer to offer.
        MovieInfoActivity movie = open(MovieInfoActivity.class, "ScKit-9a5318e1db5c9f172d5c39b67974f06b", "Movie",
                "ScKit-fe5a854e2ba46d8258951c0a4741872c", "http://localhost/movie.mp4", "ScKit-08f6b0c5be6c2d841d507365335a46ba", "");
        assertEquals("Movie", movie.titleView.getText().toString());
        assertEquals(View.GONE, movie.trailerButton.getVisibility());
        // Play hands the player the stream URL and the title exactly as the launch gave them.
        movie.playButton.performClick();
        Intent player = playerIntent();
        assertEquals("http://localhost/movie.mp4", player.getStringExtra("ScKit-f318b868dbdeb3fe51c8727462624752"));
        assertEquals("Movie", player.getStringExtra("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e"));
    }
}
