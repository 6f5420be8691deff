/*
 * Reacts to focus moving over the player screen's controls, and only when the owner is a
 * PlayStreamEPGActivity.
 */
package listeners;

import android.view.View;

import com.galdano.seven.PlayStreamEPGActivity;

/**
 * Focus on the player screen's controls: while the user moves over the overlay's controls (0-10)
 * its hide countdown starts again; the live button (11) shows its side panel only while focused.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int code;

    public FocusChangeListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // Code 11 reacts to both gaining and losing focus: the panel is fully opaque while
            // focused and fully transparent otherwise, so it stays laid out but is not seen.
            if (code == 11) {
                activity.leftPanel.setAlpha(hasFocus ? 1.0F : 0.0F);
            } else if (hasFocus) {
                activity.scheduleHandlers();
            }
        }
    }
}
