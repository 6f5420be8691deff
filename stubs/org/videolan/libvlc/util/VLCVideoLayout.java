package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for LibVLC's video frame: a plain FrameLayout that a player attaches to. */
public class VLCVideoLayout extends FrameLayout {
    /**
     * This stub adds no video surfaces, while LibVLC's layout inflates its own.
     */
    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
