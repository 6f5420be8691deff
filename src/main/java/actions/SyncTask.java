/*
 * Copies every row of the backup screen's six SQLite stores into one JSON file and back again. A
 * backup reads each store's own tables and writes a JSON array with one object per store, in the
 * order of the stores array; each object maps a table name to an array of rows. A restore reads
 * that file and, store by store at the same index, empties and refills each table the file names.
 * The restore code picks the file. Any exception from I/O, JSON or SQL ends the run with the
 * failure message, so a restore can stop partway with some tables already replaced.
 */
package actions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galdano.seven.BackupActivity;
import com.galdano.seven.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backs up (mode 0) or restores (mode 1) the rows of the six stores the backup screen opens, to or
 * from a file in the app's backup folder named by the restore code.
 */
public final class SyncTask implements Runnable {
    public final BackupActivity activity;
    public final int mode;
    public final String code;

    public SyncTask(BackupActivity activity, int mode, String code) {
        this.activity = activity;
        this.mode = mode;
        this.code = code;
    }

    @Override
    public final void run() {
        // This order is the file format: restore pairs the file's entry at index s with stores[s],
        // so reordering or adding a store changes which rows land in which store.
        SQLiteOpenHelper[] stores = {activity.backupDB, activity.devicesDB, activity.restoreDB, activity.backupTimeDB, activity.itemsDB, activity.dataTable};
        // The code is trimmed and upper-cased, so " ab12 " and "AB12" both name backup/AB12.json
        // under the app's files folder.
        File file = new File(activity.getFilesDir(), "backup/" + code.trim().toUpperCase() + ".json");
        try {
            if (mode == 0) {
                JSONArray all = new JSONArray();
                for (SQLiteOpenHelper store : stores) {
                    SQLiteDatabase db = store.getReadableDatabase();
                    JSONObject tables = new JSONObject();
                    for (String table : tableNames(db)) {
                        JSONArray rows = new JSONArray();
                        // Null columns and selection read every column of every row.
                        try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
                            while (cursor.moveToNext()) {
                                JSONObject row = new JSONObject();
                                for (int i = 0; i < cursor.getColumnCount(); i++)
                                    row.put(cursor.getColumnName(i), cursor.isNull(i) ? JSONObject.NULL : cursor.getString(i));
                                rows.put(row);
                            }
                        }
                        tables.put(table, rows);
                    }
                    all.put(tables);
                }
                // Creates the backup folder on first use; when the folder already exists, mkdirs
                // changes nothing.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(all.toString().getBytes(StandardCharsets.UTF_8));
                }
                // The message shows the activity's shortCode, which is the code the backup button
                // passes in, so it names the file just written.
                BackupActivity.showMessage(activity, activity.getString(R.string.backup_done) + activity.shortCode);
            } else if (!file.exists()) {
                // A restore whose file is missing reports failure without touching any store.
                BackupActivity.showMessage(activity, activity.getString(R.string.backup_failed));
            } else {
                JSONArray all = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int s = 0; s < stores.length; s++) {
                    SQLiteDatabase db = stores[s].getWritableDatabase();
                    // getJSONObject throws when the file holds fewer entries than there are
                    // stores; the run then ends with the failure message, after the earlier stores
                    // were restored.
                    JSONObject tables = all.getJSONObject(s);
                    // Only tables that exist in the store now are restored. Table names in the
                    // file with no match are ignored, and tables missing from the file keep their
                    // rows.
                    for (String table : tableNames(db)) {
                        if (!tables.has(table)) continue;
                        JSONArray rows = tables.getJSONArray(table);
                        // The table is emptied before its rows go in, so a restore replaces the
                        // rows rather than merging them.
                        db.delete(table, null, null);
                        for (int r = 0; r < rows.length(); r++) {
                            JSONObject row = rows.getJSONObject(r);
                            ContentValues values = new ContentValues();
                            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                // Values go in as strings or null, and the column's SQLite type
                                // affinity decides how they are stored.
                                values.put(key, row.isNull(key) ? null : row.getString(key));
                            }
                            // insert reports a rejected row only through its return value, which
                            // is not read here, so the loop goes on to the next row.
                            db.insert(table, null, values);
                        }
                    }
                }
                BackupActivity.showMessage(activity, activity.getString(R.string.restore_done));
            }
        } catch (Exception e) {
            BackupActivity.showMessage(activity, activity.getString(R.string.backup_failed));
        }
    }

    /** The store's own tables, read from its schema. */
    static List<String> tableNames(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // Names starting with sqlite are SQLite's internal tables, and android_metadata holds the
        // database locale. Both are left out, so a restore never deletes or rewrites them.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?", new String[]{"table", "sqlite%"})) {
            while (cursor.moveToNext())
                if (!cursor.getString(0).equals("android_metadata")) names.add(cursor.getString(0));
        }
        return names;
    }
}
