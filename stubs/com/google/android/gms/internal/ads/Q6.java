package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A stored ads message, kept as its bytes. */
public class Q6 {
    public final byte[] a;

    Q6(byte[] bytes) {
        this.a = bytes;
    }

    public static Q6 E(byte[] bytes) throws JG {
        if (bytes == null) {
            throw new JG("no message");
        }
        return new Q6(bytes);
    }
}
