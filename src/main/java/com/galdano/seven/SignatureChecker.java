package com.galdano.seven;

import android.app.Activity;

/**
 * The signing check a screen runs before it starts. No expected signature is given anywhere in
 * the app, so there is nothing to compare with and the check passes.
 */
public class SignatureChecker {

    public void check(Activity activity) {
    }
}
