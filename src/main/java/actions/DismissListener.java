/*
 * Acts as both a click listener and a dialog dismiss listener. A click closes the owner when it is
 * a Dialog, and a dismissal moves the focus to the config form's path field. The two callbacks
 * share only the owner and the code, and onClick ignores the code.
 */
package actions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.galdano.seven.OpenVPNAddConfigActivity;

/**
 * Closes a dialog (Backup's 0 and 1); other owners and codes are dispatched the same way. 22: the
 * config form's file picker was closed, so the path field, which holds the file picked, takes the
 * focus.
 */
public final class DismissListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final Object owner;
    public final int code;

    public DismissListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // A click does nothing when the owner is not a Dialog.
        if (owner instanceof Dialog) {
            ((Dialog) owner).dismiss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both the owner's type and code 22 must match; every other dismissal is ignored.
        if (owner instanceof OpenVPNAddConfigActivity && code == 22) {
            ((OpenVPNAddConfigActivity) owner).pathInput.requestFocus();
        }
    }
}
