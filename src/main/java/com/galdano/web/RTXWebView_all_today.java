/*
 * WebView that loads a fixed address made of PanelUrl._panelUrl plus a decoded suffix, then slowly
 * scrolls down after every finished page load. A handler and an isScrolling flag are shared by
 * scrollToBottom, its self-reposting runnable and stopScrolling. While the flag is set, further
 * start calls are ignored, so only one loop runs at a time.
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

public class RTXWebView_all_today extends WebView {

    private static final String DEFAULT_URL = PanelUrl._panelUrl + StringDecoder.decode("ScKit-32dc023c8f089b91bad0b41fc37a87e769ae67eda061a491a995277e79808463", "ScKit-068ed8ab0613f4f5");
    private static final int SCROLL_DELAY = 100;
    private Handler handler;
    private boolean isScrolling = false;

    public RTXWebView_all_today(Context context) {
        super(context);
        init();
    }

    public RTXWebView_all_today(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXWebView_all_today(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Guard against overlapping loops; a repeated onPageFinished during scrolling is ignored.
        if (!isScrolling) {
            // Every tick is posted through this handler on the calling thread's looper, so
            // stopScrolling removes the first tick too.
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scroll WebView down by a small amount
                    int scrollY = getScrollY();
                    int webHeight = getHeight();
                    // Multiplying by the scale turns content height into view pixels; for example,
                    // 1000 × 2.0 = 2000, so with a 800-pixel view the loop stops at scrollY 1200.
                    int contentHeight = (int) (getContentHeight() * getScale());
                    if (scrollY + webHeight < contentHeight) {
                        scrollBy(0, 1);
                        // Reposts itself, giving one pixel every 100 ms, about 10 pixels per
                        // second.
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    /**
     * Removes every pending tick on the handler and clears the flag; calling it when idle changes
     * nothing.
     */
    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
