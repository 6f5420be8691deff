package org.videolan.libvlc.util;

/** Stand-in for LibVLC's device audio check: no device here asks for OpenSL ES. */
public class HWDecoderUtil {

    public enum AudioOutput { OPENSLES, AUDIOTRACK, ALL }

    /**
     * This stub always returns ALL, while LibVLC's checks the device model.
     */
    public static AudioOutput getAudioOutputFromDevice() {
        return AudioOutput.ALL;
    }
}
