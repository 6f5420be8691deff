package analytics;

import android.util.Log;

/* Stand-in for the measurement SDK's logger (analytics are not rebuilt): writes to the system log. */
public class Logger {

    public static class Channel {
        final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWithArg(String message, String arg) {
            Log.println(priority, "Measurement", message + " " + arg);
        }
    }

    public final Channel warn = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);
}
