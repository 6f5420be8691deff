package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Request info attached to an error status. */
public class Gq {
    public String c;
    public String d;
    public String e;
}
