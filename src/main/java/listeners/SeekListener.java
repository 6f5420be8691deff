/*
 * Applies the player screen's seek and volume bars to whichever player is running, trying
 * exoPlayer first and then mediaPlayer.
 */
package listeners;

import android.widget.SeekBar;

import com.galdano.seven.PlayStreamEPGActivity;

/**
 * The player screen's bars, moved by the user: 0 seeks (the bar counts seconds), 1 and 2 set the
 * volume (the bars count percent) and restart the panels' hide countdown.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int code;

    public SeekListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as the bar following playback, are ignored, so only the
        // user's drags reach the player.
        if (!fromUser || !(owner instanceof PlayStreamEPGActivity)) return;
        PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
        if (code == 0) {
            // Seconds become milliseconds. The long literal keeps the product from overflowing
            // int: 3,000,000 s is 3,000,000,000 ms, which is more than Integer.MAX_VALUE.
            if (activity.exoPlayer != null) activity.exoPlayer.seekTo(progress * 1000L);
            else if (activity.mediaPlayer != null) activity.mediaPlayer.setTime(progress * 1000L);
        } else {
            // ExoPlayer takes 0.0 to 1.0, so 75 becomes 0.75; mediaPlayer is given the percent
            // unchanged.
            if (activity.exoPlayer != null) activity.exoPlayer.setVolume(progress / 100.0F);
            else if (activity.mediaPlayer != null) activity.mediaPlayer.setVolume(progress);
            // Only volume changes restart the countdown; seeking does not.
            activity.resetHideTimer();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
