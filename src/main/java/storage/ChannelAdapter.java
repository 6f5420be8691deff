/*
 * Holds downloaded content lists in channels.db, one table per list, rebuilt whole on every save.
 * saveRows takes the union of row keys as columns, drops and recreates the table in one
 * transaction, inserts each row with its full JSON text, and records the save time in the saved
 * table. lookup searches every table named in saved. The positions table keeps one resume point
 * per key.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content store: the lists an update downloads, one table each, whose columns are the keys
 * of the rows saved into it, and the resume positions of played streams.
 */
public class ChannelAdapter extends SQLiteOpenHelper {

    /**
     * Content tables are created on demand by saveRows, so onCreate makes only the fixed positions
     * and saved tables.
     */
    public ChannelAdapter(Context context) {
        super(context, "channels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE positions (key TEXT PRIMARY KEY, title TEXT, position TEXT)");
        // Any database passed to the static saveRows needs this table, because each save writes a
        // row into it.
        db.execSQL("CREATE TABLE saved (name TEXT PRIMARY KEY, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A caller-given table or column name as an SQL identifier. */
    public static String quote(String name) {
        // Doubles any embedded quote and wraps the whole name in quotes, so my"col becomes
        // "my""col". This makes names with spaces, dashes or keywords valid identifiers.
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public static boolean hasTable(SQLiteDatabase db, String table) {
        // The raw, unquoted name is bound as a parameter and compared against the names in
        // sqlite_master.
        return DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) > 0;
    }

    /**
     * Replaces the table's content with the rows (JSON objects, or JSON arrays read as one row of
     * numbered columns); the table gets a column for every key met.
     */
    public static void saveRows(SQLiteDatabase db, String table, JSONArray rows) throws JSONException {
        LinkedHashSet<String> columns = new LinkedHashSet<>();
        // The first pass collects the union of keys over all rows, in first-seen order. Elements
        // that are not objects add no keys and are stored only as json text.
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            for (Iterator<String> keys = row == null ? null : row.keys(); keys != null && keys.hasNext(); ) {
                columns.add(keys.next());
            }
        }
        // Every table starts with _id and json, so data columns begin at index 2, which lookup
        // relies on.
        StringBuilder create = new StringBuilder("CREATE TABLE ").append(quote(table)).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT");
        for (String column : columns) {
            create.append(", ").append(quote(column)).append(" TEXT");
        }
        // Drop, create, every insert and the saved row share one transaction, so any failure rolls
        // back to the previous table and save time.
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + quote(table));
            db.execSQL(create.append(")").toString());
            for (int i = 0; i < rows.length(); i++) {
                ContentValues values = new ContentValues();
                values.put("json", rows.get(i).toString());
                JSONObject row = rows.optJSONObject(i);
                for (Iterator<String> keys = row == null ? null : row.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    // A JSON null becomes SQL NULL. Any other value, including numbers and nested
                    // objects, is stored as its text under the same quoted key used in CREATE
                    // TABLE.
                    values.put(quote(key), row.isNull(key) ? null : row.get(key).toString());
                }
                // insertOrThrow throws instead of returning -1, so a failed row also aborts the
                // transaction.
                db.insertOrThrow(quote(table), null, values);
            }
            ContentValues saved = new ContentValues();
            saved.put("name", table);
            // Locale.US keeps the digits ASCII whatever the device language, and the fixed-width
            // format keeps the times comparable as text.
            saved.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            // Keeps one row per table name; a later save replaces the earlier time.
            db.insertWithOnConflict("saved", null, saved, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void saveRows(String table, JSONArray rows) {
        try {
            saveRows(getWritableDatabase(), table, rows);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one for callers.
            throw new IllegalArgumentException(e);
        }
    }

    public void saveBanners(JSONArray rows) {
        saveRows("banners", rows);
    }

    public void saveThumbnails(JSONArray rows) {
        saveRows("thumbnails", rows);
    }

    public void saveMovies(JSONArray rows) {
        saveRows("movies", rows);
    }

    public void saveBannerImages(JSONArray rows) {
        saveRows("banner_images", rows);
    }

    public void saveThumbnailImages(JSONArray rows) {
        saveRows("thumbnail_images", rows);
    }

    public void saveMovieImages(JSONArray rows) {
        saveRows("movie_images", rows);
    }

    /** Opens the store, creating its tables on first use. */
    public void load() {
        // getWritableDatabase runs onCreate when the file is new and leaves the connection open in
        // the helper.
        getWritableDatabase();
    }

    /** The number of rows in a content table, 0 when it was never saved. */
    public int getIntValue(String table) {
        SQLiteDatabase db = getReadableDatabase();
        // Counting a missing table would throw, hence the hasTable guard.
        return hasTable(db, table) ? (int) DatabaseUtils.queryNumEntries(db, quote(table)) : 0;
    }

    /** The time a content table was last saved, "" when never. */
    public String getStringValue(String table) {
        // name is the primary key, so at most one row matches. MAX over no rows is NULL, which
        // COALESCE turns into "".
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT COALESCE(MAX(time), '') FROM saved WHERE name = ?", new String[]{table});
    }

    /** The guide channel id of the content row that holds this stream URL, "" when none does. */
    public String lookup(String streamUrl) {
        SQLiteDatabase db = getReadableDatabase();
        // Only tables listed in saved are searched, which leaves out positions and saved
        // themselves.
        Cursor tables = db.rawQuery("SELECT name FROM saved", null);
        try {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                if (!hasTable(db, table)) {
                    continue;
                }
                Cursor row = db.query(quote(table), null, null, null, null, null, null);
                try {
                    while (row.moveToNext()) {
                        // Starts at 2 to skip _id and json and checks each data column for an
                        // exact match. The first matching row ends the whole scan, which otherwise
                        // reads every table in full.
                        for (int i = 2; i < row.getColumnCount(); i++) {
                            if (streamUrl.equals(row.getString(i))) {
                                // An M3U entry's tvg-id (the key of an XC row's is protected text).
                                int guideId = row.getColumnIndex("tvg-id");
                                // getColumnIndex gives -1 when the table has no such column, so a
                                // match there, or a NULL value, yields "".
                                return guideId < 0 || row.isNull(guideId) ? "" : row.getString(guideId);
                            }
                        }
                    }
                } finally {
                    row.close();
                }
            }
        } finally {
            tables.close();
        }
        return "";
    }

    public void savePosition(String title, String key, String position) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("title", title);
        values.put("position", position);
        // Replacing on the primary key keeps only the latest title and position for each key.
        getWritableDatabase().insertWithOnConflict("positions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved position in ms, 0 when none is saved. */
    public int getPosition(String key) {
        // The stored text is cast to an integer, so "93500" becomes 93500. With no row, MAX is
        // NULL and COALESCE gives 0. The long is then narrowed to int.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT COALESCE(MAX(CAST(position AS INTEGER)), 0) FROM positions WHERE key = ?", new String[]{key});
    }

    public void removePosition(String key) {
        getWritableDatabase().delete("positions", "key = ?", new String[]{key});
    }
}
