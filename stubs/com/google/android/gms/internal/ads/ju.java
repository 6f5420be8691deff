package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Collects one result into its queue C. Ads are not rebuilt, so nothing posts one here. */
public class ju {
    public final Object C = new LinkedBlockingQueue<V3_2>();

    public ju(Context context, String first, String second) {
    }

    public static V3_2 b() {
        return new V3_2();
    }
}
