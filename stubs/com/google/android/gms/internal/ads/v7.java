package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** The flag keys MiscHelpers reads. */
public class v7 {
    public static final r7 j7 = new r7();
    public static final r7 q5 = new r7();
    public static final r7 z2 = new r7();
    public static final r7 A2 = new r7();
    public static final r7 m7 = new r7();
}
