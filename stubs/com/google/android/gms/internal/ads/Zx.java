package com.google.android.gms.internal.ads;

import android.content.Context;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** The ads SDK's cache; nothing is cached here, so resets have nothing to clear. */
public class Zx {
    public final Entries f = new Entries();

    public static Zx g(Context context) {
        return new Zx();
    }

    public void h() {
    }

    public static class Entries {
        public void b(String key) {
        }
    }
}
