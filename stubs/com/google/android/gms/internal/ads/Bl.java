package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A Vorbis comment header: the vendor name and the comments. */
public class Bl {
    public final String a;
    public final String[] b;

    public Bl(String vendor, String[] comments) {
        this.a = vendor;
        this.b = comments;
    }
}
