package org.videolan.libvlc;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for LibVLC's engine instance (the real library needs native code that can't load
 * here): it keeps the options it was made with, and whether it was released.
 */
public class LibVLC {
    public final List<String> options;
    private boolean released;

    /**
     * The context is unused and nothing loads here, while LibVLC's constructor loads its native
     * libraries.
     */
    public LibVLC(Context context, List<String> options) {
        this.options = options;
    }

    public void release() {
        if (released) throw new IllegalStateException("released twice");
        released = true;
    }
}
