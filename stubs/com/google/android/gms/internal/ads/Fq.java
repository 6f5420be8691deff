package com.google.android.gms.internal.ads;

import adsclient.Status;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A failure carrying an error code and a nested status. */
public class Fq extends Throwable {
    public int y;
    public Status z;
}
