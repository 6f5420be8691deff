/*
 * Shows the stored rows of one section, picked by the launch intent's SECTION extra, and sends a
 * tap to the player, the movie or series screen, or catch-up. onCreate fills one shared
 * ArrayAdapter with Row objects: channel lists come from ChannelSource and content tables from
 * loadRows, and add wraps each row with the key its label is read from. The search section
 * collects three sources into that one adapter and turns on text filtering, which matches each
 * Row's toString, its label. openPlayer and streamAddress are static, so another activity can call
 * them with itself as the context.
 */
package com.galdano.seven;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.google.android.gms.internal.ads.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import sources.ChannelSource;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import strings.StringDecoder;

/**
 * The stored rows of one home section: the live groups, the movies or the series that an update
 * saved, or for catch-up every live channel. A tap plays the group, shows the movie or the series,
 * or opens the channel's catch-up days. The search section holds the first three lists and
 * narrows them as the user types.
 */
public class ChannelListActivity extends Activity {
    /**
     * SECTION is the intent extra key, and its value is one of the int constants below. CATCHUP is
     * never part of SEARCH, so search never lists catch-up channels.
     */
    public static final String SECTION = "section";
    public static final int LIVE = 0, MOVIES = 1, SERIES = 2, SEARCH = 3, CATCHUP = 4;

    /** The category of the group last opened in the player; the player's onCreate reads it. */
    public static String selectedCategory;

    /**
     * Filled only in onCreate through add, and read by the click listener, which resolves a tapped
     * position against it.
     */
    public ArrayAdapter<Row> adapter;

    /** One shown row: its section, its stored fields and the text shown for it. */
    public static final class Row {
        /**
         * Picks the branch onRowClick takes, so a search result still opens as the kind of row it
         * came from.
         */
        public final int section;
        public final JSONObject fields;
        /**
         * Read once when the row is built; optString gives an empty label when the key is missing.
         */
        public final String label;

        Row(int section, JSONObject fields, String labelKey) {
            this.section = section;
            this.fields = fields;
            this.label = fields.optString(labelKey);
        }

        /**
         * ArrayAdapter draws this text with the simple list item layout, and the search filter
         * matches against it too.
         */
        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * A section value matching none of the constants opens an empty list, because no branch in
     * onCreate fills the adapter.
     */
    public static void open(Activity from, int section) {
        from.startActivity(new Intent(from, ChannelListActivity.class).putExtra(SECTION, section));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_list);
        // A missing extra falls back to the live groups.
        int section = getIntent().getIntExtra(SECTION, LIVE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        if (section == CATCHUP) {
            // Every live channel, read from the table the player lists a group's channels from.
            add(CATCHUP, ChannelSource.loadStreams(this, true, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), null, null),
                    StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c"));
        }
        if (section == LIVE || section == SEARCH) {
            // A group's name, as the player shows it above the group's channels.
            add(LIVE, ChannelSource.loadGroups(this), StringDecoder.decode("ScKit-87daae24a5b6beb14b447949f7d092ae", "ScKit-e1abdfc3cfbaed94"));
        }
        if (section == MOVIES || section == SEARCH) {
            // The movie rows of the OTR update, under the key it writes the movie's title.
            add(MOVIES, loadRows(new ChannelAdapter(this), "movies"), StringDecoder.decode("ScKit-018eb8fbd157fd96c5214b341fd2aa4e", "ScKit-2079b8796309724a"));
        }
        if (section == SERIES || section == SEARCH) {
            // The series rows keep the title under the key the update reads it with.
            add(SERIES, loadRows(new BackupDatabase(this, 1), "series"), StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825"));
        }
        // The adapter is attached only after every add has run, so the list first draws fully
        // filled.
        ListView list = findViewById(R.id.channel_list);
        list.setAdapter(adapter);
        // Only the search screen filters; the other sections always show every row.
        list.setTextFilterEnabled(section == SEARCH);
        // adapter.getItem resolves the position against the filtered rows, so a tap during a
        // search opens the row that is shown there.
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(adapter.getItem(position)));
    }

    /**
     * ChannelSource rows come back as Maps and loadRows rows as JSONObjects. A Map is wrapped in a
     * new JSONObject, and any other element type throws a ClassCastException.
     */
    private void add(int section, List<?> rows, String labelKey) {
        for (Object row : rows) {
            adapter.add(new Row(section, row instanceof JSONObject ? (JSONObject) row : new JSONObject((Map<?, ?>) row), labelKey));
        }
    }

    /** The rows of a content table as LoadSeriesTask.findRow reads them: each its saved JSON. */
    public static ArrayList<JSONObject> loadRows(SQLiteOpenHelper store, String table) {
        // Stays empty when the table does not exist yet, for example before any update has saved
        // one.
        ArrayList<JSONObject> rows = new ArrayList<>();
        SQLiteDatabase db = store.getReadableDatabase();
        if (ChannelAdapter.hasTable(db, table)) {
            // Reads only the json column, ordered by _id, so rows keep the order they were saved
            // in.
            Cursor cursor = db.query(ChannelAdapter.quote(table), new String[]{"json"}, null, null, null, null, "_id");
            try {
                while (cursor.moveToNext()) {
                    rows.add(new JSONObject(cursor.getString(0)));
                }
            } catch (JSONException e) {
                // A row that is not an object ends the list there.
            } finally {
                // Closed in finally, so a bad row does not leave the cursor open; the database
                // itself stays open.
                cursor.close();
            }
        }
        return rows;
    }

    /**
     * The else branch handles CATCHUP rows, since that is the only section left.
     */
    public void onRowClick(Row row) {
        JSONObject fields = row.fields;
        if (row.section == LIVE) {
            // The group name is passed as both the category and the group the player lists.
            String group = fields.optString(StringDecoder.decode("ScKit-107245f919458ea866c25f0be05b951e", "ScKit-a33645b6d7ef1fb3"));
            openPlayer(this, group, group);
        } else if (row.section == MOVIES) {
            // The movie loop of the OTR update names these values; the one it stores as the type
            // is the one the banner loop reads as the movie's URL.
            String type = fields.optString(StringDecoder.decode("ScKit-bd49c87eda4e93b431b9528dd176ff40", "ScKit-2079b8796309724a"));
            // The title comes from the row's label, which is the movie key chosen in onCreate, not
            // from a separate lookup.
            startActivity(new Intent(this, MovieInfoActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-9a5318e1db5c9f172d5c39b67974f06b", "ScKit-8be5c9a81e148ffb"), row.label)
                    .putExtra(StringDecoder.decode("ScKit-5ed2b0f73dca9aa4df161e2bfacde39b", "ScKit-8be5c9a81e148ffb"), fields.optString(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e")))
                    .putExtra(StringDecoder.decode("ScKit-4150129a7bf6c5a4c4f2c1a4f07ee60e", "ScKit-8be5c9a81e148ffb"), fields.optString(StringDecoder.decode("ScKit-1d2a6ce7322c63e8ced207bf2732bb8d", "ScKit-7a79e2ec47b93285")))
                    .putExtra(StringDecoder.decode("ScKit-fe5a854e2ba46d8258951c0a4741872c", "ScKit-8be5c9a81e148ffb"), type)
                    .putExtra(StringDecoder.decode("ScKit-26bc000f657299b703bdcc42811a0982", "ScKit-1a7a393b81e7729c"), type)
                    .putExtra(StringDecoder.decode("ScKit-08f6b0c5be6c2d841d507365335a46ba", "ScKit-1a7a393b81e7729c"), fields.optString(StringDecoder.decode("ScKit-fd1a3c9f0aee936c14cab88c0c7eec24", "ScKit-da036c8b44aa5660"))));
        } else if (row.section == SERIES) {
            // The seasons are saved apart from the series rows, with no link to them.
            startActivity(new Intent(this, SeriesActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-c37d79b563dbf82090f6d84c3d61560d", "ScKit-35665d4081241f66"), row.label)
                    .putExtra(StringDecoder.decode("ScKit-0a6dd2ef83e37e75c9059f9f87b71492", "ScKit-35665d4081241f66"), fields.optString(StringDecoder.decode("ScKit-564c42db9fe0b0c3ad3bb69666999168", "ScKit-2079b8796309724a")))
                    .putExtra(StringDecoder.decode("ScKit-567125166b455509303653eede302a09", "ScKit-35665d4081241f66"), fields.optString(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"))));
        } else {
            // The catch-up screen reads the days extra as a number: one day back.
            startActivity(new Intent(this, CatchupActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-59ae8412b9878a4d981c03f71d1c8b46", "ScKit-8f8fb1639343883d"), row.label)
                    .putExtra(StringDecoder.decode("ScKit-62333e5c1075fe4922a88b3838712438", "ScKit-8f8fb1639343883d"), fields.optString(StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c")))
                    .putExtra(StringDecoder.decode("ScKit-47f1e8b093057ec35b75d1df660a9ccd556c5fe00978c8693966c41c2db27cf0", "ScKit-8f8fb1639343883d"), "1"));
        }
    }

    /**
     * Opens the player on a category: the category it reads, and the launch extras of the first
     * channel of the group whose channels it lists, filled as its playNext fills a channel. Nothing
     * opens when that group has no channel.
     */
    public static void openPlayer(Activity from, String category, String group) {
        // Unlike the catch-up list in onCreate, this call passes false and a group, so only that
        // group's channels come back.
        List<?> channels = ChannelSource.loadStreams(from, false, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"),
                StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544"), group);
        // Returning here, before the category is stored, keeps the previous selectedCategory and
        // saved setting when the group is empty.
        if (channels.isEmpty()) {
            return;
        }
        // Set before the player starts, because its onCreate reads this static field.
        selectedCategory = category;
        // The category is also saved in the settings, so it outlives this process.
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), category);
        // Only the first channel is used, and it must be a Map; a JSONObject element here would
        // throw a ClassCastException.
        Map<?, ?> channel = (Map<?, ?>) channels.get(0);
        // Read once and reused, both as an extra and by streamAddress.
        String id = (String) channel.get(StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c"));
        // The last extra is the string "0", not an int.
        from.startActivity(new Intent(from, PlayStreamEPGActivity.class)
                .putExtra(StringDecoder.decode("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e", "ScKit-ce2f0b8807de5544"), (String) channel.get(StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c")))
                .putExtra(StringDecoder.decode("ScKit-f318b868dbdeb3fe51c8727462624752", "ScKit-e560ef15b8971b49"), streamAddress(from, channel))
                .putExtra(StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49"), id)
                .putExtra(StringDecoder.decode("ScKit-7c0b52572e25069b78dc02622130188a", "ScKit-9b8119e10f826982"), "0"));
    }

    /**
     * A live channel row's stream address: its own, or, when it has none, built from the account
     * as the player's playNext builds it.
     */
    public static String streamAddress(Context context, Map<?, ?> channel) {
        // The id is added to the built address only when the row has no URL of its own.
        String id = (String) channel.get(StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c"));
        String url = (String) channel.get(StringDecoder.decode("ScKit-28babd701146d39828207efe331b4e5c", "ScKit-aa1ca393b672f03c"));
        // Both null and an empty string count as no URL of its own.
        if (url == null || url.equals("")) {
            // The built address joins an encrypted account setting, two account settings with an
            // empty default, the channel id and a value from the app's private preferences, with
            // fixed text between them.
            url = Encrypt.encrypt(ApiClient.getSettings().getString(StringDecoder.decode("ScKit-85236eea84132ad78ddea2a17400d1d405cba0c2d34248798f9d7681a5764780", "ScKit-aa1ca393b672f03c"), ""))
                    + StringDecoder.decode("ScKit-07aaf960637450a8006f4a67802d20da", "ScKit-aa1ca393b672f03c")
                    + AppHelpers.getSetting(StringDecoder.decode("ScKit-64958d8daf74b556e6d24f3bd98e25cd3e9e80a470d6894686291113cc5a7038", "ScKit-aa1ca393b672f03c"), "")
                    + StringDecoder.decode("ScKit-578f0ae1bcc2a6c38ba41bfa293a25c4", "ScKit-aa1ca393b672f03c")
                    + AppHelpers.getSetting(StringDecoder.decode("ScKit-9034d413eb1f3abb8589c5049092174c3f81541a9f36ef856ae15f919bd6e1d2", "ScKit-aa1ca393b672f03c"), "")
                    + StringDecoder.decode("ScKit-578f0ae1bcc2a6c38ba41bfa293a25c4", "ScKit-aa1ca393b672f03c") + id
                    + StringDecoder.decode("ScKit-c070315db93e7ba375c998d2f11f257c", "ScKit-aa1ca393b672f03c")
                    + context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE).getString(StringDecoder.decode("ScKit-842c80f831bb5052cd9a85a79fe9a319", "ScKit-aa1ca393b672f03c"), null);
        }
        // Either the row's own URL unchanged or the address built above; the caller gets no sign
        // of which.
        return url;
    }
}
