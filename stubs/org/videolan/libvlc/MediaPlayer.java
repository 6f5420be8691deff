package org.videolan.libvlc;

import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Stand-in for LibVLC's player (no native decoder here): it keeps its media, volume, view and
 * play state, and reports state changes to its event listener. Nothing is decoded or drawn.
 */
public class MediaPlayer {

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int TimeChanged = 0x10b;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    private Media media;
    private EventListener listener;
    private boolean playing;
    private boolean released;
    private int volume = 100;
    private long time;
    private String aspectRatio;
    private float scale;
    private final Vout vout = new Vout();

    public MediaPlayer(LibVLC libVLC) {
    }

    public boolean setAudioDigitalOutputEnabled(boolean enabled) {
        return true;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Here Playing reaches the listener at once, on the caller's thread, before play returns,
     * while in LibVLC playback starts asynchronously and its events arrive later from the native
     * side.
     */
    public void play() {
        if (released) throw new IllegalStateException("released");
        playing = true;
        notify(Event.Playing);
    }

    public void pause() {
        playing = false;
        notify(Event.Paused);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int setVolume(int volume) {
        if (released) throw new IllegalStateException("released");
        this.volume = volume;
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Time never advances in this stub; only setTime changes it, and no Buffering, TimeChanged or
     * EndReached event is ever sent, unlike a playing LibVLC player.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The media's length; the stand-in reads no media, so it is 0, as for a live stream. */
    public long getLength() {
        return 0;
    }

    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        vout.layout = layout;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void release() {
        if (released) throw new IllegalStateException("released twice");
        playing = false;
        released = true;
        notify(Event.Stopped);
    }

    private void notify(int type) {
        if (listener != null) listener.onEvent(new Event(type));
    }

    private static final class Vout implements IVLCVout {
        SurfaceView view;
        VLCVideoLayout layout;
        int width, height;

        @Override
        public void setVideoView(SurfaceView view) {
            this.view = view;
        }

        @Override
        public void attachViews() {
        }

        @Override
        public void detachViews() {
            view = null;
        }

        @Override
        public void setWindowSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
