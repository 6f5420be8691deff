/*
 * Sets the static instance when the process starts, then creates the remote-control server on the
 * port stored in Prefs, with 8080 as the default.
 */
package com.galdano.seven.util;

import android.app.Application;
import android.util.Log;

import com.galdano.Setting.Prefs;

import java.io.IOException;

/** The application; its instance gives the app's context to static helpers. */
public class OTRApp extends Application {

    public static OTRApp instance;

    /** The remote-control server; its port is the setting under REMOTE_PORT. */
    public static RemoteKeyHandler remote;
    public static final String REMOTE_PORT = "remote_port";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Any server left in the static field is stopped before a new one is made for the port.
        if (remote != null) remote.stop();
        remote = new RemoteKeyHandler(Prefs.get().getInt(REMOTE_PORT, 8080));
        remote.context = this;
        try {
            remote.start();
        } catch (IOException e) {
            // A start failure, such as a port already in use, is only logged, and the app carries
            // on without remote control.
            Log.w("OTRApp", "remote control not started", e);
        }
    }
}
