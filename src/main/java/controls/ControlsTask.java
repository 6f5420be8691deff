/*
 * Runs one of two deferred actions on the catch-up player, chosen by code: restart playback at the
 * seek position, or hide the controls and volume frames.
 */
package controls;

import android.view.View;

import com.galdano.seven.CatchupPlayerActivity;

/** Delayed work of the catch-up player: 0 plays from the chosen position, 1 hides the controls. */
public class ControlsTask implements Runnable {
    public final CatchupPlayerActivity activity;
    public final int code;

    public ControlsTask(CatchupPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 0) {
            // The chosen position becomes the offset that PlayerEventListener adds to the player's
            // time, so the time bar keeps counting seconds into the programme.
            activity.startOffset = activity.seekPosition;
            activity.startPlayback(activity.startDate);
        } else {
            activity.controlsFrame.setVisibility(View.GONE);
            activity.volumeFrame.setVisibility(View.GONE);
            // Focus moves to the main frame so key input is not left on a hidden control.
            activity.mainFrame.requestFocus();
        }
    }
}
