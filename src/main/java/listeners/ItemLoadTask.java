/*
 * The stored list is read by doInBackground off the main thread. onPostExecute, which AsyncTask
 * runs on the main thread, is the only place the activity's fields and views are touched.
 */
package listeners;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.util.Methods;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads the home screen's stored item list off the main thread into loadedItems, and shows it in
 * the welcome text it is loaded for: one entry a line, its values side by side.
 */
public class ItemLoadTask extends AsyncTask<Void, Void, ArrayList> {
    public final CategoriesActivity activity;
    public final Object extra;

    public ItemLoadTask(CategoriesActivity activity, Object extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        return Methods.loadStoredMapList(activity);
    }

    @Override
    protected void onPostExecute(ArrayList items) {
        activity.loadedItems = items;
        StringBuilder text = new StringBuilder();
        // Every item must be a Map, or the cast fails; an empty list leaves the welcome text
        // empty.
        for (Object item : items) {
            // The newline goes only before the second and later entries, so there is no leading or
            // trailing line break; two maps holding 1, 2 and 3 give "1 2\n3", with values in each
            // map's iteration order.
            text.append(text.length() == 0 ? "" : "\n").append(TextUtils.join(" ", ((Map<?, ?>) item).values()));
        }
        activity.welcomeText.setText(text);
    }
}
