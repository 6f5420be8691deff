/*
 * Loads the live channels off the main thread into maps that hold a name and a url. On the main
 * thread it shows them in the screen's list and stores them in activity.channels. A tap stores the
 * row's position in selectedIndex and opens the recording dialog, whose OK later reads that entry
 * back by index, so the list and channels must keep the same order.
 */
package handlers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import com.galdano.seven.ChannelListActivity;
import com.galdano.seven.ChannelPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sources.ChannelSource;
import strings.StringDecoder;

/** Lists the live channels; a tap opens the recording dialog for that channel. */
public class ChannelLoadTask extends AsyncTask<Void, Void, ArrayList> {
    public final ChannelPickerActivity activity;

    public ChannelLoadTask(ChannelPickerActivity activity) {
        this.activity = activity;
    }

    /** Opens the recording dialog, filled with the date and time the screen was opened at. */
    public static void openSchedule(ChannelPickerActivity activity) {
        ChannelPickerActivity.showInputDialog(activity);
        // The five fields are passed as plain decimal strings; for example, minute 5 becomes "5"
        // with no leading zero.
        activity.bindDateTime(String.valueOf(activity.currentYear), String.valueOf(activity.currentMonth),
                String.valueOf(activity.dayOfMonth), String.valueOf(activity.hourOfDay), String.valueOf(activity.currentMinute));
    }

    @Override
    protected ArrayList doInBackground(Void... params) {
        // The live channels the player plays, from the screen's channel store: each one's title
        // and stream address.
        ArrayList<HashMap<String, String>> channels = new ArrayList<>();
        for (Object row : ChannelSource.loadStreams(activity.contentStore.getReadableDatabase(), true,
                StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), null, null)) {
            HashMap<String, String> channel = new HashMap<>();
            channel.put("name", (String) ((Map<?, ?>) row).get(StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c")));
            // The url entry comes from ChannelListActivity.streamAddress for the same row, so each
            // map holds exactly the two keys that the dialog reads back.
            channel.put("url", ChannelListActivity.streamAddress(activity, (Map<?, ?>) row));
            channels.add(channel);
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
        // The progress bar is hidden only after the adapter and the click handler are in place.
        activity.progressBar.setVisibility(View.GONE);
    }
}
