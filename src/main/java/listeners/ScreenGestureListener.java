/*
 * Gesture callbacks for the multi-screen's GestureDetector, which ScreenTouchListener feeds with
 * every touch event on a tile.
 */
package listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galdano.seven.MultiScreenActivityEXO;

/** Tells taps on the multi-screen's tiles from other touches. */
public class ScreenGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MultiScreenActivityEXO activity;
    public final int code;

    public ScreenGestureListener(MultiScreenActivityEXO activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
