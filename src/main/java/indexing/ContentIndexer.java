/*
 * Keeps one SQLite file per mode; for example, mode 2 opens "index_2.db". The file holds the
 * season lists and a guide cache keyed by stream URL. saveSeasonArrays rewrites the seasons table
 * as a whole, while getStoredTime and getPrograms read the epg_times and programs tables by URL.
 */
package indexing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.EpgProgram;

import org.json.JSONArray;
import org.json.JSONException;

/** The season lists of an update, and the guide programmes cached per stream URL. */
public class ContentIndexer extends SQLiteOpenHelper {

    public ContentIndexer(Context context, int mode) {
        super(context, "index_" + mode + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE seasons (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
        // url is the primary key, so each stream has at most one cached time.
        db.execSQL("CREATE TABLE epg_times (url TEXT PRIMARY KEY, time TEXT)");
        db.execSQL("CREATE TABLE programs (url TEXT, channel TEXT, start TEXT, stop TEXT, title TEXT, details TEXT)");
    }

    /**
     * At schema version 1 there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the stored season lists with these, one row per list. */
    public void saveSeasonArrays(JSONArray seasonArrays) throws JSONException {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts run in one transaction, so the swap is all-or-nothing. If an
        // element is not an array, getJSONArray throws, the transaction ends without success, and
        // the old lists stay in place.
        db.beginTransaction();
        try {
            db.delete("seasons", null, null);
            for (int i = 0; i < seasonArrays.length(); i++) {
                ContentValues values = new ContentValues();
                values.put("json", seasonArrays.getJSONArray(i).toString());
                db.insert("seasons", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The time the guide of this URL was cached, "" when it was not. */
    public String getStoredTime(String url) {
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT COALESCE(MAX(time), '') FROM epg_times WHERE url = ?", new String[]{url});
    }

    /** The cached programmes of this URL that lie between from and to. */
    public List<EpgProgram> getPrograms(String from, String to, String url) {
        List<EpgProgram> programs = new ArrayList<>();
        // Times are compared as text, so the range holds only if start, stop, from and to share
        // one sortable format. A programme is returned only when it lies wholly inside the range,
        // and results come sorted by start.
        Cursor cursor = getReadableDatabase().query("programs", null, "url = ? AND start >= ? AND stop <= ?", new String[]{url, from, to}, null, null, "start");
        try {
            while (cursor.moveToNext()) {
                EpgProgram program = new EpgProgram();
                // Column indexes follow the table's declared order, url at 0 through details at 5,
                // because the query selects all columns; the url column itself is not copied.
                program.channel = cursor.getString(1);
                program.start = cursor.getString(2);
                program.stop = cursor.getString(3);
                program.title = cursor.getString(4);
                program.details = cursor.getString(5);
                programs.add(program);
            }
        } finally {
            cursor.close();
        }
        return programs;
    }
}
