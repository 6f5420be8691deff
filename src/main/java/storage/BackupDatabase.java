/*
 * Stores an account record and cached content lists in one SQLite file per mode, with both schemas
 * created in every file. The account methods work on the accounts table, keyed by a unique name.
 * saveSeries and saveShows pass their arrays to ChannelAdapter.saveRows, which rebuilds the named
 * table and records its save time in this file's saved table. getSeasons does no database work.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ads.AdPlacement;

import java.util.ArrayList;

import model.EpisodeCache;
import model.SeasonItem;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Mode 0: the saved account record (a name and three encrypted values). Mode 1: the series and
 * shows lists of an update, and the episodes a series screen caches.
 */
public class BackupDatabase extends SQLiteOpenHelper {
    /**
     * An in-memory list held by the instance; nothing in this class fills it or writes it to the
     * database.
     */
    public ArrayList<EpisodeCache> episodeCache = new ArrayList<>();

    public BackupDatabase(Context context, int mode) {
        super(context, "backup_" + mode + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because name is UNIQUE, a name holds at most one record, which both saveEntry's replace
        // and findEntry's count depend on.
        db.execSQL("CREATE TABLE accounts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, username TEXT, password TEXT, url TEXT)");
        // saveSeries and saveShows note their save time here, as ChannelAdapter's lists do.
        db.execSQL("CREATE TABLE saved (name TEXT PRIMARY KEY, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The number of records saved under this name, as text. */
    public String findEntry(String name) {
        // With name UNIQUE, the result is only ever "0" or "1".
        return String.valueOf(DatabaseUtils.queryNumEntries(getReadableDatabase(), "accounts", "name = ?", new String[]{name}));
    }

    /** The record saved under this name; an empty one when there is none. */
    public AdPlacement getEntry(String name) {
        AdPlacement entry = new AdPlacement();
        Cursor cursor = getReadableDatabase().query("accounts", null, "name = ?", new String[]{name}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                // Columns are read by position in CREATE order (_id, name, username, password,
                // url). Reordering the table's columns would put values into the wrong fields.
                entry.id = cursor.getString(0);
                entry.name = cursor.getString(1);
                entry.username = cursor.getString(2);
                entry.password = cursor.getString(3);
                entry.baseUrl = cursor.getString(4);
            }
        } finally {
            cursor.close();
        }
        return entry;
    }

    public void saveEntry(String name, String username, String password, String url) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("username", username);
        values.put("password", password);
        values.put("url", url);
        // CONFLICT_REPLACE deletes the existing row with this name and inserts a new one, so the
        // record gets a fresh _id instead of being updated in place.
        getWritableDatabase().insertWithOnConflict("accounts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Whether any account record is saved. */
    public boolean hasEntries() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "accounts") > 0;
    }

    public void clearEntries() {
        // Removes the records under every name; the table itself stays.
        getWritableDatabase().delete("accounts", null, null);
    }

    public void saveSeries(JSONArray rows) {
        saveRows("series", rows);
    }

    public void saveShows(JSONArray rows) {
        saveRows("shows", rows);
    }

    private void saveRows(String table, JSONArray rows) {
        try {
            ChannelAdapter.saveRows(getWritableDatabase(), table, rows);
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked. A malformed element aborts the save, and
            // the transaction in saveRows keeps the previous table.
            throw new IllegalArgumentException(e);
        }
    }

    /** One season per element, numbered from 1, its episodes the element's JSON text. */
    public ArrayList<SeasonItem> getSeasons(JSONArray seasons) throws JSONException {
        ArrayList<SeasonItem> items = new ArrayList<>();
        for (int i = 0; i < seasons.length(); i++) {
            SeasonItem item = new SeasonItem();
            // Seasons are numbered by position, not by any number in the JSON: element i = 0
            // becomes "1", i = 2 becomes "3".
            item.id = String.valueOf(i + 1);
            // Objects and arrays are kept as their JSON text.
            item.episodes = seasons.get(i).toString();
            items.add(item);
        }
        return items;
    }
}
