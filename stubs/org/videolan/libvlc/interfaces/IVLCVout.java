package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

/** Stand-in for LibVLC's video output: the view a player draws into and its size. */
public interface IVLCVout {
    void setVideoView(SurfaceView view);

    void attachViews();

    void detachViews();

    void setWindowSize(int width, int height);
}
