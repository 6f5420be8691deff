/*
 * One object serves two libraries: ExoPlayer asks it for an ads loader, and Volley reports failed
 * requests to it. getAdsLoader returns the player screen's adsLoader field when the owner is a
 * PlayStreamEPGActivity, and null for any other owner.
 */
package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galdano.seven.PlayStreamEPGActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ads.AdsLoader;

/**
 * Hands ExoPlayer the player screen's ads loader for every item that carries an ad tag. As a
 * request's error listener (OpenVPNActivity's public-address check, 9) it logs the failure.
 */
public final class ErrorListener implements AdsLoader.Provider, Response.ErrorListener {
    public final Object owner;

    public ErrorListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        return owner instanceof PlayStreamEPGActivity ? ((PlayStreamEPGActivity) owner).adsLoader : null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The owner's toString names the request in the warning, and the error is logged together
        // with its stack trace.
        Log.w("ErrorListener", "request " + owner + " failed", error);
    }
}
