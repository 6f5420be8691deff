/*
 * Watches the player screen's ad-break player and calls PlayStreamEPGActivity.stopPlayback when
 * that player ends or reports an error; any other owner is ignored.
 */
package listeners;

import com.galdano.seven.PlayStreamEPGActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/** The player screen's ad-break player (1): when the break ends or fails, the stream resumes. */
public final class ReadyListener implements Player.Listener {
    public final Object owner;
    public final int code;

    public ReadyListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only STATE_ENDED acts; the idle, buffering and ready states pass through untouched.
        if (owner instanceof PlayStreamEPGActivity && state == Player.STATE_ENDED) {
            PlayStreamEPGActivity.stopPlayback((PlayStreamEPGActivity) owner);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // A failure goes the same way as an ended break, whatever the error.
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity.stopPlayback((PlayStreamEPGActivity) owner);
        }
    }
}
