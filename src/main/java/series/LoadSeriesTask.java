/*
 * Loads a series screen in two steps of one AsyncTask: a background lookup of the cached series
 * row, then a main-thread update of the screen. onPostExecute always shows the details, and keeps
 * any earlier seriesInfo when no row matched. It then parses the launch's seasons JSON into season
 * items, one map per season in episodeMaps, the season buttons and the first season's episodes.
 */
package series;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.galdano.seven.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import model.SeasonItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.ChannelAdapter;

import strings.StringDecoder;

/**
 * Finds the series in the cached series list by its source id, shows its details, then adds
 * the season buttons and the first season's episodes from the launch's seasons JSON.
 */
public class LoadSeriesTask extends AsyncTask<Void, Void, JSONObject> {
    public final SeriesActivity activity;

    public LoadSeriesTask(SeriesActivity activity) {
        this.activity = activity;
    }

    /** The form started when the mode matches neither other path; it loads the same way. */
    public LoadSeriesTask(SeriesActivity activity, Object unused) {
        this(activity);
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        // Runs off the main thread because findRow may read every row of the table.
        return findRow(activity.seriesStore.getReadableDatabase(), "series", activity.sourceId);
    }

    /**
     * The first cached row of the table whose id, under the key the OTR update stores a movie's
     * and a series' id, holds this value; null when none.
     */
    public static JSONObject findRow(SQLiteDatabase db, String table, String value) {
        // A missing table returns null before the query, which SQLite would otherwise fail.
        if (!ChannelAdapter.hasTable(db, table)) {
            return null;
        }
        String idKey = StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e");
        // The table name goes through ChannelAdapter.quote because it is an identifier. Only the
        // json column is read, and rows are scanned in storage order until one matches.
        Cursor cursor = db.query(ChannelAdapter.quote(table), new String[]{"json"}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject(cursor.getString(0));
                if (row.optString(idKey).equals(value)) {
                    return row;
                }
            }
        } catch (JSONException e) {
            // One unparseable row ends the whole search with null, even when a later row would
            // match; finally still closes the cursor.
            return null;
        } finally {
            cursor.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject series) {
        if (series != null) {
            activity.seriesInfo = series;
        }
        SeriesActivity.showDetails(activity);
        try {
            activity.seasonItems = activity.seriesStore.getSeasons(new JSONArray(activity.seasonsJson));
        } catch (Exception e) {
            // No seasons JSON: no season buttons and no episodes.
            return;
        }
        // Replaced only after the seasons parse, so a failed parse returns before this and keeps
        // the previous maps.
        activity.episodeMaps = new ArrayList();
        for (Object item : activity.seasonItems) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode("ScKit-3865b8a836a85b27c2579f3414dd5133", "ScKit-3b70075e747e60ba"), ((SeasonItem) item).id);
            map.put(StringDecoder.decode("ScKit-0f74cb4215030ae3e5bd58822034e4f7", "ScKit-3b70075e747e60ba"), ((SeasonItem) item).episodes);
            activity.episodeMaps.add(map);
        }
        // Called once seasonItems and episodeMaps are both set, with one map per season in the
        // same order.
        activity.addSeasonButtons();
        // With no seasons nothing is selected and no episodes load. Otherwise the first season is
        // selected, and episodes text that fails to parse skips loadEpisodes.
        if (activity.seasonItems.size() > 0) {
            SeasonItem first = (SeasonItem) activity.seasonItems.get(0);
            activity.selectedSeasonId = first.id;
            try {
                activity.loadEpisodes(new JSONArray(first.episodes));
            } catch (JSONException e) {
            }
        }
    }
}
