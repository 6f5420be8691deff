package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A repeated field of a generated message. */
public class GG {
}
