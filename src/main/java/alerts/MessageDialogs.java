/*
 * Groups four unrelated static helpers that screens share: a guarded row delete on a content
 * store, setting a button's icon, building a two-entry row map, and attaching a focus listener.
 * None of them keep any state.
 */
package alerts;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageButton;

import focus.FocusHighlighter;

import java.util.HashMap;

import storage.ChannelAdapter;

/** Small helpers the screens share. */
public final class MessageDialogs {

    /** Deletes the rows of a content table that match (all with a null clause), if it exists. */
    public static void deleteRows(ChannelAdapter store, String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = store.getWritableDatabase();
        // The table is checked first, so deleting from a missing table does nothing instead of
        // raising an SQL error. The name goes through ChannelAdapter.quote only for the delete.
        if (ChannelAdapter.hasTable(db, table)) {
            db.delete(ChannelAdapter.quote(table), whereClause, whereArgs);
        }
    }

    /** Shows the drawable with this id on the button. */
    public static void setIcon(Activity activity, int drawableId, ImageButton button) {
        button.setImageDrawable(activity.getDrawable(drawableId));
    }

    /** A list row holding two keyed values. */
    public static HashMap createRow(String firstKey, String firstValue, String secondKey, String secondValue) {
        // A raw HashMap: if both keys are equal, only the second value is kept.
        HashMap row = new HashMap();
        row.put(firstKey, firstValue);
        row.put(secondKey, secondValue);
        return row;
    }

    /** Enlarges the view while it has focus. */
    public static void bindFocus(Activity activity, int code, View view) {
        // A view holds a single focus listener, so this replaces any listener set before.
        view.setOnFocusChangeListener(new FocusHighlighter(activity, code));
    }
}
