package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A nested message type named in II's field table. */
public class GI {
}
