/*
 * Builds each grid cell as a plain TextView with centred white text and its icon drawn above the
 * title. A convertView is reused only when it is already a TextView. The count comes from titles,
 * so icons must be at least as long as titles, or getView throws.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** Grid cells of the settings menu: title i under icon i. */
public final class MenuAdapter extends BaseAdapter {
    public final Context context;
    public final String[] titles;
    public final int[] icons;

    public MenuAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public final int getCount() {
        return titles.length;
    }

    @Override
    public final Object getItem(int position) {
        return titles[position];
    }

    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so they stay stable only while the arrays are unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old properties, which is why every setter below runs on reused
        // cells too.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        cell.setText(titles[position]);
        // Zero in the left, right and bottom slots means no drawable there; the icon goes in the
        // top slot.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        return cell;
    }
}
