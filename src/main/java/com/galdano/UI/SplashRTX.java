package com.galdano.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.PanelUrl;
import com.galdano.seven.SplashActivity;
import com.galdano.Setting.Prefs;

import strings.StringDecoder;

/**
 * Splash screen that fetches one value from the panel address off the main thread, stores it in
 * preferences, then starts SplashActivity.
 */
public class SplashRTX extends Activity {
    // Native library backing the native methods below
    static {
        System.loadLibrary(StringDecoder.decode("ScKit-11eb81da6c3e80c7757eb56bdad2860e", "ScKit-18c4767cdf323006"));
    }
    public static native String nativeDecrypt(String arg);
    public native String performHttpsGet(String urlString);
    public static String _qgdrndckndjdkde = "";
    public static String _sdgbfsljsbdf;
    private static Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624626);
        // Kept in a static field so the delayed runnable in onPostExecute can start the next
        // activity from it.
        context = SplashRTX.this;
        new HttpsGetTask().execute(PanelUrl._panelUrl);
    }
    public static native String nativeDecryptName(String arg);
    private class HttpsGetTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread, and whatever the native call returns, null included, is
            // handed to onPostExecute unchanged.
            return performHttpsGet(params[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread; the response is stored before the next screen is scheduled,
            // in that order.
            Prefs.putString(StringDecoder.decode("ScKit-0cc0615daaf86a2d4f6685408dd1c818", "ScKit-1130af663427ad2d"), result);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(new Intent(context, SplashActivity.class));
                }
            }, 1);
        }
    }
}
