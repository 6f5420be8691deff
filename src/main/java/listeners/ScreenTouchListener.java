/*
 * Routes every touch on a multi-screen tile through the activity's GestureDetector.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.galdano.seven.MultiScreenActivityEXO;

/** A tap on a tile opens the menu of its slot (0-3). */
public class ScreenTouchListener implements View.OnTouchListener {
    public final MultiScreenActivityEXO activity;
    public final int slot;

    public ScreenTouchListener(MultiScreenActivityEXO activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector returns true on the up event only when it ends a tap, so a drag or long
        // press opens nothing. The slot is 0-based and openMenu takes 1 to 4, so slot 2 opens menu
        // 3.
        if (activity.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            ActionClickListener.openMenu(activity, slot + 1);
        }
        // Every event is consumed, so the tile's view gets no other touch handling.
        return true;
    }
}
