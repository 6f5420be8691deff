package com.galdano.seven.util;

import android.app.Application;

/** The application; its instance gives the app's context to static helpers. */
public class OTRApp extends Application {

    public static OTRApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
