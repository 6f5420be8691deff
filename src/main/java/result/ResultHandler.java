/*
 * Forwards touches to the gesture detector of a catchup player or stream player screen and returns
 * the detector's result, which tells Android whether the touch was consumed.
 */
package result;

import android.view.MotionEvent;
import android.view.View;

import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.PlayStreamEPGActivity;

/** Touches on the player screens; the owner's type and the code pick the action. */
public class ResultHandler implements View.OnTouchListener {
    public final Object owner;
    public final int code;

    public ResultHandler(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (owner instanceof CatchupPlayerActivity) {
            // The main frame's touches go to the screen's gesture detector.
            return ((CatchupPlayerActivity) owner).gestureDetector.onTouchEvent(event);
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // 4: the overlay panel's touches go to the screen's gesture detector.
            return ((PlayStreamEPGActivity) owner).gestureDetector.onTouchEvent(event);
        }
        // Any other owner leaves the touch unconsumed, so the view's normal handling goes on.
        return false;
    }
}
