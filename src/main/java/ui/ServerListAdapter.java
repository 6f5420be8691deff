/*
 * Shows one TextView per location map. Each row holds two of the map's values, and a row whose
 * flag key holds a fixed value gets a coloured background. getView sets padding, colour, text and
 * background on every call, so a recycled row never keeps the previous item's highlight.
 */
package ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import strings.StringDecoder;

/** OpenVPNActivity's locations (code 1): name and city a row, the selected one highlighted. */
public final class ServerListAdapter extends BaseAdapter {
    public final int code;
    public final Activity activity;
    public final ArrayList<HashMap<String, String>> items;

    public ServerListAdapter(int code, Activity activity, ArrayList<HashMap<String, String>> items) {
        this.code = code;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a TextView can be reused; any other recycled view is replaced with a new one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        HashMap<String, String> item = items.get(position);
        // The padding values are in pixels, as setPadding takes them.
        row.setPadding(24, 24, 24, 24);
        row.setTextColor(Color.WHITE);
        // The two values are joined by two spaces. A missing key gives null, which string
        // concatenation prints as "null".
        row.setText(item.get(StringDecoder.decode("ScKit-50354ba1865d6c6d4c424672607543dd", "ScKit-94051c028181e072")) + "  "
                + item.get(StringDecoder.decode("ScKit-5fa9770f9adcc88408da8e90b9ee6552", "ScKit-aaa61f637f517b73")));
        // The comparison starts from the fixed string, so a map without the flag key compares
        // against null and is simply not highlighted.
        boolean selected = StringDecoder.decode("ScKit-bb7710fe0256628c43f06e06db3406c3", "ScKit-aaa61f637f517b73")
                .equals(item.get(StringDecoder.decode("ScKit-8e5310983206cf27d449f238f0331d98", "ScKit-aaa61f637f517b73")));
        // The colour is written as ARGB with alpha 0xFF, so it is opaque. Every other row is set
        // back to transparent.
        row.setBackgroundColor(selected ? 0xFF1E5AA8 : Color.TRANSPARENT);
        return row;
    }
}
