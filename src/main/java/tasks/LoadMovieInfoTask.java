/*
 * Looks up a movie's cached row on a worker thread. On the main thread, it passes the row to
 * showMovieInfo wrapped like a details reply. The store is opened and closed within
 * doInBackground.
 */
package tasks;

import android.os.AsyncTask;

import com.galdano.seven.MovieInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import series.LoadSeriesTask;

import storage.ChannelAdapter;

import strings.StringDecoder;

/** Shows a movie's details from the cached movies list, found by the movie's id. */
public class LoadMovieInfoTask extends AsyncTask<Void, Void, JSONObject> {
    public final MovieInfoActivity activity;

    public LoadMovieInfoTask(MovieInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        ChannelAdapter store = new ChannelAdapter(activity);
        try {
            return LoadSeriesTask.findRow(store.getReadableDatabase(), "movies", activity.movieId);
        } finally {
            // Closing in finally releases the database even when the lookup throws.
            store.close();
        }
    }

    @Override
    protected void onPostExecute(JSONObject movie) {
        // When no row is found, nothing is shown and the screen stays as it was; a JSONException
        // while wrapping has the same result.
        if (movie == null) {
            return;
        }
        try {
            // The cached entry is the info object of a details reply, so it is shown the same way.
            activity.showMovieInfo(new JSONObject().put(StringDecoder.decode("ScKit-adc8e191156e2abb6a55610c7b8c2959", "ScKit-8a1f1d877598e1b5"),
                    new JSONObject().put(StringDecoder.decode("ScKit-de76e0aea583cdcb2d1aac37cb4cef97", "ScKit-8a1f1d877598e1b5"), movie)));
        } catch (JSONException e) {
        }
    }
}
