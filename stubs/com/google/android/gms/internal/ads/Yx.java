package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** The ads SDK's stored state; nothing is stored here, so resets have nothing to clear. */
public class Yx {
    public static Yx f(Context context) throws IOException {
        return new Yx();
    }

    public void g() {
    }

    public void d(boolean clear) {
    }
}
