/*
 * Adapts a string array to a list of plain white text rows, one per entry, using the row's
 * position as its id. A recycled row is reused only when it is a TextView. Every row gets its
 * padding, colour and text set again, so nothing from an earlier entry carries over. The code
 * field is stored but the adapter never reads it.
 */
package adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** One text row per entry; the code tells the screens' lists apart. */
public final class CountryListAdapter extends BaseAdapter {
    public final Activity activity;
    public final String[] items;
    public final int code;

    public CountryListAdapter(Activity activity, String[] items, int code) {
        this.activity = activity;
        this.items = items;
        this.code = code;
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int position) {
        return items[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A convertView of any other type is dropped and a fresh TextView is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // setPadding takes pixels, not density-independent units, so the padding looks smaller on
        // denser screens.
        row.setPadding(24, 24, 24, 24);
        row.setTextColor(Color.WHITE);
        row.setText(items[position]);
        return row;
    }
}
