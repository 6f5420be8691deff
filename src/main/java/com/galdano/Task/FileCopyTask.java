/*
 * Copies one named file from the app's assets into the cache directory on the AsyncTask background
 * thread, then reports the outcome on the main thread to an optional listener. doInBackground
 * decides success, copyFile moves the bytes, and onPostExecute passes the boolean on.
 */
package com.galdano.Task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import strings.StringDecoder;

public class FileCopyTask extends AsyncTask<Void, Void, Boolean> {
    private static String TAG = StringDecoder.decode("ScKit-d6589008fc0e9ba449a9125c649711fc", "ScKit-ed9afb9047b7ae52");

    private Context context;
    private String fileName;
    private FileCopyListener listener;

    public FileCopyTask(Context context, String fileName, FileCopyListener listener) {
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // An existing cache file counts as success without any check of its contents, so the asset
        // is copied only on the first run. The copy is written under a temporary name and renamed
        // when complete, so a failed copy leaves no file under this name.
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        if (file.exists()) {
            String message = StringDecoder.decode("ScKit-c70f64397a1bb340f16bfb768de538a13e9f9cbe39df8310172faa180dae8ddb84de489eaab35a4761501745f45b655b", "ScKit-ed9afb9047b7ae52");
            Log.d(TAG, message);
            return true;
        }

        try {
            AssetManager assetManager = context.getAssets();
            // If a part file is left from an earlier failed run, FileOutputStream truncates it and
            // the copy rewrites it from the start.
            File partFile = new File(cacheDir, fileName + ".part");
            try (InputStream inputStream = assetManager.open(fileName);
                 OutputStream outputStream = new FileOutputStream(partFile)) {
                copyFile(inputStream, outputStream);
            }
            // A false from renameTo is reported just like an IOException, as a failed copy.
            return partFile.renameTo(file);
        } catch (IOException e) {
            String message = StringDecoder.decode("ScKit-fa0ac763675fa65b1be001bda132c74fbe8614ec34d40b0236abd7f2be32cce4", "ScKit-ed9afb9047b7ae52") + e.getMessage();
            Log.e(TAG, message);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The listener may be null, in which case the result is dropped.
        if (listener != null) {
            listener.onFileCopyComplete(success);
        }
    }

    /**
     * Reads in 4 KB chunks until read returns -1, writing only bytesRead bytes each time. It also
     * flushes and closes both streams itself, and the caller's try-with-resources then closes them
     * again.
     */
    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        inputStream.close();
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Called once per task on the main thread. The value is true when the cache file already
     * existed, or when both the copy and the rename succeeded.
     */
    public interface FileCopyListener {
        void onFileCopyComplete(boolean success);
    }
}
