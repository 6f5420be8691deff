/*
 * Picks the first real screen by whether the account store holds any entry, starts that screen and
 * closes itself.
 */
package com.galdano.seven;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import storage.BackupDatabase;

/**
 * Routes the start: to the home screen when an account record is saved (LoginActivity saves one
 * on every successful login and refills its form from it), otherwise to the login form.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackupDatabase accounts = new BackupDatabase(this, 0);
        boolean saved = accounts.hasEntries();
        // The store is closed before the next screen starts, so the splash keeps no open database
        // handle.
        accounts.close();
        startActivity(new Intent(this, saved ? CategoriesActivity.class : LoginActivity.class));
        // finish drops the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
