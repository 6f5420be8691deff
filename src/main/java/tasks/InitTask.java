/*
 * Fetches the advertising id on whatever thread runs it and hands the id to the home screen's
 * saveValue on the main thread. The one-element arrays let the creator read the info and the id
 * afterwards.
 */
package tasks;

import android.util.Log;

import com.galdano.seven.CategoriesActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id on a worker thread (it may block) and saves it on the home screen.
 */
public class InitTask implements Runnable {
    public final CategoriesActivity activity;
    public final AdvertisingIdClient.Info[] results;
    public final String[] holder;
    public final int code;

    public InitTask(CategoriesActivity activity, AdvertisingIdClient.Info[] results, String[] holder, int code) {
        this.activity = activity;
        this.results = results;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            // getAdvertisingIdInfo must not run on the main thread and can throw when Play
            // services are unavailable. Any failure is only logged, and saveValue is not called.
            results[0] = AdvertisingIdClient.getAdvertisingIdInfo(activity);
            holder[0] = results[0].getId();
            activity.runOnUiThread(() -> activity.saveValue(holder[0]));
        } catch (Exception e) {
            Log.d("InitTask", String.valueOf(e.getMessage()));
        }
    }
}
