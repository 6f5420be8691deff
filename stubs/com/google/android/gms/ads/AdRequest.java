package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads request and its builder (ads are not rebuilt).
 */
public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    /** The request builder; kind is the number the app builds it with. */
    public static class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
