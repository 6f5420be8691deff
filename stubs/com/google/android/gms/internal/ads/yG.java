package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Base of the ads SDK's generated messages: keeps each type's default instance. */
public abstract class yG {

    static final Map<Class<?>, yG> defaults = new HashMap<>();

    public static void o(Class<?> type, yG defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    public abstract Object s(int methodToInvoke, yG message);
}
