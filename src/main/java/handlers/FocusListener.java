/*
 * Scales a focused button to 110% and back to full size when it loses focus, but only when the
 * owner is the home or the login screen. For any other owner, focus changes do nothing, and the
 * code never changes the result.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.LoginActivity;

/**
 * Focus handler of a screen's buttons; the code names the button.
 */
public class FocusListener implements View.OnFocusChangeListener {
    public final Activity owner;
    public final int code;

    public FocusListener(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (owner instanceof CategoriesActivity || owner instanceof LoginActivity) {
            // Every home button, and the login screen's back and portal buttons, grows a little
            // while it has the focus.
            float scale = hasFocus ? 1.1f : 1.0f;
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
