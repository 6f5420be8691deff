package series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdano.seven.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.MovieInfoClickListener;

import strings.StringDecoder;

/** List rows of the player screens; the mode picks the row: 1 is a series episode. */
public class ChannelListAdapter extends BaseAdapter {
    public final int mode;
    public final Context context;
    public final ArrayList list;

    public ChannelListAdapter(int mode, Context context, ArrayList list) {
        this.mode = mode;
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        HashMap<?, ?> map = (HashMap<?, ?>) list.get(position);
        if (mode == 1) {
            // The episode's number, then its title; a tap plays it, and the player takes the
            // following episodes from SeriesActivity.seasonArray.
            final String title = (String) map.get(StringDecoder.decode("ScKit-c5734f6231d5ae58f49a095b98e38b83", "ScKit-4a33f43d47a66684"));
            row.setText(map.get(StringDecoder.decode("ScKit-eb1f5e0d352a48c7720e957917c91b0a", "ScKit-4a33f43d47a66684")) + " " + title);
            row.setOnClickListener(v -> {
                SeriesActivity.selectedIndex = position;
                MovieInfoClickListener.play(context, title,
                        SeriesActivity.seasonArray.optJSONObject(position).optString(StringDecoder.decode("ScKit-81abe979bf0226a5a7372c88a1e52f38", "ScKit-8d592cc1153fe51f")),
                        String.valueOf(position), SeriesActivity.selectedName, SeriesActivity.imageUrl);
            });
        }
        if (mode == 2) {
            // A programme of the player screen's guide: its title, times and description.
            row.setText(android.text.TextUtils.join("  ", map.values()));
        }
        if (mode == 3) {
            // A channel of the player screen's list, by the name key PlayStreamEPGActivity.playNext reads.
            row.setText(String.valueOf(map.get(StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c"))));
        }
        return row;
    }
}
