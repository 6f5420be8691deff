/*
 * Sets the layout params to extend into the cutout on the short screen edges; the params take
 * effect only once they are applied to a window.
 */
package compat;

import android.view.WindowManager;

/** Lets the window draw into the display cutout area (Android 9 and later). */
public final class DisplayCutoutHelper {

    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
