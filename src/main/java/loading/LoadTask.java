package loading;

import android.view.View;
import android.widget.ArrayAdapter;

import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.epg.EPGActivityXMLTV;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.SimpleAdapter;

import epg.DismissRunnable;

import java.util.HashMap;

import listeners.MovieInfoClickListener;

import model.EpgProgram;

import strings.StringDecoder;

import org.json.JSONArray;

/** Fills a screen's lists; the owner's type and the code pick what is loaded. */
public final class LoadTask implements Runnable {
    public final Object owner;
    public final Object code;

    public LoadTask(Object owner, Object code) {
        this.owner = owner;
        this.code = code;
    }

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
            activity.lockedJson = activity.settingsHelper.getList("locked");
            activity.blockedJson = activity.settingsHelper.getList("blocked");
            activity.pendingJson = activity.settingsHelper.getList("pending");
            fill(activity, activity.lockedJson, activity.lockedItems, activity.menuList);
            fill(activity, activity.blockedJson, activity.blockedItems, activity.timeList);
            fill(activity, activity.pendingJson, activity.pendingItems, activity.dayList);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The guide, from the programmes cached per stream URL. 0: one sidebar button per channel,
     * the first one selected; 1: the selected channel's programmes, their start times beside
     * them, a tap playing the channel. Either way the progress dialog is closed at the end.
     */
    static void guide(EPGActivityXMLTV activity, int mode) {
        String channelKey = StringDecoder.decode("ScKit-f4f2f4dfea91a3926345b0c20e0130b7", "ScKit-d0597f007745833f");
        SQLiteDatabase db = EPGActivityXMLTV.dbHelper.getReadableDatabase();
        if (mode == 0) {
            Cursor cursor = db.rawQuery("SELECT DISTINCT channel, url FROM programs ORDER BY channel", null);
            try {
                while (cursor.moveToNext()) {
                    HashMap<String, String> entry = new HashMap<>();
                    entry.put(channelKey, cursor.getString(0));
                    entry.put("url", cursor.getString(1));
                    activity.pendingChannels.add(entry);
                }
            } finally {
                cursor.close();
            }
            activity.runOnUiThread(() -> {
                activity.channelEntries.addAll(activity.pendingChannels);
                for (Object entry : activity.channelEntries) {
                    Button button = new Button(activity);
                    button.setText((String) ((HashMap) entry).get(channelKey));
                    button.setTag(((HashMap) entry).get(channelKey));
                    button.setOnClickListener(view -> {
                        EPGActivityXMLTV.selectedChannel = (String) view.getTag();
                        EPGActivityXMLTV.updateDayButtons(activity);
                    });
                    activity.dayLayout.addView(button);
                }
                if (activity.channelEntries.isEmpty()) {
                    new DismissRunnable(1).run();
                } else {
                    EPGActivityXMLTV.selectedChannel = (String) ((HashMap) activity.channelEntries.get(0)).get(channelKey);
                    EPGActivityXMLTV.updateDayButtons(activity);
                }
            });
        } else {
            HashMap channel = (HashMap) activity.channelEntries.get(activity.selectedIndex);
            for (EpgProgram program : EPGActivityXMLTV.dbHelper.getPrograms("", "\uffff", (String) channel.get("url"))) {
                HashMap<String, String> row = new HashMap<>();
                row.put("start", program.start);
                row.put("title", program.title);
                activity.pendingPrograms.add(row);
            }
            activity.runOnUiThread(() -> {
                activity.programEntries.addAll(activity.pendingPrograms);
                EPGActivityXMLTV.channelList.setAdapter(new SimpleAdapter(activity, activity.programEntries,
                        android.R.layout.simple_list_item_1, new String[]{"start"}, new int[]{android.R.id.text1}));
                EPGActivityXMLTV.programList.setAdapter(new SimpleAdapter(activity, activity.programEntries,
                        android.R.layout.simple_list_item_1, new String[]{"title"}, new int[]{android.R.id.text1}));
                EPGActivityXMLTV.programList.setOnItemClickListener((parent, view, position, id) ->
                        MovieInfoClickListener.play(activity, (String) channel.get(channelKey), (String) channel.get("url"),
                                "0", (String) channel.get(channelKey), ""));
                new DismissRunnable(1).run();
            });
        }
    }

    static void fill(ParentalControlActivity activity, JSONArray json, java.util.ArrayList items, android.widget.ListView list) {
        items.clear();
        for (int i = 0; json != null && i < json.length(); i++)
            items.add(json.opt(i));
        list.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, items));
    }
}
