/*
 * Moves the catch-up player's time bar along with playback. run reads the player position, adds
 * the programme's start offset, updates the slider and the time label, and posts itself again one
 * second later. The loop stops once exoPlayer is null, because then nothing more is posted.
 */
package androidx.leanback.widget;

import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.util.Methods;

/**
 * The catch-up player's progress updater: once a second, the position in the programme goes to
 * the time bar.
 */
public class ProgramProgressUpdater implements Runnable {
    public final CatchupPlayerActivity activity;

    public ProgramProgressUpdater(CatchupPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.exoPlayer != null) {
            // The position is in whole seconds: a player at 95,400 ms with a startOffset of 600
            // gives 695.
            int position = activity.startOffset + (int) (activity.exoPlayer.getCurrentPosition() / 1000);
            activity.timeSlider.setProgress(position);
            activity.stopTimeView.setText(Methods.formatSeconds(position));
            activity.seekHandler.postDelayed(this, 1000);
        }
    }
}
