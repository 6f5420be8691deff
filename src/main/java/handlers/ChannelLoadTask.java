package handlers;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import com.galdano.seven.ChannelPickerActivity;

import indexing.ContentIndexer;

import java.util.ArrayList;
import java.util.HashMap;

/** Lists the channels of the cached guide; a tap opens the recording dialog for that channel. */
public class ChannelLoadTask extends AsyncTask<Void, Void, ArrayList> {
    public final ChannelPickerActivity activity;

    public ChannelLoadTask(ChannelPickerActivity activity) {
        this.activity = activity;
    }

    /** Opens the recording dialog, filled with the date and time the screen was opened at. */
    public static void openSchedule(ChannelPickerActivity activity) {
        ChannelPickerActivity.showInputDialog(activity);
        activity.bindDateTime(String.valueOf(activity.currentYear), String.valueOf(activity.currentMonth),
                String.valueOf(activity.dayOfMonth), String.valueOf(activity.hourOfDay), String.valueOf(activity.currentMinute));
    }

    @Override
    protected ArrayList doInBackground(Void... params) {
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        ContentIndexer guide = new ContentIndexer(activity, 2);
        Cursor cursor = guide.getReadableDatabase().rawQuery("SELECT DISTINCT channel, url FROM programs ORDER BY channel", null);
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> channel = new HashMap<>();
                channel.put("name", cursor.getString(0));
                channel.put("url", cursor.getString(1));
                channels.add(channel);
            }
        } finally {
            cursor.close();
            guide.close();
        }
        return channels;
    }

    @Override
    protected void onPostExecute(ArrayList channels) {
        activity.channels = channels;
        activity.channelList.setAdapter(new SimpleAdapter(activity, channels, android.R.layout.simple_list_item_1,
                new String[]{"name"}, new int[]{android.R.id.text1}));
        activity.channelList.setOnItemClickListener((parent, view, position, id) -> {
            activity.selectedIndex = position;
            openSchedule(activity);
        });
        activity.progressBar.setVisibility(View.GONE);
    }
}
