/*
 * Keeps local SQLite data in one file per mode, and every file is created with both the profiles
 * and history tables. Rows become plain objects by matching public field names to column names, so
 * loadProfiles and getList fill records without per-column code. store appends history rows,
 * findValue counts rows under a decoded table and selection, and parseReminders builds items from
 * JSON text rather than from a table.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import model.HistoryEntry;
import model.ReminderItem;

import org.json.JSONArray;
import org.json.JSONObject;

import records.ProfileRecord;

import strings.StringDecoder;

/**
 * Mode 0: the VPN profiles. Mode 1: the saved multi-screen slots. Mode 2: programme reminders.
 * Mode 3: the watch history.
 */
public class BackupCache extends SQLiteOpenHelper {

    public BackupCache(Context context, int mode) {
        // The mode only picks the file name, so mode 2 opens cache_2.db. With version 1 and an
        // empty onUpgrade, a schema change in onCreate reaches only newly created files.
        super(context, "cache_" + mode + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, which read depends on because it copies each value with getString
        // into the field of the same name.
        db.execSQL("CREATE TABLE profiles (id TEXT, name TEXT, host TEXT, port TEXT, countryCode TEXT, city TEXT, config TEXT, protocol TEXT, authType TEXT,"
                + " remark TEXT, username TEXT, savedUsername TEXT, savedPassword TEXT, password TEXT, selected TEXT, extra TEXT)");
        db.execSQL("CREATE TABLE history (profileId TEXT, channel TEXT, url TEXT, type TEXT, extra TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All profiles, or with selectedOnly the selected one(s). */
    public ArrayList<ProfileRecord> loadProfiles(boolean selectedOnly) {
        ArrayList<ProfileRecord> profiles = new ArrayList<>();
        // The selected-marker text is decoded on each call and bound as a parameter, so only rows
        // whose selected column holds exactly that text match.
        String selected = StringDecoder.decode("ScKit-bb7710fe0256628c43f06e06db3406c3", "ScKit-aaa61f637f517b73");
        Cursor cursor = getReadableDatabase().query("profiles", null, selectedOnly ? "selected = ?" : null,
                selectedOnly ? new String[]{selected} : null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                profiles.add(read(cursor, new ProfileRecord()));
            }
        } finally {
            cursor.close();
        }
        return profiles;
    }

    public boolean hasEntry(String name, boolean selectedOnly) {
        for (ProfileRecord profile : loadProfiles(selectedOnly)) {
            // The given name must not be null. The first matching profile ends the search.
            if (name.equals(profile.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The number of slot rows saved for this placement, as text: counted in the table and by the
     * selection that MultiScreenActivityEXO reads its slots with; "0" when that query fails, as
     * the screen's own read then finds no row.
     */
    public String findValue(String placementId) {
        try {
            // The placement id fills the decoded selection's placeholder, and the COUNT comes back
            // as text: 3 rows give "3".
            return String.valueOf(DatabaseUtils.queryNumEntries(getReadableDatabase(), StringDecoder.decode("ScKit-6bd2e56db05c6d5caa38e0ce3101d4d1", "ScKit-ae2e83c88576478f"),
                    StringDecoder.decode("ScKit-fd7c3cd389f38af583a431019545dad4", "ScKit-ae2e83c88576478f"), new String[]{placementId}));
        } catch (SQLiteException e) {
            return "0";
        }
    }

    /** Reads the reminders from their stored JSON array text; none when it does not parse. */
    public ArrayList parseReminders(String text) {
        ArrayList<ReminderItem> reminders = new ArrayList<>();
        try {
            // Any failure lands in the catch and empties the list, so one bad element also
            // discards the elements already read. Failures include unparsable text, a non-object
            // element, or a field that cannot hold a String.
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ReminderItem item = new ReminderItem();
                for (Field field : ReminderItem.class.getFields()) {
                    // Each public field of ReminderItem takes the element's value under the
                    // field's name, or "" when that key is missing.
                    field.set(item, object.optString(field.getName(), ""));
                }
                reminders.add(item);
            }
        } catch (Exception e) {
            reminders.clear();
        }
        return reminders;
    }

    public void store(String profileId, String channel, String url, String type, String extra, String date) {
        ContentValues values = new ContentValues();
        values.put("profileId", profileId);
        values.put("channel", channel);
        values.put("url", url);
        values.put("type", type);
        values.put("extra", extra);
        values.put("date", date);
        // Each call appends a new row with no check for an earlier one, so the same channel can
        // appear in the history many times.
        getWritableDatabase().insert("history", null, values);
    }

    /** The history entries of this type, oldest first. */
    public List<HistoryEntry> getList(String type) {
        List<HistoryEntry> entries = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("history", null, "type = ?", new String[]{type}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                entries.add(read(cursor, new HistoryEntry()));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    /** Copies the row's columns into the fields of the same names. */
    private static <T> T read(Cursor cursor, T item) {
        try {
            for (Field field : item.getClass().getFields()) {
                // Every public field, inherited ones included, needs a column of the same name, or
                // getColumnIndexOrThrow throws IllegalArgumentException. Every such field must
                // also accept a String.
                field.set(item, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
            }
        } catch (IllegalAccessException e) {
            // IllegalAccessException is checked, so it is rethrown unchecked and callers need not
            // handle reflection exceptions.
            throw new IllegalStateException(e);
        }
        return item;
    }
}
