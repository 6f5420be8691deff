package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** The builder of a generated message. */
public class h7 {
    public final int a;
    public final int b;

    public h7(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
