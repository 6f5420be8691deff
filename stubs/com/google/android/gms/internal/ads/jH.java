package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Holds the shared empty repeated field. */
public class jH {
    public static final GG B = new GG();
}
