/*
 * Holds a lazily created single instance that fetches an update address with Volley and compares
 * the reply, read as a number, with the installed version code. It shows a message only when the
 * reply is larger and the activity is still open. Network errors and unreadable replies are
 * silently ignored.
 */
package updates;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galdano.seven.R;
import com.galdano.seven.util.Methods;

/**
 * Checks the app's update address: its reply is the newest version code, and a newer one than the
 * installed app is announced in a message box.
 */
public class UpdateManager {
    private static UpdateManager instance;

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void check(Activity activity, String url) {
        // A new request queue is made for every check.
        Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url, reply -> {
            // The reply arrives later, so the activity may already be closing; the check avoids
            // showing a dialog on it.
            if (isNewer(activity, reply) && !activity.isFinishing()) {
                Methods.showMessageDialog(activity, activity.getString(R.string.update_available));
            }
        }, error -> { }));
    }

    static boolean isNewer(Activity activity, String reply) {
        try {
            long installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
            // A reply of "42\n" trims to 42, which beats an installed 41, while an equal code
            // gives false. Text such as "abc" throws NumberFormatException and gives false.
            return Long.parseLong(reply.trim()) > installed;
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
