/*
 * Opens the single itemtable.db, whose items table maps each unique name to one text value.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A database of the backup screen: its named values, which a backup saves and a restore
 * writes back.
 */
public class ItemTable extends SQLiteOpenHelper {

    public ItemTable(Context context) {
        super(context, "itemtable.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on name allows one value per name. The empty onUpgrade leaves existing
        // files unchanged.
        db.execSQL("CREATE TABLE items (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
