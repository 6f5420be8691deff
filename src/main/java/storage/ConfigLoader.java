/*
 * Keeps watched marks and parental control lists in one SQLite file per mode, each file holding
 * all four tables. The constructor opens the database immediately, so the tables exist before any
 * method runs. The file work happens on the thread that constructs the object.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;

/**
 * Mode 0: the content marked as watched. Mode 1: screen settings, among them parental control's
 * locked, blocked and pending entries. Opened when built.
 */
public class ConfigLoader extends SQLiteOpenHelper {

    public ConfigLoader(Context context, int mode) {
        super(context, "config_" + mode + ".db", null, 1);
        // Runs onCreate on first use and blocks the caller while the file is created.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE watched (key TEXT PRIMARY KEY, time INTEGER)");
        for (String table : new String[]{"locked", "blocked", "pending"})
            db.execSQL("CREATE TABLE " + table + " (name TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void markWatched(String key) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("time", System.currentTimeMillis());
        // Replacing on the primary key keeps one row per key and refreshes its time, in epoch
        // milliseconds.
        getWritableDatabase().insertWithOnConflict("watched", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The entries of one of parental control's lists (locked, blocked or pending), in order. */
    public JSONArray getList(String table) {
        JSONArray names = new JSONArray();
        // The table name is not bound, so it must be one of the tables onCreate made, or
        // SQLiteException is thrown. Ordering by rowid returns the names in insertion order, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"name"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext())
                names.put(cursor.getString(0));
        }
        return names;
    }
}
