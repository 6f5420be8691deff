/*
 * Turns saved content tables into lists of string maps, one map per row keyed by column name. The
 * Context overload opens the content store and delegates to the database overload. That overload
 * checks the table exists, then reads either every row or only the rows whose column equals the
 * given value.
 */
package sources;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import storage.ChannelAdapter;
import strings.StringDecoder;

/** Reads the channel lists an update saved in the content store (ChannelAdapter) as string maps. */
public final class ChannelSource {

    /** The rows of table whose column holds value, or all its rows; none when it was never saved. */
    public static ArrayList loadStreams(Context context, boolean all, String table, String column, String value) {
        return loadStreams(new ChannelAdapter(context).getReadableDatabase(), all, table, column, value);
    }

    public static ArrayList loadStreams(SQLiteDatabase db, boolean all, String table, String column, String value) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // A list that was never saved has no table, and querying it would throw, so an empty list
        // is returned instead.
        if (!ChannelAdapter.hasTable(db, table)) {
            return rows;
        }
        // Table and column are quoted as identifiers while value is bound as a parameter. When all
        // is true, column and value are ignored.
        Cursor cursor = all ? db.query(ChannelAdapter.quote(table), null, null, null, null, null, null)
                : db.query(ChannelAdapter.quote(table), null, ChannelAdapter.quote(column) + " = ?", new String[]{value}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read as text, including the _id and json columns that
                    // saveRows adds, so each map also carries those entries. SQL NULLs become null
                    // values.
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The channel groups: the first list the update saves (UpdateWorker's first table). */
    public static ArrayList loadGroups(Context context) {
        return loadStreams(context, true, StringDecoder.decode("ScKit-009e971e99700a04734a29ada6f9ff71", "ScKit-fb1de61d6a77eab7"), null, null);
    }
}
