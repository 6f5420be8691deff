package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** Details of an error status: the request it came from. */
public class Pi {
    public final String a;
    public final String b;
    public final Gq c;
    public final String d;
    public final String e;

    public Pi(String a, String b, Gq c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
