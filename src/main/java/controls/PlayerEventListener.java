/*
 * Turns LibVLC player events into catch-up screen updates: buffering shows the progress bar,
 * playing hides it, and each time change moves the time bar and its label.
 */
package controls;

import android.view.View;

import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.util.Methods;

import org.videolan.libvlc.MediaPlayer;

/** LibVLC events of the catch-up player: the progress bar while buffering, the time bar as it plays. */
public class PlayerEventListener implements MediaPlayer.EventListener {
    public final CatchupPlayerActivity activity;

    public PlayerEventListener(CatchupPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.Buffering) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else if (event.type == MediaPlayer.Event.Playing) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else if (event.type == MediaPlayer.Event.TimeChanged && activity.mMediaPlayer != null) {
            // getTime is in milliseconds from where the current stream started, which is
            // startOffset seconds into the programme. With startOffset 600 and getTime 45000, the
            // position is 645 seconds.
            int position = activity.startOffset + (int) (activity.mMediaPlayer.getTime() / 1000);
            activity.timeSlider.setProgress(position);
            activity.stopTimeView.setText(Methods.formatSeconds(position));
        }
    }
}
