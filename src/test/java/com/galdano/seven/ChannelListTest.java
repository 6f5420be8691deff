/*
 * Runs ChannelListActivity under Robolectric on rows written the way the update code writes them.
 * The tests check what each section lists and what a tap starts. storeGroups drives an
 * UpdateWorker synchronously and drains the main looper so its posted flag runs. Each section is
 * then opened with the section extra through open, and tap clicks list rows by position. The
 * started intents are read from the application's shadow and checked extra by extra.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.galdano.seven.updatecontents.XCUpdateContents;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import worker.UpdateWorker;

/**
 * The section list. The home screen's and the player's onCreate stop at Methods, whose class
 * cannot load (its date pattern is protected text), so their buttons that open it have no test.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so the list is filled before it
     * returns.
     */
    private ChannelListActivity open(int section) {
        return Robolectric.buildActivity(ChannelListActivity.class, new Intent(context, ChannelListActivity.class)
                .putExtra(ChannelListActivity.SECTION, section)).setup().get();
    }

    private void tap(ChannelListActivity list, int position) {
        ListView view = list.findViewById(R.id.channel_list);
        // A null view is enough here: position is passed as both the position and the id.
        view.performItemClick(null, position, position);
    }

    private void storeGroups() throws Exception {
        // As the XC update stores its first reply: the groups, by id and name.
        XCUpdateContents xc = Robolectric.buildActivity(XCUpdateContents.class).get();
        // The worker saves through xc.reporter, so it must be set before run().
        xc.reporter = new ChannelAdapter(xc);
        // Number 0 selects the first entry of the worker's table list. The two rows give group 7
        // the name News and group 8 the name Sport.
        new UpdateWorker(xc, new JSONArray("[{\"ScKit-107245f919458ea866c25f0be05b951e\":\"7\",\"ScKit-87daae24a5b6beb14b447949f7d092ae\":\"News\"},"
                + "{\"ScKit-107245f919458ea866c25f0be05b951e\":\"8\",\"ScKit-87daae24a5b6beb14b447949f7d092ae\":\"Sport\"}]"), 0).run();
        // Runs the worker's posted requestDone update, which would otherwise wait on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsAnUpdateStoredAreListedInTheirSectionAndAllInSearch() throws Exception {
        storeGroups();
        new ChannelAdapter(context).saveMovies(new JSONArray("[{\"ScKit-018eb8fbd157fd96c5214b341fd2aa4e\":\"Film\"}]"));
        new BackupDatabase(context, 1).saveSeries(new JSONArray("[{\"ScKit-a8f966d8279c75f8eb04318a2beb43d7\":\"Show\"}]"));
        ChannelListActivity live = open(ChannelListActivity.LIVE);
        // Only the two stored groups appear in the live section; the movie and series rows are
        // left out.
        assertEquals(2, live.adapter.getCount());
        assertEquals("News", live.adapter.getItem(0).label);
        assertEquals("Sport", live.adapter.getItem(1).label);
        ChannelListActivity search = open(ChannelListActivity.SEARCH);
        // Search lists all four rows, groups first, then the movie, then the series, which puts
        // Film at index 2 and Show at index 3.
        assertEquals(4, search.adapter.getCount());
        assertEquals("Film", search.adapter.getItem(2).label);
        assertEquals("Show", search.adapter.getItem(3).label);
    }

    @Test
    public void aMovieTapOpensItsDetailsWithTheRowsValues() throws Exception {
        new ChannelAdapter(context).saveMovies(new JSONArray("[{\"ScKit-018eb8fbd157fd96c5214b341fd2aa4e\":\"Film\","
                + "\"ScKit-2a60b0ba8b7dcf414715493946d94dd6\":\"m42\",\"ScKit-1d2a6ce7322c63e8ced207bf2732bb8d\":\"Drama\","
                + "\"ScKit-bd49c87eda4e93b431b9528dd176ff40\":\"http://localhost/film.mp4\",\"ScKit-fd1a3c9f0aee936c14cab88c0c7eec24\":\"http://localhost/cover.jpg\"}]"));
        // Row 0 is the only movie, so the tap must carry each of its five stored values as an
        // extra.
        tap(open(ChannelListActivity.MOVIES), 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Film", started.getStringExtra("ScKit-9a5318e1db5c9f172d5c39b67974f06b"));
        assertEquals("m42", started.getStringExtra("ScKit-5ed2b0f73dca9aa4df161e2bfacde39b"));
        assertEquals("Drama", started.getStringExtra("ScKit-4150129a7bf6c5a4c4f2c1a4f07ee60e"));
        assertEquals("http://localhost/film.mp4", started.getStringExtra("ScKit-fe5a854e2ba46d8258951c0a4741872c"));
        assertEquals("http://localhost/cover.jpg", started.getStringExtra("ScKit-08f6b0c5be6c2d841d507365335a46ba"));
    }

    @Test
    public void aGroupTapOpensThePlayerOnItsFirstChannelAndAnEmptyGroupOpensNothing() throws Exception {
        storeGroups();
        // The single channel belongs to group 8 (Sport), so group 7 (News) has none.
        new ChannelAdapter(context).saveRows("ScKit-e79f3533d36950b3148d647d75e84f77", new JSONArray(
                "[{\"ScKit-622bf849d6f5dfb1caf42a8dc6534139\":\"8\",\"ScKit-70f94751d74dadff684e5851d500bab7\":\"Sport One\","
                        + "\"ScKit-f149d943a0b3c1d362635ec5251502ba\":\"101\",\"ScKit-28babd701146d39828207efe331b4e5c\":\"http://localhost/101.ts\"}]"));
        ChannelListActivity list = open(ChannelListActivity.LIVE);
        // Tapping News, the group with no channels, starts no activity.
        tap(list, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(list, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), started.getComponent().getClassName());
        // The tapped group's id is kept both in the static field and in the settings store.
        assertEquals("8", ChannelListActivity.selectedCategory);
        assertEquals("8", ApiClient.getSettings().getString("ScKit-76552ad790a017e8d1109e6e9f969a96", ""));
        assertEquals("Sport One", started.getStringExtra("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e"));
        assertEquals("http://localhost/101.ts", started.getStringExtra("ScKit-f318b868dbdeb3fe51c8727462624752"));
        assertEquals("101", started.getStringExtra("ScKit-ee3f4e9831354a044c1da21837c642f8"));
        // The last extra is "0" for the group's only channel, which is also its first.
        assertEquals("0", started.getStringExtra("ScKit-7c0b52572e25069b78dc02622130188a"));
    }
}
