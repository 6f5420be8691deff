package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import ads.AdPlacement;

import api.ApiClient;

import storage.BackupDatabase;

/** The app's own small helpers, outlined by its compiler (not Google code). */
public final class dg {

    /** Gives the dialog its background and layout, and returns the layout's view with this id. */
    public static View j(Window window, ColorDrawable background, AlertDialog dialog, View layout, int id) {
        window.setBackgroundDrawable(background);
        dialog.setView(layout);
        return layout.findViewById(id);
    }

    /** The account record saved under the name that this setting holds. */
    public static AdPlacement i(String key, String defaultValue, BackupDatabase database) {
        return database.getEntry(ApiClient.getSettings().getString(key, defaultValue));
    }

    public static String m(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder) {
        return builder.append(prefs.getString(key, defaultValue)).toString();
    }

    public static String o(String key, String defaultValue) {
        return ApiClient.getSettings().getString(key, defaultValue);
    }

    public static void w(String key, String defaultValue, StringBuilder builder, String separator) {
        builder.append(ApiClient.getSettings().getString(key, defaultValue)).append(separator);
    }
}
