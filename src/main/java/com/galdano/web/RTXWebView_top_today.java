/*
 * WebView that loads a fixed address made of PanelUrl._panelUrl plus a decoded suffix and, after
 * each page finishes, scrolls down one pixel per SCROLL_DELAY milliseconds until the bottom of the
 * view reaches the bottom of the content. The isScrolling flag and handler tie scrollToBottom, its
 * repeating runnable and stopScrolling together, and the flag prevents overlapping loops.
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

public class RTXWebView_top_today extends WebView {

    private static final String DEFAULT_URL = PanelUrl._panelUrl + StringDecoder.decode("ScKit-51fabf5bd01c95d8a2ca5f812187da3b864fd1b172c634ce59ead408677944d9", "ScKit-e4c1cbe8ff5ee42c");
    private static final int SCROLL_DELAY = 100;
    private Handler handler;
    private boolean isScrolling = false;

    public RTXWebView_top_today(Context context) {
        super(context);
        init();
    }

    public RTXWebView_top_today(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RTXWebView_top_today(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Ignored while a loop is active; once stopped or finished, a call begins again.
        if (!isScrolling) {
            // Every tick, the first included, is posted on this handler, tied to the calling
            // thread's looper, so stopScrolling removes them all.
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scroll WebView down by a small amount
                    int scrollY = getScrollY();
                    int webHeight = getHeight();
                    int contentHeight = (int) (getContentHeight() * getScale());
                    // Content height is in unscaled units and is multiplied by the scale; at 1500
                    // × 1.5 = 2250 with a 750-pixel view, ticks continue until scrollY reaches
                    // 1500.
                    if (scrollY + webHeight < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        // Resetting the flag at the bottom lets a later page load restart
                        // scrolling.
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                // Null argument clears every queued tick of this handler, including one not yet
                // run.
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
