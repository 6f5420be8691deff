/*
 * Gives the alternative home screen's callers the same update-job check and stored-value restore
 * as the home screen, by forwarding both static calls to CategoriesActivity.
 */
package com.galdano.seven;

import android.app.Activity;
import android.content.Context;

/**
 * The alternative home screen (used when Methods.isFlagSet holds): only the statics that the update
 * screens call. It shares the home screen's update job (id 123) and stored value.
 */
public class ORPlayerMainActivity extends Activity {
    public static boolean listReady;

    public static boolean hasScheduledJob(Context context) {
        return CategoriesActivity.isJobPending(context);
    }

    public static void migrateStoredValue(Context context) {
        CategoriesActivity.restoreSavedValue(context);
    }
}
