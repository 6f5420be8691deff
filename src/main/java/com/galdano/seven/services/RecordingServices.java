/*
 * Records one HTTP stream to disk on a worker thread. onStartCommand takes the URL from the static
 * entry, names a file in the app's files directory after the current time in milliseconds and
 * starts record. record copies the response body in 8 KB chunks until end of stream, an interrupt
 * or an I/O error, then stops the service. onDestroy interrupts the thread and disconnects the
 * connection.
 */
package com.galdano.seven.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.HistoryEntry;

/**
 * Runs while a stored recording time has come (see Methods.startRecordingIfNeeded): records the
 * due entry's stream to a file in the app's storage until the entry is no longer due, when
 * Methods stops this service, or until the stream ends, when it stops itself.
 */
public class RecordingServices extends Service {
    /** The entry that Methods.startRecordingIfNeeded found due when it last started the service. */
    public static HistoryEntry entry;

    public Thread recorder;
    public File file;
    /**
     * This field is volatile because onDestroy on the main thread reads the connection that the
     * worker thread sets.
     */
    public volatile HttpURLConnection connection;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one recording runs per service instance. Later start commands are ignored while
        // recorder is set, and a start with no entry stops the service.
        if (recorder == null && entry != null) {
            String url = entry.url;
            file = new File(getFilesDir(), "recording_" + System.currentTimeMillis() + ".ts");
            // The URL is copied before the thread starts, so a later change to the static entry
            // does not redirect this recording.
            recorder = new Thread(() -> record(url));
            recorder.start();
        } else if (recorder == null) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    public void record(String url) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The interrupt flag is only checked between reads; onDestroy also disconnects,
                // for the case where a read is waiting.
                for (int read; !Thread.currentThread().isInterrupted() && (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            Log.e("RecordingServices", "recording stopped", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // This is reached on every exit path, so the service stops itself whether the stream ended
        // or failed.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            recorder.interrupt();
            if (connection != null) {
                connection.disconnect();
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
