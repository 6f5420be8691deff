/*
 * Loads data for two screens on whatever thread calls run. For the guide it downloads an XMLTV
 * feed into a local database and then builds either the channel buttons or the programme list. For
 * parental control it fills three lists from stored JSON arrays. In the guide branch the network
 * and database work run on the calling thread and view changes are posted with runOnUiThread,
 * whereas the parental control branch sets adapters and visibility directly, so it must run on the
 * main thread. Guide mode 1 reads the channelEntries that mode 0 filled.
 */
package loading;

import android.content.ContentValues;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;

import com.galdano.seven.ChannelListActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.epg.EPGActivityXMLTV;
import com.galdano.seven.util.Config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import epg.DismissRunnable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import listeners.MovieInfoClickListener;

import model.EpgProgram;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import receivers.ReminderReceiver;

import sources.ChannelSource;

import strings.StringDecoder;

import org.json.JSONArray;

/** Fills a screen's lists; the owner's type and the code pick what is loaded. */
public final class LoadTask implements Runnable {
    /**
     * Only an EPGActivityXMLTV or a ParentalControlActivity is acted on; any other type makes run
     * do nothing.
     */
    public final Object owner;
    /**
     * For the guide this must be an Integer mode, or the cast in run fails.
     */
    public final Object code;

    public LoadTask(Object owner, Object code) {
        this.owner = owner;
        this.code = code;
    }

    /**
     * Runs synchronously on the caller's thread; it starts no new thread.
     */
    public final void execute() {
        run();
    }

    @Override
    public final void run() {
        if (owner instanceof EPGActivityXMLTV) {
            guide((EPGActivityXMLTV) owner, (Integer) code);
        }
        if (owner instanceof ParentalControlActivity) {
            // The three lists show the entries of the screen's JSON arrays, read from its settings store.
            ParentalControlActivity activity = (ParentalControlActivity) owner;
            // Each getList result may be null, and fill treats null as an empty list.
            activity.lockedJson = activity.settingsHelper.getList("locked");
            activity.blockedJson = activity.settingsHelper.getList("blocked");
            activity.pendingJson = activity.settingsHelper.getList("pending");
            // Each JSON array feeds its own backing list and ListView. fill clears the list first,
            // so a reload does not duplicate entries.
            fill(activity, activity.lockedJson, activity.lockedItems, activity.menuList);
            fill(activity, activity.blockedJson, activity.blockedItems, activity.timeList);
            fill(activity, activity.pendingJson, activity.pendingItems, activity.dayList);
            // The progress bar is hidden only after all three lists are set.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The guide, from the programmes cached per guide channel id. 0: one sidebar button per
     * channel, the first one selected; 1: the selected channel's programmes, their start times
     * beside them, a tap playing the live channel that has this guide channel id. Either way the
     * progress dialog is closed at the end.
     */
    static void guide(EPGActivityXMLTV activity, int mode) {
        // Map key under which a channel's display name is kept in each channel entry, and which is
        // passed on when a reminder is built.
        String channelKey = StringDecoder.decode("ScKit-f4f2f4dfea91a3926345b0c20e0130b7", "ScKit-d0597f007745833f");
        SQLiteDatabase db = EPGActivityXMLTV.dbHelper.getReadableDatabase();
        // Mode 0 refreshes the cache from the network first; mode 1 reads only the local database.
        if (mode == 0) {
            try {
                download(activity);
            } catch (IOException | XmlPullParserException e) {
                // The guide is then built from what an earlier load cached.
                Log.e("LoadTask", "guide request failed", e);
            }
            // Distinct pairs of channel name and guide id, sorted by name; a guide id cached under
            // two names appears twice.
            Cursor cursor = db.rawQuery("SELECT DISTINCT channel, url FROM programs ORDER BY channel", null);
            // The cursor is closed even if reading a row throws.
            try {
                while (cursor.moveToNext()) {
                    HashMap<String, String> entry = new HashMap<>();
                    entry.put(channelKey, cursor.getString(0));
                    entry.put("url", cursor.getString(1));
                    // Rows are collected in pendingChannels off the main thread and copied into
                    // channelEntries only inside the posted runnable, so the list the views use
                    // changes only on the main thread.
                    activity.pendingChannels.add(entry);
                }
            } finally {
                cursor.close();
            }
            activity.runOnUiThread(() -> {
                // addAll appends, and neither list is cleared here, so the rows of each run are
                // added to whatever earlier runs left.
                activity.channelEntries.addAll(activity.pendingChannels);
                for (Object entry : activity.channelEntries) {
                    Button button = new Button(activity);
                    button.setText((String) ((HashMap) entry).get(channelKey));
                    // The tag carries the channel name, so the click handler selects the channel
                    // by name and needs no index.
                    button.setTag(((HashMap) entry).get(channelKey));
                    button.setTextSize(EPGActivityXMLTV.textSize);
                    button.setMinHeight(EPGActivityXMLTV.rowHeight);
                    button.setOnClickListener(view -> {
                        EPGActivityXMLTV.selectedChannel = (String) view.getTag();
                        EPGActivityXMLTV.updateDayButtons(activity);
                    });
                    activity.dayLayout.addView(button);
                }
                // With no cached channels the progress dialog is closed at once; otherwise the
                // first channel is selected and updateDayButtons takes over.
                if (activity.channelEntries.isEmpty()) {
                    new DismissRunnable(1).run();
                } else {
                    EPGActivityXMLTV.selectedChannel = (String) ((HashMap) activity.channelEntries.get(0)).get(channelKey);
                    EPGActivityXMLTV.updateDayButtons(activity);
                }
            });
        } else {
            // Needs channelEntries filled by mode 0 and selectedIndex inside its range. The
            // entry's url value is the guide channel id that the programmes are stored under.
            HashMap channel = (HashMap) activity.channelEntries.get(activity.selectedIndex);
            for (EpgProgram program : EPGActivityXMLTV.dbHelper.getPrograms("", "\uffff", (String) channel.get("url"))) {
                HashMap<String, String> row = new HashMap<>();
                row.put("start", program.start);
                row.put("stop", program.stop);
                row.put("title", program.title);
                row.put("details", program.details);
                activity.pendingPrograms.add(row);
            }
            activity.runOnUiThread(() -> {
                // Both adapters share programEntries, so row n of the time column and row n of the
                // titles are the same programme, which is what lets ScrollListener align the two
                // lists by position.
                activity.programEntries.addAll(activity.pendingPrograms);
                EPGActivityXMLTV.channelList.setAdapter(new SimpleAdapter(activity, activity.programEntries,
                        android.R.layout.simple_list_item_1, new String[]{"start"}, new int[]{android.R.id.text1}));
                EPGActivityXMLTV.programList.setAdapter(new SimpleAdapter(activity, activity.programEntries,
                        android.R.layout.simple_list_item_1, new String[]{"title"}, new int[]{android.R.id.text1}));
                // A programme still to come becomes a reminder; one on air or past plays its channel.
                EPGActivityXMLTV.programList.setOnItemClickListener((parent, view, position, id) -> {
                    HashMap row = (HashMap) activity.programEntries.get(position);
                    // A start strictly later than now makes a reminder, so a programme starting
                    // this very millisecond is played instead.
                    if (ReminderReceiver.timeOf((String) row.get("start")) > System.currentTimeMillis()) {
                        ReminderReceiver.add(activity, ReminderReceiver.reminder(channel, channelKey, row));
                    } else {
                        // The live channel whose guide id (the field ChannelAdapter.lookup gives) is this one's.
                        for (Object live : ChannelSource.loadStreams(activity, true, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), null, null)) {
                            Map<?, ?> stream = (Map<?, ?>) live;
                            if (channel.get("url").equals(stream.get("tvg-id"))) {
                                // The channel's guide name is passed as the category, the poster
                                // is empty, and the stream's id becomes the resume key.
                                MovieInfoClickListener.play(activity, (String) stream.get(StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c")),
                                        ChannelListActivity.streamAddress(activity, stream), "0", (String) channel.get(channelKey), "",
                                        (String) stream.get(StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c")));
                                break;
                            }
                        }
                    }
                });
                // Closes the progress dialog on the main thread, after both adapters are set.
                new DismissRunnable(1).run();
            });
        }
    }

    /**
     * Requests the XMLTV guide from the screen's source on the account's server, with the
     * account's user and password, and caches its programmes: in Config.epgPrograms and, per
     * channel id, in the guide's tables with the channel's name and the time they were cached.
     */
    static void download(EPGActivityXMLTV activity) throws IOException, XmlPullParserException {
        // The source path is appended to the server URL by plain concatenation, so any separator
        // between them must already be part of one of the two strings.
        HttpURLConnection connection = (HttpURLConnection) new URL(EPGActivityXMLTV.serverUrl + activity.epgSource).openConnection();
        String credentials = EPGActivityXMLTV.username + ":" + EPGActivityXMLTV.password;
        // HTTP Basic authentication: user:password encoded as UTF-8, then Base64 without line
        // breaks, since a header value cannot contain them.
        connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // Maps each channel id to its first display-name; later display-names of the same channel
        // are ignored.
        HashMap<String, String> names = new HashMap<>();
        List<EpgProgram> programs = new ArrayList<>();
        try (InputStream in = connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            String channel = null;
            EpgProgram program = null;
            // Only start tags are handled; text, end tags and every other event are skipped.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if (tag.equals("channel")) {
                    // channel marks the <channel> element being read, so display-name is taken
                    // only inside one. It is reset at each programme, so no tag inside a programme
                    // is ever taken as a name.
                    channel = parser.getAttributeValue(null, "id");
                } else if (tag.equals("display-name") && channel != null && !names.containsKey(channel)) {
                    names.put(channel, parser.nextText());
                } else if (tag.equals("programme")) {
                    channel = null;
                    program = new EpgProgram();
                    program.channel = parser.getAttributeValue(null, "channel");
                    program.start = parser.getAttributeValue(null, "start");
                    program.stop = parser.getAttributeValue(null, "stop");
                    // Added to the list now and completed by the title and desc tags that follow,
                    // since the list holds this same object.
                    programs.add(program);
                } else if (tag.equals("title") && program != null && program.title == null) {
                    // Only the first title and the first desc of a programme are kept, and a
                    // programme with neither keeps null for both.
                    program.title = parser.nextText();
                } else if (tag.equals("desc") && program != null && program.details == null) {
                    program.details = parser.nextText();
                }
            }
        } finally {
            connection.disconnect();
        }
        // The in-memory list is replaced before the database is written, so Config.epgPrograms
        // holds the new feed even if the write below fails.
        Config.epgPrograms = programs;
        // A single timestamp stands for the whole download, written in the pattern XMLTV uses for
        // start and stop.
        String time = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).format(new Date());
        SQLiteDatabase db = EPGActivityXMLTV.dbHelper.getWritableDatabase();
        // Deleting and re-inserting inside one transaction means readers see either the whole old
        // cache or the whole new one; an exception before setTransactionSuccessful rolls back to
        // the old rows.
        db.beginTransaction();
        try {
            // Both tables are emptied first, so a channel missing from the new feed loses its
            // cached programmes.
            db.delete("programs", null, null);
            db.delete("epg_times", null, null);
            for (EpgProgram program : programs) {
                ContentValues values = new ContentValues();
                values.put("url", program.channel);
                // Falls back to the channel id when the feed gives that channel no display-name.
                values.put("channel", names.containsKey(program.channel) ? names.get(program.channel) : program.channel);
                values.put("start", program.start);
                values.put("stop", program.stop);
                values.put("title", program.title);
                values.put("details", program.details);
                db.insert("programs", null, values);
                ContentValues cached = new ContentValues();
                cached.put("url", program.channel);
                cached.put("time", time);
                // Written once per programme with the same timestamp, so every channel in the feed
                // ends up with the download time. CONFLICT_REPLACE keeps a constraint clash on a
                // repeat row from failing the insert.
                db.insertWithOnConflict("epg_times", null, cached, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Copies every entry of the JSON array into the list's backing ArrayList and sets a fresh
     * one-line adapter that shows each entry by its toString; a null array leaves the list empty.
     */
    static void fill(ParentalControlActivity activity, JSONArray json, ArrayList items, ListView list) {
        items.clear();
        for (int i = 0; json != null && i < json.length(); i++)
            items.add(json.opt(i));
        list.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, items));
    }
}
