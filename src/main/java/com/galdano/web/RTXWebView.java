/*
 * WebView that loads a fixed address made of PanelUrl._panelUrl plus a decoded suffix, then slowly
 * scrolls itself toward the bottom after each page finishes. scrollToBottom, its repeating
 * runnable and stopScrolling share the handler and the isScrolling flag. The flag stops a second
 * call from starting a parallel loop.
 */
package com.galdano.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.PanelUrl;

import strings.StringDecoder;

public class RTXWebView extends WebView {

    private static final String DEFAULT_URL = PanelUrl._panelUrl + StringDecoder.decode("ScKit-f15d856e22ddddcee5e808c0d58b41dd", "ScKit-cdfc32e2dcef0ce7");
    private static final int SCROLL_DELAY = 100;
    private Handler handler;
    private boolean isScrolling = false;

    public RTXWebView(Context context) {
        super(context);
        init();
    }

    public RTXWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // When the page finishes loading, start auto-scrolling slowly
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);
        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        // Does nothing while a loop runs; after stopScrolling, or once the bottom is reached, a
        // call starts a new loop.
        if (!isScrolling) {
            // Every tick goes through this handler, bound to the calling thread's looper, so
            // stopScrolling removes the first tick too.
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scroll WebView down by a small amount
                    int scrollY = getScrollY();
                    int webHeight = getHeight();
                    // Content height is scaled into view pixels before comparing; with content
                    // 2000, viewport 800 and 1 pixel per 100 ms, reaching the bottom from 0 takes
                    // 1200 ticks, about 120 seconds.
                    int contentHeight = (int) (getContentHeight() * getScale());
                    if (scrollY + webHeight < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        // Clearing the flag lets the next onPageFinished start again.
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
