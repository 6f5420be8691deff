/*
 * Keeps a self-rescheduling check alive on the main thread. Each start command removes any pending
 * run and posts one at once; the run calls Methods.startRecordingIfNeeded and reposts itself 10
 * seconds later, and onDestroy removes it.
 */
package com.galdano.seven.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galdano.seven.util.Methods;

/**
 * The app's background service, started from the home screen while it is shown. While it runs it
 * checks the recording list every ten seconds (Methods.startRecordingIfNeeded), which starts and
 * stops RecordingServices.
 */
public class OTRServices extends Service {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable recordingCheck = new Runnable() {
        @Override
        public void run() {
            Methods.startRecordingIfNeeded(OTRServices.this);
            handler.postDelayed(this, 10000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first stops repeated start commands from stacking a second chain of checks.
        handler.removeCallbacks(recordingCheck);
        handler.post(recordingCheck);
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(recordingCheck);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
