/*
 * Keeps the catch-up screen's progress bar in step with ExoPlayer. The bar shows only in the
 * buffering state and hides on any other state and on errors, which are logged with the stream
 * URL.
 */
package controls;

import android.util.Log;
import android.view.View;

import com.galdano.seven.CatchupPlayerActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/** Shows the catch-up player's progress bar while ExoPlayer buffers the stream at url. */
public class PlayerListener implements Player.Listener {
    public final CatchupPlayerActivity activity;
    public final String url;

    public PlayerListener(CatchupPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        activity.progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The URL serves as the log message, so the failing stream can be identified in the log.
        Log.e("CatchupPlayer", url, error);
    }
}
