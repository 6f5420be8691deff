/*
 * Gathers stateless one-line helpers shared by screens: a dialog setup step, reads of saved
 * settings through ApiClient.getSettings or a given SharedPreferences, and an account-record
 * lookup by a name held in a setting.
 */
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import ads.AdPlacement;

import api.ApiClient;

import storage.BackupDatabase;

/** Small helpers that the app's screens share: a dialog's view lookup and reads of saved settings. */
public final class AppHelpers {

    /** Gives the dialog its background and layout, and returns the layout's view with this id. */
    public static View findDialogView(Window window, ColorDrawable background, AlertDialog dialog, View layout, int id) {
        window.setBackgroundDrawable(background);
        dialog.setView(layout);
        // findViewById returns null when the id is not in layout.
        return layout.findViewById(id);
    }

    /** The account record saved under the name that this setting holds. */
    public static AdPlacement entryForSetting(String key, String defaultValue, BackupDatabase database) {
        // The setting is read first and its value becomes the name passed to
        // BackupDatabase.getEntry; when the setting is missing, defaultValue is used as that name.
        return database.getEntry(ApiClient.getSettings().getString(key, defaultValue));
    }

    /** Appends the preference's value to the builder and returns the whole text. */
    public static String appendPreference(SharedPreferences prefs, String key, String defaultValue, StringBuilder builder) {
        return builder.append(prefs.getString(key, defaultValue)).toString();
    }

    public static String getSetting(String key, String defaultValue) {
        return ApiClient.getSettings().getString(key, defaultValue);
    }

    /** Appends the setting's value and then the separator to the builder. */
    public static void appendSetting(String key, String defaultValue, StringBuilder builder, String separator) {
        // For example, value "a" and separator "," turn a builder holding "x" into "xa,".
        builder.append(ApiClient.getSettings().getString(key, defaultValue)).append(separator);
    }
}
