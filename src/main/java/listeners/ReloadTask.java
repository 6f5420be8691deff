/*
 * Does no background work: doInBackground returns at once, so the restart in onPostExecute simply
 * runs on a later turn of the main thread.
 */
package listeners;

import android.os.AsyncTask;
import android.view.View;

import com.galdano.seven.MultiScreenActivityEXO;

/** Starts the four slots' streams again, then takes the loading panel away. */
public class ReloadTask extends AsyncTask<Void, Void, Void> {
    public final MultiScreenActivityEXO activity;

    public ReloadTask(MultiScreenActivityEXO activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Slots are numbered 1 to 4 here, as ActionClickListener.play takes them. The loading
        // panel is hidden and the buttons are refreshed only after all four calls return.
        for (int slot = 1; slot <= 4; slot++) {
            ActionClickListener.play(activity, slot);
        }
        activity.loadingPanel.setVisibility(View.GONE);
        activity.updateScreenButtons();
    }
}
