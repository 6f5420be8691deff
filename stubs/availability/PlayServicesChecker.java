package availability;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check (not rebuilt): there are no Play
 * services here, so check answers 1 (service missing); 0 would mean available.
 */
public class PlayServicesChecker {
    public static final PlayServicesChecker instance = new PlayServicesChecker();
    public static int minVersion = 0;

    public int check(Context context, int minimumVersion) {
        return 1;
    }
}
