package com.google.android.gms.internal.ads;

/* Stand-in for a Google Mobile Ads SDK internal type (play-services-ads is not served; ads are not rebuilt). Called members only. */
/** A message that could not be parsed. */
public class JG extends Exception {
    public JG(String message) {
        super(message);
    }
}
