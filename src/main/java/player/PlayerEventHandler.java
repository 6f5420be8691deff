/*
 * Handles VLC player events for the player screen, and acts only when its owner is a
 * PlayStreamEPGActivity. Buffering and Playing events set the screen's isLoading flag and the
 * loading bar's visibility together. The end of the media may start the next episode.
 */
package player;

import android.view.View;

import com.galdano.seven.PlayStreamEPGActivity;

import org.videolan.libvlc.MediaPlayer;

import strings.StringDecoder;
import text.StringUtils;

/**
 * The player screen's VLC events: the loading bar shows until the player plays, and a finished
 * series episode moves on to the next one, as PlaybackEventListener does for ExoPlayer.
 */
public final class PlayerEventHandler implements MediaPlayer.EventListener {
    public final Object owner;

    public PlayerEventHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // Buffering makes isLoading true and shows the bar, and Playing makes it false and
            // hides it, so the flag and the bar always agree; other event types don't touch
            // either.
            if (event.type == MediaPlayer.Event.Buffering || event.type == MediaPlayer.Event.Playing) {
                activity.isLoading = event.type == MediaPlayer.Event.Buffering;
                activity.loadingBar.setVisibility(activity.isLoading ? View.VISIBLE : View.INVISIBLE);
            } else if (event.type == MediaPlayer.Event.EndReached && StringUtils.matches(StringDecoder.decode("ScKit-613bc1834887fc0b2b930ab5ea267806", "ScKit-8bde3525f89a4c5d"),
                    StringDecoder.decode("ScKit-d5b2c4c7631a0ebb50091052a764c76f", "ScKit-8bde3525f89a4c5d"), StringDecoder.decode("ScKit-7bff0466612e1bbed90886909ddafc4d", "ScKit-8bde3525f89a4c5d"))) {
                // The content-type setting reportProgress reads says a series plays.
                activity.playNextEpisode();
            }
        }
    }
}
