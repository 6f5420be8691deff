/*
 * Drives the update and request code against a real local HTTP server under Robolectric, one piece
 * at a time. Before each test a NanoHTTPD server starts on a free port and answers three paths: an
 * M3U playlist, a plain text reply, and a JSON reply guarded by Basic auth. It is stopped after
 * each test, so every test gets its own server and base address. Replies are posted to the main
 * looper, which Robolectric holds paused, so tests poll and idle that looper until the expected
 * callbacks or finish state appear, then check the order recorded in calls.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;

import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.updatecontents.M3UUpdateContents;
import com.galdano.seven.updatecontents.XCUpdateContents;
import com.galdano.seven.util.UpdateResultListener;
import com.google.android.gms.internal.ads.BasicAuthRequest;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdPlacement;
import api.ApiClient;
import callbacks.MovieResponseListener;
import jobs.UpdateScheduler;
import loaders.LoadMovieTask;
import request.FileFilterConfig;
import series.LoadSeriesTask;
import sources.ChannelSource;
import storage.ChannelAdapter;
import strings.StringDecoder;
import worker.UpdateWorker;

/**
 * The update screens' onCreate and finishUpdate stop at Methods, whose class cannot load (its
 * date pattern is protected text), and the XC callback matches its keys by the hash of protected
 * text, so the parts they join are driven here directly.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateContentsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Listener callbacks append "tag:value" strings here in arrival order; JUnit builds a new
     * instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private NanoHTTPD server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getListeningPort reads back below to
        // build base.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // Three entries: two live streams sharing the group "News, World", whose comma
                // sits inside the quoted attribute, the second without a tvg-id; then an entry
                // under /movie/ in group Films whose title "Film, The" itself holds a comma.
                if (session.getUri().equals("/list.m3u")) {
                    return newFixedLengthResponse("#EXTM3U\n#EXTINF:-1 tvg-id=\"n.1\" group-title=\"News, World\",One\nhttp://h/live/u/p/1.ts\n"
                            + "#EXTINF:-1 group-title=\"News, World\",Two\nhttp://h/live/u/p/3.ts\n"
                            + "#EXTINF:-1 tvg-id=\"m.2\" group-title=\"Films\",Film, The\nhttp://h/movie/u/p/2.mp4\n");
                }
                if (session.getUri().equals("/text")) {
                    return newFixedLengthResponse("hello");
                }
                // Only this one fixed Basic credential header gets the JSON body; the header is
                // compared exactly, so any other password misses.
                if (session.getUri().equals("/json") && "Basic dXNlcjpwYXNz".equals(session.getHeaders().get("authorization"))) {
                    return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"ok\":1}");
                }
                // Any other /json request gets 401 and every other path 404, both with the body
                // "denied" that the error tests read back.
                return newFixedLengthResponse(session.getUri().equals("/json") ? Response.Status.UNAUTHORIZED : Response.Status.NOT_FOUND, "text/plain", "denied");
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        base = "http://127.0.0.1:" + server.getListeningPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits up to about 5 seconds (500 rounds of 10 ms) for calls to reach count, idling the main
     * looper each round so posted replies are delivered; on timeout it returns quietly and the
     * next assertion fails.
     */
    private void awaitCalls(int count) throws InterruptedException {
        for (int i = 0; i < 500 && calls.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aWorkerStoresItsReplyInTheTableItsFailureClearsAndMarksTheRequestDone() throws Exception {
        // get() without setup() builds the activity without running onCreate, so the fields the
        // worker needs are set by hand.
        XCUpdateContents xc = Robolectric.buildActivity(XCUpdateContents.class).get();
        xc.reporter = new ChannelAdapter(xc);
        // run() is called on the test thread rather than started on its own thread; the count of 2
        // asserted below matches the two entries passed here.
        new UpdateWorker(xc, new JSONArray("[{\"ScKit-id\":\"7\"},{\"ScKit-id\":\"8\"}]"), 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(xc.requestDone[0]);
        // The table that a failure of the first request clears (UpdateContentsCallback's error path).
        assertEquals(2, xc.reporter.getIntValue(StringDecoder.decode("ScKit-009e971e99700a04734a29ada6f9ff71", "ScKit-fb1de61d6a77eab7")));
    }

    @Test
    public void theM3uUpdateIsReadBackByThePlayersGroupsAndChannelsAndByTheMovieLookup() throws Exception {
        // The fields that onCreate sets before it starts the task.
        M3UUpdateContents m3u = Robolectric.buildActivity(M3UUpdateContents.class).get();
        m3u.helper = new ChannelAdapter(m3u);
        m3u.updateInfo = new AdPlacement();
        m3u.updateInfo.baseUrl = Encrypt.encrypt(base + "/list.m3u");
        m3u.progressBar = new ProgressBar(m3u);
        m3u.updateButton = new Button(m3u);
        // Sets this setting to 1 so the assertion after the update shows the load has reset it to
        // 0.
        ApiClient.getSettings().putInt(1, StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1"));
        // execute() returns before the load is done; the loop below idles the main looper for up
        // to about 5 seconds until the activity finishes, which marks the load complete.
        new LoadMovieTask(m3u).execute();
        for (int i = 0; i < 500 && !m3u.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(m3u.isFinishing());
        assertEquals(0, ApiClient.getSettings().getInt(StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1")));

        // As PlayStreamEPGActivity.onCreate reads them: the groups, then the channels of a group.
        List<Map<String, String>> groups = ChannelSource.loadGroups(context);
        // The two live entries give one group; Films, the movie entry's group, is not among them.
        assertEquals(1, groups.size());
        String group = groups.get(0).get(StringDecoder.decode("ScKit-107245f919458ea866c25f0be05b951e", "ScKit-a33645b6d7ef1fb3"));
        assertEquals("News, World", group);
        List<Map<String, String>> channels = ChannelSource.loadStreams(context, false, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"),
                StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544"), group);
        // Both channels come back in playlist order, including Two, which had no tvg-id.
        assertEquals(List.of("One", "Two"), List.of(channels.get(0).get("ScKit-70f94751d74dadff684e5851d500bab7"), channels.get(1).get("ScKit-70f94751d74dadff684e5851d500bab7")));
        // The section list: a group tap plays the entry's own address; a movie row shows its title.
        ChannelListActivity live = Robolectric.buildActivity(ChannelListActivity.class).setup().get();
        live.onRowClick(live.adapter.getItem(0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("One", started.getStringExtra("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e"));
        assertEquals("http://h/live/u/p/1.ts", started.getStringExtra("ScKit-f318b868dbdeb3fe51c8727462624752"));
        // The SECTION extra picks the movie rows; the label keeps everything after the attribute
        // list's comma, here "Film, The".
        ChannelListActivity movies = Robolectric.buildActivity(ChannelListActivity.class,
                new Intent(context, ChannelListActivity.class).putExtra(ChannelListActivity.SECTION, ChannelListActivity.MOVIES)).setup().get();
        assertEquals("Film, The", movies.adapter.getItem(0).label);
        // LoadMovieInfoTask's lookup, by the id the list hands on.
        assertEquals("http://h/movie/u/p/2.mp4", LoadSeriesTask.findRow(m3u.helper.getReadableDatabase(), "movies", "m.2")
                .getString("ScKit-bd49c87eda4e93b431b9528dd176ff40"));
        // The guide channel id of a played stream, "" for a channel that has none.
        assertEquals("n.1", m3u.helper.lookup("http://h/live/u/p/1.ts"));
        assertEquals("", m3u.helper.lookup("http://h/live/u/p/3.ts"));
    }

    @Test
    public void aTextRequestReportsItsReplyOrItsErrorToTheListenerWithItsTag() throws Exception {
        UpdateResultListener listener = new UpdateResultListener() {
            @Override
            public void reportSuccess(String value, String name) {
                calls.add(name + ":" + value);
            }

            @Override
            public void reportResult(int code, String message, String name) {
                calls.add(name + ":" + code);
            }
        };
        new FileFilterConfig(context, listener, "check", base + "/text");
        awaitCalls(1);
        // Waiting for the first call before sending this request fixes the order of the two
        // entries in calls.
        FileFilterConfig failed = new FileFilterConfig(context, listener, "lost", base + "/missing");
        awaitCalls(2);
        // The 200 reply reaches reportSuccess with its body ("check:hello"); the 404 reaches
        // reportResult with its status code ("lost:404").
        assertEquals(List.of("check:hello", "lost:404"), calls);
        assertEquals("denied", failed.errorBody);
    }

    @Test
    public void anAuthorizedJsonRequestAnswersWithItsTagAndARefusalGivesTheStatus() throws Exception {
        MovieResponseListener listener = new MovieResponseListener() {
            @Override
            public void onResponse(JSONObject response, String tag) {
                calls.add(tag + ":" + response.optInt("ok"));
            }

            @Override
            public void onError(int statusCode, String message, String tag) {
                calls.add(tag + ":" + statusCode + ":" + message);
            }
        };
        new BasicAuthRequest(0, context, listener, "content", base + "/json", new JSONObject(), "user", "pass");
        awaitCalls(1);
        // The query makes this URL differ from the first, but NanoHTTPD's getUri leaves the query
        // out, so the server still takes the /json branch; the wrong password gets 401.
        new BasicAuthRequest(0, context, listener, "content", base + "/json?again", new JSONObject(), "user", "wrong");
        awaitCalls(2);
        // On refusal onError receives the status, and the server's body as message.
        assertEquals(List.of("content:1", "content:401:denied"), calls);
    }

    @Test
    public void theScheduledUpdateIsJob123TwelveHoursOnAndOpensTheHomeScreen() {
        // Registers job 123; its minimum latency must be 12 × 60 × 60 × 1000 = 43,200,000 ms.
        UpdateScheduler.schedule(context);
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(123);
        assertEquals(12 * 60 * 60 * 1000L, job.getMinLatencyMillis());
        // setupService creates the service; onStartJob is then called with null parameters, which
        // this path accepts.
        UpdateScheduler service = Robolectric.setupService(UpdateScheduler.class);
        service.onStartJob(null);
        assertEquals(CategoriesActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }
}
