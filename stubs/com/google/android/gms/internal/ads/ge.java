package com.google.android.gms.internal.ads;

import android.util.Log;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** The ads SDK's log: writes to the system log. */
public class ge {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message) {
        Log.e("Ads", message);
    }
}
