/*
 * Passes ExoPlayer callbacks on to PlayStreamEPGActivity fields and methods; for any other owner
 * type every callback does nothing, and code is stored but never read here. State changes drive
 * isLoading, the loading bar and the seek bar's range, or start the next series episode at the
 * end. Errors clear isLoading and reveal errorLayout. Track changes re-tag the buttons whose tags
 * ButtonClickListener codes 0 and 1 read.
 */
package tasks;

import android.view.View;

import com.galdano.seven.PlayStreamEPGActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import strings.StringDecoder;
import text.StringUtils;

/**
 * The player screen's ExoPlayer events: the loading bar follows buffering, the seek bar takes the
 * duration in seconds, a finished series episode moves on to the next one, an error shows the
 * error layout, and new tracks re-tag the track buttons.
 */
public final class PlaybackEventListener implements Player.Listener {
    public final Object owner;
    public final int code;

    public PlaybackEventListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // isLoading is true only while buffering; every other state, including ready, ended
            // and idle, clears it, and INVISIBLE keeps the bar's space in the layout.
            activity.isLoading = state == Player.STATE_BUFFERING;
            activity.loadingBar.setVisibility(activity.isLoading ? View.VISIBLE : View.INVISIBLE);
            if (state == Player.STATE_READY && activity.exoPlayer.getDuration() > 0) {
                // The seek bar counts whole seconds: a duration of 5,430,250 ms gives a max of
                // 5430. A duration of zero or below, such as an unset one, skips this and leaves
                // the previous max.
                activity.seekBar.setMax((int) (activity.exoPlayer.getDuration() / 1000L));
            } else if (state == Player.STATE_ENDED && StringUtils.matches(StringDecoder.decode("ScKit-613bc1834887fc0b2b930ab5ea267806", "ScKit-8bde3525f89a4c5d"),
                    StringDecoder.decode("ScKit-d5b2c4c7631a0ebb50091052a764c76f", "ScKit-8bde3525f89a4c5d"), StringDecoder.decode("ScKit-7bff0466612e1bbed90886909ddafc4d", "ScKit-8bde3525f89a4c5d"))) {
                // The content-type setting reportProgress reads says a series plays.
                activity.playNextEpisode();
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // Only the flag is cleared here; loadingBar's visibility is changed only by
            // onPlaybackStateChanged.
            activity.isLoading = false;
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        if (owner instanceof PlayStreamEPGActivity) {
            ((PlayStreamEPGActivity) owner).tagTrackButtons();
        }
    }
}
