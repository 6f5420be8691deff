/*
 * Downloads the server reply on a worker thread, keeps the raw text in owner.serverResponse and
 * saves JSON arrays through owner.helper. A top-level array is saved under storageKey. For a
 * top-level object, each member whose value is an array is saved under its own key, and other
 * members are skipped. On the main thread the update screen is then reset, and it is finished only
 * when the reply parsed as an array or an object; otherwise the retry button stays.
 */
package tasks;

import android.os.AsyncTask;
import android.view.View;

import api.ApiClient;

import com.galdano.seven.R;
import com.galdano.seven.updatecontents.EZServerUpdateContents;

import java.util.Iterator;

import loaders.LoadMovieTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import strings.StringDecoder;

/**
 * Code 0: fetches the EZServer contents from the account's server and stores each list of the
 * reply in the table of its name (a bare list under storageKey), then ends the update.
 */
public final class UpdateContentsTask extends AsyncTask<Void, Void, Boolean> {
    public final EZServerUpdateContents owner;
    public final int code;

    public UpdateContentsTask(EZServerUpdateContents owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            owner.serverResponse = LoadMovieTask.download(owner.mergedPath);
            // nextValue reads the first value only. Text that is not JSON comes back as a string
            // or a number, which stores nothing and gives false below.
            Object reply = new JSONTokener(owner.serverResponse).nextValue();
            if (reply instanceof JSONArray) {
                owner.helper.saveRows(owner.storageKey, (JSONArray) reply);
            }
            // For a reply that is not an object, an empty JSONObject stands in, so the loop below
            // runs zero times and needs no separate branch.
            JSONObject lists = reply instanceof JSONObject ? (JSONObject) reply : new JSONObject();
            for (Iterator<String> keys = lists.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (lists.get(key) instanceof JSONArray) {
                    owner.helper.saveRows(key, lists.getJSONArray(key));
                }
            }
            return reply instanceof JSONArray || reply instanceof JSONObject;
        } catch (Exception e) {
            // Any exception, whether from the download, the parse or a save, ends here with false,
            // even when some lists were already saved.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        // These resets run for success and failure alike, so the button is re-enabled and
        // relabelled before finish is considered.
        ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-1b48ed619c095866e8669f0e55686d682995c1bb8b484564e35d0d2117fc9de0", "ScKit-dba0e32eb59c99a2"));
        owner.stage = StringDecoder.decode("ScKit-9de2e8ac4aecbb1332a1a072e9ea5751", "ScKit-dba0e32eb59c99a2");
        owner.progressBar.setVisibility(View.GONE);
        owner.updateButton.setEnabled(true);
        owner.updateButton.setText(owner.getString(R.string.update_retry));
        // stored is always a non-null Boolean from doInBackground, so unboxing it here cannot
        // throw.
        if (stored) {
            owner.finish();
        }
    }
}
