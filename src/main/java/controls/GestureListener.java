/*
 * Answers touch gestures on either player screen. Only a single tap does anything, and what it
 * does depends on the owner's class. onDown accepts every touch, while scroll, fling and long
 * press are declined or ignored.
 */
package controls;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.PlayStreamEPGActivity;

/** Gestures on the player screens; the owner's type and the code pick the action. */
public class GestureListener implements GestureDetector.OnGestureListener {
    public final Object owner;
    public final int code;

    public GestureListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (owner instanceof CatchupPlayerActivity) {
            // A tap opens the controls, as the center key does.
            CatchupPlayerActivity activity = (CatchupPlayerActivity) owner;
            // A tap while the controls are hidden shows them, focuses play/pause and schedules
            // them to hide again. A tap while they are shown changes nothing but is still
            // consumed.
            if (!activity.controlsFrame.isShown()) {
                activity.controlsFrame.setVisibility(View.VISIBLE);
                activity.playPauseBtn.requestFocus();
                activity.scheduleControlsHide();
            }
            return true;
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // 2: a tap opens the info overlay, as the center key does, unless the screen is locked.
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // The tap is consumed even on a locked screen, so it does not fall through to other
            // handlers.
            if (!activity.isLocked) activity.layoutControls();
            return true;
        }
        // Any other owner leaves the tap unconsumed.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
