package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google measurement check (not rebuilt): it never holds here, so the app's own
 * connectivity and Play services checks run.
 */
public class p1_2 {
    public static boolean f() {
        return false;
    }
}
