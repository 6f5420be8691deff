/*
 * Drives the guide, reminders, recording and series screens under Robolectric against a NanoHTTPD
 * server on a free local port. The server serves a fixed XMLTV guide behind basic authentication
 * and a fixed byte stream. Screen fields that onCreate would normally set are filled by hand, and
 * background tasks are waited on by polling while the main looper is drained. Static guide state
 * survives between loadGuide calls within a test, which the refused-request test depends on.
 */
package com.galdano.seven;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galdano.seven.epg.EPGActivityXMLTV;
import com.galdano.seven.services.RecordingServices;
import com.galdano.seven.util.Config;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import actions.CancelListener;
import ads.AdPlacement;
import api.ApiClient;
import handlers.ChannelLoadTask;
import handlers.DialogClickListener;
import indexing.ContentIndexer;
import loading.LoadTask;
import model.EpgProgram;
import model.ReminderItem;
import receivers.ReminderReceiver;
import storage.BackupCache;
import storage.ChannelAdapter;
import strings.StringDecoder;

/**
 * The guide, reminders and recordings, driven past the screens' onCreate and Methods, whose class
 * cannot load (its date pattern is protected text): so the guide's, picker's and reminders'
 * onCreate, OTRServices' repeated check (Methods.startRecordingIfNeeded, which starts
 * RecordingServices) and the guide's clock (a protected time pattern) have no test.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideRemindersTest {
    /**
     * Two channels and three programmes. news.1 has one past programme (2020) and one future
     * programme (2099); film.2 has one past programme.
     */
    private static final String GUIDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>"
            + "<channel id=\"news.1\"><display-name>News One</display-name></channel>"
            + "<channel id=\"film.2\"><display-name>Film Two</display-name></channel>"
            + "<programme start=\"20200101100000 +0000\" stop=\"20200101110000 +0000\" channel=\"news.1\"><title>Morning News</title><desc>Headlines</desc></programme>"
            + "<programme start=\"20990101100000 +0000\" stop=\"20990101110000 +0000\" channel=\"news.1\"><title>Future News</title></programme>"
            + "<programme start=\"20200101100000 +0000\" stop=\"20200101120000 +0000\" channel=\"film.2\"><title>Film</title></programme></tv>";
    /**
     * The 20000 bytes are filled in startServer with i cast to byte, so the pattern runs 0 to 127
     * and then -128 to -1 over and over. The recorded file must match it byte for byte.
     */
    private static final byte[] STREAM = new byte[20000];

    private final Context context = RuntimeEnvironment.getApplication();
    private NanoHTTPD server;
    private String base;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < STREAM.length; i++) {
            STREAM[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which is read back for base.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // The stream needs no authentication. Every other path gets the guide only with
                // the expected basic-auth header, and a 401 otherwise.
                if (session.getUri().equals("/stream.ts")) {
                    return newFixedLengthResponse(Response.Status.OK, "video/mp2t", new ByteArrayInputStream(STREAM), STREAM.length);
                }
                // user:pass
                if ("Basic dXNlcjpwYXNz".equals(session.getHeaders().get("authorization"))) {
                    return newFixedLengthResponse(Response.Status.OK, "text/xml", GUIDE);
                }
                return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "text/plain", "denied");
            }
        };
        // The true argument makes the server threads daemons, so they do not keep the test JVM
        // alive.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        // base ends in a slash, so paths like "stream.ts" are appended directly.
        base = "http://127.0.0.1:" + server.getListeningPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The guide with the fields its onCreate sets, loaded by LoadTask mode 0 with this password. */
    private EPGActivityXMLTV loadGuide(String password) throws InterruptedException {
        EPGActivityXMLTV guide = Robolectric.buildActivity(EPGActivityXMLTV.class).get();
        EPGActivityXMLTV.dbHelper = new ContentIndexer(guide, 2);
        EPGActivityXMLTV.progressDialog = new ProgressDialog(guide);
        EPGActivityXMLTV.channelList = new ListView(guide);
        EPGActivityXMLTV.programList = new ListView(guide);
        EPGActivityXMLTV.serverUrl = base;
        EPGActivityXMLTV.username = "user";
        EPGActivityXMLTV.password = password;
        guide.dayLayout = new LinearLayout(guide);
        guide.channelEntries = new ArrayList();
        // run() is called directly, and the result shows up on the main looper, which
        // awaitProgrammes drains.
        new LoadTask(guide, 0).run();
        awaitProgrammes();
        return guide;
    }

    private void awaitProgrammes() throws InterruptedException {
        // Polls at most 500 times 10 ms, about 5 s, while the progress dialog shows. It never
        // fails by itself; a timeout surfaces in the asserts that follow.
        for (int i = 0; i < 500 && EPGActivityXMLTV.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aServedXmltvGuideFillsTheCacheAndTheGuidesTablesAndButtons() throws Exception {
        EPGActivityXMLTV guide = loadGuide("pass");
        List<EpgProgram> programs = Config.epgPrograms;
        // All three programmes are cached in file order.
        assertEquals(3, programs.size());
        assertEquals("news.1", programs.get(0).channel);
        assertEquals("Morning News", programs.get(0).title);
        assertEquals("Headlines", programs.get(0).details);
        List<EpgProgram> news = EPGActivityXMLTV.dbHelper.getPrograms("", "\uffff", "news.1");
        assertEquals(2, news.size());
        assertEquals("News One", news.get(0).channel);
        assertEquals("20990101100000 +0000", news.get(1).start);
        assertTrue(EPGActivityXMLTV.dbHelper.getStoredTime("film.2").length() > 4);
        // One button per channel, by name; the first is selected and its programmes listed.
        assertEquals(2, guide.dayLayout.getChildCount());
        // The buttons are ordered by name, so "Film Two" comes before "News One" even though the
        // file lists News first.
        assertEquals("Film Two", ((Button) guide.dayLayout.getChildAt(0)).getText().toString());
        // The first button, Film Two, is selected, and it has one programme.
        assertEquals(1, EPGActivityXMLTV.programList.getAdapter().getCount());
    }

    @Test
    public void aRefusedRequestLeavesTheGuideThatWasCachedBefore() throws Exception {
        loadGuide("pass");
        List<EpgProgram> cached = Config.epgPrograms;
        // The wrong password gets a 401, so this load leaves the guide from the first load in
        // place.
        EPGActivityXMLTV guide = loadGuide("wrong");
        // The cached list is unchanged, and the two buttons are still built from it.
        assertEquals(cached, Config.epgPrograms);
        assertEquals(2, guide.dayLayout.getChildCount());
    }

    @Test
    public void aComingProgrammeBecomesAScheduledReminderThatRemovingCancels() throws Exception {
        EPGActivityXMLTV guide = loadGuide("pass");
        // Button 1 is News One, whose list puts the past Morning News at 0 and Future News at 1.
        guide.dayLayout.getChildAt(1).performClick();
        awaitProgrammes();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A programme on air or past plays the live channel that has its guide id, if one has.
        EPGActivityXMLTV.programList.performItemClick(null, 0, 0);
        // No live channel has the guide id news.1 yet, so nothing starts.
        assertNull(shadowOf(guide).getNextStartedActivity());
        storeChannel("news.1");
        EPGActivityXMLTV.programList.performItemClick(null, 0, 0);
        // Once a channel carries that guide id, the player opens on its stream URL, the one the
        // server serves.
        Intent played = shadowOf(guide).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(base + "stream.ts", played.getStringExtra("ScKit-f318b868dbdeb3fe51c8727462624752"));
        // Playing a programme schedules no alarm.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // One to come becomes a reminder, once, alarmed for its start.
        EPGActivityXMLTV.programList.performItemClick(null, 1, 1);
        EPGActivityXMLTV.programList.performItemClick(null, 1, 1);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // The trigger time is the programme's start as ReminderReceiver.timeOf reads it.
        assertEquals(ReminderReceiver.timeOf("20990101100000 +0000"), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        // At its time the alarm notifies the programme.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        // Drains the main looper so the broadcast reaches the receiver before the notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Future News", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // The reminders screen lists it, and removing it cancels its alarm.
        ProgramRemindersActivity reminders = Robolectric.buildActivity(ProgramRemindersActivity.class).get();
        // The fields are set by hand because onCreate cannot run; loadReminders reads the store
        // into reminders.
        reminders.reminderStore = new BackupCache(reminders, 2);
        reminders.reminderList = new ListView(reminders);
        reminders.loadReminders();
        assertEquals(1, reminders.reminders.size());
        ReminderItem item = (ReminderItem) reminders.reminders.get(0);
        assertEquals("Future News", item.programTitle);
        assertEquals("News One", item.channelName);
        // Code 3 with the item's id removes the reminder, so both the alarm list and the in-memory
        // list become empty.
        new CancelListener(reminders, item.id, new AlertDialog.Builder(reminders).create(), 3).onClick(null);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(0, reminders.reminders.size());
        // The stored reminder list is left as an empty JSON array.
        assertEquals("[]", ApiClient.getSettings().getString(StringDecoder.decode("ScKit-9dd5a6d247d54ac32cf4f76917d887e2", "ScKit-f2d44c8f54031323"), ""));
    }

    /** A live channel in the player's table, as the M3U update stores it, playing the served stream. */
    private void storeChannel(String guideId) throws Exception {
        new ChannelAdapter(context).saveRows("ScKit-e79f3533d36950b3148d647d75e84f77", new JSONArray().put(new JSONObject()
                .put("tvg-id", guideId).put("ScKit-70f94751d74dadff684e5851d500bab7", "News HD").put("ScKit-28babd701146d39828207efe331b4e5c", base + "stream.ts")));
    }

    @Test
    public void theChannelPickedForARecordingHasItsStreamRecordedToAFileUntilItEnds() throws Exception {
        // An empty guide id is enough, because the picker uses the channel's stored row and not
        // its guide link.
        storeChannel("");
        // The picker with the fields its onCreate sets; its dialog's OK saves the picked channel.
        ChannelPickerActivity picker = Robolectric.buildActivity(ChannelPickerActivity.class).get();
        picker.contentStore = new ChannelAdapter(picker);
        picker.historyStore = new BackupCache(picker, 3);
        picker.account = new AdPlacement();
        picker.channelList = new ListView(picker);
        picker.progressBar = new ProgressBar(picker);
        // The task runs in the background, so the loop below waits up to about 5 s for channels to
        // be set.
        new ChannelLoadTask(picker).execute();
        for (int i = 0; i < 500 && picker.channels == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ChannelPickerActivity.inputField = new EditText(picker);
        new DialogClickListener(picker, 6).onClick(null);
        // The entry as Methods.startRecordingIfNeeded reads it and hands it on when it starts the service.
        RecordingServices.entry = new BackupCache(context, 3).getList("ScKit-f6bf345b2332ded53b15d0b078320f4b").get(0);
        // Start flags 0 and start id 1. The service begins recording RecordingServices.entry on
        // its recorder thread.
        RecordingServices service = Robolectric.buildService(RecordingServices.class).create().startCommand(0, 1).get();
        // Waits up to 5 s for the recorder thread to reach the end of the stream.
        service.recorder.join(5000);
        // The file holds exactly the 20000 served bytes, so the recording stopped at the stream's
        // end without truncating or padding it.
        assertArrayEquals(STREAM, Files.readAllBytes(service.file.toPath()));
        // The file is written under the app's private files directory.
        assertTrue(service.file.getPath().startsWith(context.getFilesDir().getPath()));
        // The service stops itself once the recording ends.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theSeriesScreenClosesOnItsBroadcast() {
        // The property is set only while the activity is built and is cleared in finally, so the
        // other tests run without it.
        System.setProperty("robolectric.createActivityContexts", "true");
        SeriesActivity series;
        try {
            series = Robolectric.buildActivity(SeriesActivity.class, new Intent(context, SeriesActivity.class)
                    .putExtra("ScKit-c37d79b563dbf82090f6d84c3d61560d", "Show").putExtra("ScKit-0a6dd2ef83e37e75c9059f9f87b71492", "")
                    .putExtra("ScKit-567125166b455509303653eede302a09", "1")).create().start().resume().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        // A plain app-wide broadcast is enough to reach the series screen's receiver.
        context.sendBroadcast(new Intent(StringDecoder.decode("ScKit-067f47943acc2a0f4894cd9a0d31346882186c15fba91f19d2ba6538a2ce67ab", "ScKit-cbdf823847f28ac1")));
        // Draining the main looper delivers the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(series.isFinishing());
    }
}
