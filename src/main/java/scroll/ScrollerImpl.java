/*
 * A LinearSmoothScroller whose direction comes from the layout manager it is given, and whose
 * speed is set by MILLISECONDS_PER_INCH.
 */
package scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of ORPlayerSpeedyLinearLayoutManager (code 3): aims at the target through the
 * layout manager and covers an inch in MILLISECONDS_PER_INCH, five times faster than the default
 * 25 ms.
 */
public class ScrollerImpl extends LinearSmoothScroller {

    public static final float MILLISECONDS_PER_INCH = 5f;

    public final int code;
    public final LinearLayoutManager layoutManager;

    public ScrollerImpl(int code, Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.code = code;
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // The layout manager gives the direction toward the target, so the scroller knows which
        // way to move before the target row is laid out.
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel is 5 ms divided by the screen's dots per inch: at 320 dpi that is
        // 0.015625 ms, so 1000 pixels take about 16 ms.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }
}
