/*
 * Answers the Volley requests of OpenVPNActivity, with the code chosen when the handler is made
 * deciding what a reply means. A code 0 reply rewrites the profiles table, then refreshes the list
 * and may connect. A code 2 reply goes to the status text. The error path does not look at the
 * code: it relies on the activity's shared mode field, which it sets itself, to retry once and
 * then fall back.
 */
package ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galdano.seven.OpenVPNActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

import records.ProfileRecord;

/**
 * Replies of OpenVPNActivity's requests. 0: the panel's locations (a JSON array of profile
 * records) replace the stored ones, the list is shown, and auto-connect connects. 1: the panel
 * failed; the second address is tried once, then the stored list is shown. 2: the public address.
 */
public final class ResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final OpenVPNActivity activity;
    public final int code;

    public ResponseHandler(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onResponse(String response) {
        if (code == 0) {
            try {
                // The table is emptied only once the whole reply has parsed as an array. An
                // element that is not an object throws after the delete, leaving just the rows
                // inserted before it.
                JSONArray servers = new JSONArray(response);
                SQLiteDatabase db = activity.databaseHelper.getWritableDatabase();
                db.delete("profiles", null, null);
                for (int i = 0; i < servers.length(); i++) {
                    JSONObject server = servers.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    // Each public field of ProfileRecord names a column, filled from the reply key
                    // of the same name or with "" when the key is absent. Reply keys that match no
                    // field are dropped.
                    for (Field field : ProfileRecord.class.getFields()) {
                        values.put(field.getName(), server.optString(field.getName(), ""));
                    }
                    db.insert("profiles", null, values);
                }
            } catch (JSONException e) {
                Log.e("ResponseHandler", "bad locations reply", e);
            }
            // This runs even after a parse failure, so the list shows whatever the table now
            // holds.
            activity.refreshProfileList();
            // The activity connects only when the switch is on and it is not already connected.
            if (activity.autoConnectSwitch.isChecked() && !activity.connected) {
                activity.connectByProfileType();
            }
        } else if (code == 2) {
            activity.statusText.setText(response.trim());
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (activity.mode == 0) {
            // Mode is set before reloading, so a second failure takes the else branch and the
            // other address is tried only once.
            activity.mode = 1;
            activity.loadRemoteConfig();
        } else {
            activity.refreshProfileList();
        }
    }
}
