package com.galdano.seven.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background service, started from the home screen while it is shown.
 */
public class OTRServices extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
