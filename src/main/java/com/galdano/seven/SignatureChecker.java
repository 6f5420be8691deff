/*
 * Compares the app's signing fingerprint from Methods.gsigf with a fixed constant and finishes the
 * given activity when they differ.
 */
package com.galdano.seven;

import android.app.Activity;

import com.galdano.seven.util.Methods;

/**
 * The signing check a screen runs before it starts: the app's signing fingerprint
 * (Methods.gsigf) must equal the expected one. No expected fingerprint is given anywhere in the
 * app, so nothing equals it: the check refuses and the screen closes.
 */
public class SignatureChecker {
    public static final String EXPECTED_FINGERPRINT = null;

    public void check(Activity activity) {
        // The null test comes first, so equals is never called on null and the fingerprint is not
        // read in that case.
        if (EXPECTED_FINGERPRINT == null || !EXPECTED_FINGERPRINT.equals(Methods.gsigf())) {
            activity.finish();
        }
    }
}
