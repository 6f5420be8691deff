package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** The field table of a generated message: its default instance, layout and field entries. */
public class kH {
    public final yG defaultInstance;
    public final String info;
    public final Object[] objects;

    public kH(yG defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
