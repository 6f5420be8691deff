package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Enum verifier of one message field. */
public class HI {
    public static final HI a = new HI();
}
