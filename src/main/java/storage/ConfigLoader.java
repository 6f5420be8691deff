package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Mode 0: the content marked as watched. Mode 1: screen settings. Opened when built. */
public class ConfigLoader extends SQLiteOpenHelper {

    public ConfigLoader(Context context, int mode) {
        super(context, "config_" + mode + ".db", null, 1);
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE watched (key TEXT PRIMARY KEY, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void markWatched(String key) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("watched", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
