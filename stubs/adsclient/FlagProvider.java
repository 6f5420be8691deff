package adsclient;

import com.google.android.gms.internal.ads.r7;
import com.google.android.gms.internal.ads.v7;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the ads SDK's flag store (ads are not rebuilt): every flag MiscHelpers reads, off. */
public class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    public final Map<r7, Object> flags = new HashMap<>();

    FlagProvider() {
        flags.put(v7.j7, 0);
        flags.put(v7.m7, 0);
        flags.put(v7.q5, false);
        flags.put(v7.z2, false);
        flags.put(v7.A2, false);
    }
}
