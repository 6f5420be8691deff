package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A database of the backup screen; the screen only opens and closes it. */
public class ItemTable extends SQLiteOpenHelper {

    public ItemTable(Context context) {
        super(context, "itemtable.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
