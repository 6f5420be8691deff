package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A database of the backup screen, one per mode; the screen only opens and closes it. */
public class DeviceTable extends SQLiteOpenHelper {

    public DeviceTable(Context context, int mode) {
        super(context, "devicetable_" + mode + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
