/*
 * Runs a login request off the main thread. onPreExecute shows the activity's progress dialog,
 * doInBackground fetches the server reply with Basic credentials built from the activity's fields,
 * and onPostExecute passes the result back to the activity on the main thread. The constructor
 * used fixes textReply, which decides whether the reply is read as JSON or handed over as text.
 */
package handlers;

import android.os.AsyncTask;
import android.util.Base64;

import com.galdano.seven.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two panel logins of LoginActivity that run as tasks: a GET of the server address with the
 * user and password as Basic credentials. AuthTask(activity) hands the JSON reply to
 * handleLoginSuccess, AuthTask(activity, null) hands the text reply to parseLoginResponse. A
 * request that fails, or a reply that is not JSON where JSON is read, goes to reportResult.
 */
public class AuthTask extends AsyncTask<Void, Void, String> {
    public final LoginActivity activity;
    /**
     * True only when the object is built through the two-argument constructor, whose second
     * argument is never read and only selects that constructor.
     */
    public final boolean textReply;

    public AuthTask(LoginActivity activity) {
        this.activity = activity;
        this.textReply = false;
    }

    public AuthTask(LoginActivity activity, Object unused) {
        this.activity = activity;
        this.textReply = true;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.serverUrl).openConnection();
            String credentials = activity.username + ":" + activity.password;
            // The header value is "Basic " plus the Base64 of "user:password" in UTF-8; for
            // example, user "a" with password "b" gives "Basic YTpi". NO_WRAP keeps the value on
            // one line.
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            // HttpURLConnection throws from getInputStream for error statuses such as 401, so a
            // rejected login reaches the catch and yields null, just like a network failure.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String reply) {
        // A null reply means the request failed, and it is reported as code 0 with no message.
        if (reply == null) {
            activity.reportResult(0, null, null);
        } else if (textReply) {
            activity.parseLoginResponse(reply);
        } else {
            try {
                activity.handleLoginSuccess(new JSONObject(reply));
            } catch (JSONException e) {
                activity.reportResult(0, e.getMessage(), null);
            }
        }
    }
}
