package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A failure carrying an error code. */
public class Mo extends Throwable {
    public int y;
}
