/*
 * Handles the catch-up player's two sliders. Dragging the time bar only updates the time label;
 * releasing it stores the position and restarts playback there through ControlsTask. The volume
 * slider sets whichever player exists, ExoPlayer first.
 */
package controls;

import android.widget.SeekBar;

import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.util.Methods;

/** The catch-up player's sliders: 0 the time bar (seconds into the programme), 1 the volume. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CatchupPlayerActivity activity;
    public final int code;

    public SeekBarListener(CatchupPlayerActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as PlayerEventListener moving the time bar, are ignored here.
        if (!fromUser) {
            return;
        }
        if (code == 0) {
            activity.stopTimeView.setText(Methods.formatSeconds(progress));
        } else if (activity.exoPlayer != null) {
            // ExoPlayer takes a volume from 0 to 1, so progress 50 becomes 0.5; LibVLC below takes
            // the value unchanged.
            activity.exoPlayer.setVolume(progress / 100f);
        } else if (activity.mMediaPlayer != null) {
            activity.mMediaPlayer.setVolume(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /** A released time bar plays the programme again from the chosen second. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (code == 0) {
            // The position is kept at 1 or more, so releasing the bar at 0 restarts playback from
            // second 1.
            activity.seekPosition = Math.max(1, seekBar.getProgress());
            new ControlsTask(activity, 0).run();
        }
    }
}
