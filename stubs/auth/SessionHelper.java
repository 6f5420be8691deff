package auth;

import android.content.Context;
import android.util.Log;

import callbacks.MovieResponseListener;

/**
 * Stand-in for the panel's sign-in renewal, a sign-in service that is not rebuilt here: it
 * renews nothing, so no credential reply reaches the listeners.
 */
public final class SessionHelper {

    public static void reauthenticate(Context context, MovieResponseListener listener, MovieResponseListener errorListener) {
        Log.d("SessionHelper", "sign-in renewal is not available");
    }
}
