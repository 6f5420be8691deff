package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for LibVLC's media item: the address and the options given to it. */
public class Media {
    public final Uri uri;
    public final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    /**
     * The body is empty in this stub, while LibVLC's adds decoder options to the media.
     */
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public Uri getUri() {
        return uri;
    }

    /** Drops the caller's hold on the media; a player it was set on keeps its own. */
    public void release() {
    }
}
