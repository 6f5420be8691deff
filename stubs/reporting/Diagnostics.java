package reporting;

import android.util.Log;

/* Stand-in for the ads SDK's error reporting (ads are not rebuilt): writes to the system log. */
public class Diagnostics {
    public static final Diagnostics INSTANCE = new Diagnostics();

    public final Logger logger = new Logger();

    public static class Logger {
        public void error(String message, Throwable error) {
            Log.e("Ads", message, error);
        }
    }
}
