package analytics;

import android.content.Context;

/* Stand-in for the measurement SDK's service singleton (analytics are not rebuilt): only its logger. */
public class MeasurementService {

    private static MeasurementService instance;

    public final Logger logger = new Logger();

    public static synchronized MeasurementService getInstance(Context context, Object options, Long initTime) {
        if (instance == null) {
            instance = new MeasurementService();
        }
        return instance;
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
