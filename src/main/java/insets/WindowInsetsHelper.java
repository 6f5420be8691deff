/*
 * prepareWindow lets content draw behind the system bars, and applyBarsBehavior makes hidden bars
 * reappear briefly after a swipe; both calls need API level 30.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/** Immersive-mode helpers for Android 11 and later. */
public final class WindowInsetsHelper {

    public static void prepareWindow(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void applyBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
