package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (ads are not rebuilt): an empty view that takes
 * the size and unit id and loads nothing.
 */
public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /** Load a request: no ad service here, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Empty, unlike the Mobile Ads SDK's, which pauses the banner's extra processing.
     */
    public void pause() {
    }

    public void resume() {
    }
}
