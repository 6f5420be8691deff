/*
 * WebView that, on construction, turns transparent, enables JavaScript and loads one fixed address
 * made of PanelUrl._panelUrl plus a decoded suffix. Every constructor funnels into the same init.
 */
package com.galdano.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.PanelUrl;

import strings.StringDecoder;

public class RTXAdsView extends WebView {

    /**
     * Computed once when the class loads, so every instance loads the same address.
     */
    private static final String DEFAULT_URL = PanelUrl._panelUrl + StringDecoder.decode("ScKit-bd0836d5ea56e17b9685c8cedcdf1ccf", "ScKit-e70b4af497360725");
    private static final int SCROLL_DELAY = 100;
    private Handler handler;
    private boolean isScrolling = false;

    public RTXAdsView(Context context) {
        super(context);
        init();
    }

    public RTXAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);
        Animation fadeIn = new AlphaAnimation(0, 1);
        // With a zero duration, the 0-to-1 alpha animation jumps straight to fully opaque when a
        // page finishes.
        fadeIn.setDuration(0);
        // Set before loadUrl so that the first page's finish event reaches this client.
        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(fadeIn);
            }
        });
        loadUrl(DEFAULT_URL);
    }


}
