package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import L2.f_2;
import L2.g_2;

/**
 * Stand-in for the Google Mobile Ads banner view (ads are not rebuilt): an empty view that takes
 * the size and unit id and loads nothing.
 */
public class AdView extends View {
    public g_2 adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** Load a request: no ad service here, so nothing is shown. */
    public void b(f_2 request) {
    }

    /** Pause. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }
}
