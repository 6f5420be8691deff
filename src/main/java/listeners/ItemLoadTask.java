package listeners;

import android.os.AsyncTask;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.util.Methods;

import java.util.ArrayList;

/**
 * Loads the home screen's stored item list off the main thread into loadedItems.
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
    }
}
