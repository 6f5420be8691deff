/*
 * Downloads every URL in the array, in array order, on the AsyncTask background thread, and writes
 * each response body into the app cache under a name built from decoded text and the URL's index.
 * After all downloads succeed, onPostExecute runs on the main thread and moves each index's
 * downloaded file onto a second index-based name, deleting whatever was there first. Both steps
 * loop over the same array, so index i refers to the same URL in each.
 */
package com.galdano.Task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import strings.StringDecoder;

public class DownloadImageTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Class-wide log tag; onPostExecute declares a local TAG that shadows it.
     */
    private static String TAG = StringDecoder.decode("ScKit-7dc04dc13011407563e77591c4aa02e3", "ScKit-519bc2edc258b214");
    private Context context;
    private String[] urls;

    public DownloadImageTask(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // The first IOException, including one from a malformed URL, ends the whole loop.
            // Later URLs are not fetched, files already written stay in the cache, and the task
            // reports false.
            for (int i = 0; i < urls.length; i++) {
                String url = urls[i];
                URL imageUrl = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) imageUrl.openConnection();
                // The stream is closed before the finally block disconnects, so each connection is
                // released even when reading or writing throws.
                try (InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream())) {
                    File cacheDir = context.getCacheDir();
                    getFileExtension(url);
                    // The name depends only on the index, so a rerun overwrites the same files.
                    // For example, the URL at index 2 always lands in the name built with 2.
                    File file = new File(cacheDir, StringDecoder.decode("ScKit-614addc6d20347de4f14a13fe6c44c86", "ScKit-519bc2edc258b214") + i + StringDecoder.decode("ScKit-ecb6eac99e3dd37b6a42cb7c88fbb470", "ScKit-519bc2edc258b214"));
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        // Copies in 1 KB chunks. Writing only bytesRead bytes means a short final
                        // chunk, such as 300 bytes, carries no stale bytes from the buffer.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                } finally {
                    urlConnection.disconnect();
                }
            }
            // This is reached only after every URL is saved. An empty array returns true at once
            // with nothing fetched.
            return true;
        } catch (IOException e) {
            String message = StringDecoder.decode("ScKit-02e89e0557e856f2acdd812d4d0eaae0a9ce409c9be1e1689529ed3411eefef3", "ScKit-e61923d7a6c5b15b") + e.getMessage();
            Log.e(StringDecoder.decode("ScKit-1123e4f4e128976d2c128f69145aef6e", "ScKit-e61923d7a6c5b15b"), message);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            String message = StringDecoder.decode("ScKit-35faea4f31b112ea149d2973d0b2731bb1265d442d5514ce9d2d32f0dca9e460", "ScKit-e61923d7a6c5b15b");
            String TAG = StringDecoder.decode("ScKit-1123e4f4e128976d2c128f69145aef6e", "ScKit-e61923d7a6c5b15b");
            Log.d(TAG, message);
            File cacheDir = context.getCacheDir();
            // Replace each previously cached image with the freshly downloaded one
            for (int i = 0; i < urls.length; i++) {
                File newFile = new File(cacheDir, StringDecoder.decode("ScKit-36aa37019d8cb912bc8f21cc6a08f269", "ScKit-e61923d7a6c5b15b") + i + StringDecoder.decode("ScKit-f1ec5fa5ca4eaec53f43ad1458359f51", "ScKit-e61923d7a6c5b15b"));
                File oldFile = new File(cacheDir, StringDecoder.decode("ScKit-f222b4e68915f48d70ef56df95b004d7", "ScKit-e61923d7a6c5b15b") + i + StringDecoder.decode("ScKit-f1ec5fa5ca4eaec53f43ad1458359f51", "ScKit-e61923d7a6c5b15b"));
                // renameTo is not promised to replace an existing target, so the old file is
                // removed first. A failed rename is logged and the loop moves on to the next
                // index.
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                if (newFile.renameTo(oldFile)) {
                    Log.d(TAG, StringDecoder.decode("ScKit-b8196ceeeb8411ee543d5f81c583ebd2", "ScKit-e61923d7a6c5b15b") + i + StringDecoder.decode("ScKit-51ebd8246d1778c6cde84ae8653b5ac09b31f29d1c89e76fea021f667d9e47ee", "ScKit-e61923d7a6c5b15b"));
                } else {
                    Log.e(TAG, StringDecoder.decode("ScKit-3a6e83e13141550bda811a7b5070e53495063c9a5e6683b0847c8c670d19c27b", "ScKit-e61923d7a6c5b15b") + i + StringDecoder.decode("ScKit-251057952b7f511ad0b59ba3ec1ce474", "ScKit-e61923d7a6c5b15b"));
                }
            }
        } else {
            Log.e(StringDecoder.decode("ScKit-1123e4f4e128976d2c128f69145aef6e", "ScKit-e61923d7a6c5b15b"), StringDecoder.decode("ScKit-ea5aa13b547dc20c394ee3b1d63b6e653ae5881839aebade3a12358637262ab7", "ScKit-e61923d7a6c5b15b"));
        }
    }

    /**
     * Returns the URL's tail from the last occurrence of a decoded separator, separator included.
     * It returns an empty string when the separator is absent or is the final character; for
     * example, a separator at index 9 of a 10-character URL yields an empty string.
     */
    private String getFileExtension(String url) {
        int lastDotIndex = url.lastIndexOf(StringDecoder.decode("ScKit-fc92053cdbaa17bf84f8f190520c726b", "ScKit-519bc2edc258b214"));
        if (lastDotIndex != -1 && lastDotIndex < url.length() - 1) {
            return url.substring(lastDotIndex);
        }
        return "";
    }
}
