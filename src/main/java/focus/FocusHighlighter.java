/*
 * Grows a view to 110% on both axes while it has focus and returns it to full size when focus
 * leaves, so the control under the remote's focus stands out.
 */
package focus;

import android.app.Activity;
import android.view.View;

/** Enlarges a control of the multi-screen menus while it has focus. */
public class FocusHighlighter implements View.OnFocusChangeListener {
    public final Activity activity;
    public final int code;

    public FocusHighlighter(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
