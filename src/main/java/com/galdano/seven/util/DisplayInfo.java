/*
 * Captures the activity's real display size in pixels at construction and keeps it as dp, dividing
 * by the density from the activity's resources; getDensity reads that density afresh on each call.
 */
package com.galdano.seven.util;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

public final class DisplayInfo {
    public final float heightDp;
    public final Activity activity;
    public final float widthDp;

    public final float getDensity() {
        return activity.getResources().getDisplayMetrics().density;
    }

    public DisplayInfo(Activity activity) {
        this.activity = activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int SDK = Build.VERSION.SDK_INT;
        // API 30 and up read the activity's own display; older levels use the window manager's
        // default display.
        if (SDK >= 30) {
            activity.getDisplay().getRealMetrics(displayMetrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        float density  = activity.getResources().getDisplayMetrics().density;
        float heightPixels = (float) displayMetrics.heightPixels;
        // Example: 2400 px at density 2.75 gives about 872.7 dp.
        this.heightDp = (heightPixels / density);
        float widthPixels = (float) displayMetrics.widthPixels;
        this.widthDp = (widthPixels / density);
    }
}
