/*
 * Returns the app's private preferences file on each call, and writes single strings to it with
 * apply, which saves them in the background.
 */
package com.galdano.Setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdano.seven.util.Config;
import com.galdano.seven.util.OTRApp;

/** The app-wide settings, kept in the app's preferences file (Config.BUNDLE_ID). */
public class Prefs {

    public static SharedPreferences get() {
        return OTRApp.instance.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }
}
