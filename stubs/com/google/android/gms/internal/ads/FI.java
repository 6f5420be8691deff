package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Enum verifier of one message field. */
public class FI {
    public static final FI a = new FI();
}
