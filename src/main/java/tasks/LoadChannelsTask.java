/*
 * Shows the progress bar, does nothing in the background, then on the main thread hides the bar
 * and calls CatchupActivity.prepareSchedule. The schedule is therefore built on the UI thread
 * after the bar is gone.
 */
package tasks;

import android.os.AsyncTask;
import android.view.View;

import com.galdano.seven.CatchupActivity;

/** Builds the catch-up schedule of a channel while the progress bar shows. */
public class LoadChannelsTask extends AsyncTask<Void, Void, Void> {
    public final CatchupActivity activity;

    public LoadChannelsTask(CatchupActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Returns at once, so onPostExecute follows immediately.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        CatchupActivity.prepareSchedule(activity);
    }
}
