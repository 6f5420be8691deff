/*
 * Opens restoretable_<mode>.db (mode 0 gives restoretable_0.db), whose restore table holds one
 * text value per unique name.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A database of the backup screen, one per mode: its named values, which a backup saves and a restore
 * writes back.
 */
public class RestoreTable extends SQLiteOpenHelper {

    public RestoreTable(Context context, int mode) {
        super(context, "restoretable_" + mode + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, so each name keeps one value.
        db.execSQL("CREATE TABLE restore (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
