/*
 * Feeds a ListView from a list of hash maps. Each row is the platform's two-line item layout,
 * filled with two values looked up by fixed keys.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringDecoder;

/** Reminder rows (mode 0): the programme's title over its channel's name. */
public class ReminderAdapter extends BaseAdapter {
    public final int mode;
    public final Context context;
    public final ArrayList rows;

    public ReminderAdapter(int mode, Context context, ArrayList rows) {
        this.mode = mode;
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, which assumes it came from this same two-line
        // layout.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        // Every element must be a HashMap whose looked-up values are Strings; any other type
        // throws ClassCastException here or on the casts below.
        HashMap<?, ?> map = (HashMap<?, ?>) rows.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText((String) map.get(StringDecoder.decode("ScKit-005deb62a11085ab9f5c9ed66f3ef819", "ScKit-f2d44c8f54031323")));
        ((TextView) row.findViewById(android.R.id.text2)).setText((String) map.get(StringDecoder.decode("ScKit-dc1dfb82956fb1086268bd7f0299e435", "ScKit-787600ee66531b0c")));
        return row;
    }
}
