/*
 * Reads the saved time of the movies list from the activity's dbController on a worker thread. The
 * result then reaches the cache line on the main thread, where an empty value counts as never
 * saved.
 */
package tasks;

import android.os.AsyncTask;

import com.galdano.seven.R;
import com.galdano.seven.ServiceStatusActivity;

/**
 * The status screen's movie cache line: the time the movies list was last stored, read off the
 * main thread, or the screen's "never" text when it was not stored yet.
 */
public class LoadMovieTask extends AsyncTask<Void, Void, String> {
    public final ServiceStatusActivity activity;

    public LoadMovieTask(ServiceStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Runs on the worker thread, so the database read never blocks the screen; whatever it
        // returns goes straight to onPostExecute.
        return activity.dbController.getStringValue("movies");
    }

    @Override
    protected void onPostExecute(String savedAt) {
        activity.movieCacheText.setText(savedAt.isEmpty() ? activity.getString(R.string.cache_never) : savedAt);
    }
}
