package com.galdano.seven.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while a stored recording time has come (see Methods.startRecordingIfNeeded).
 */
public class RecordingServices extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
