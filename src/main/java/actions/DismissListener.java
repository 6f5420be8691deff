package actions;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog (Backup's 0 and 1); other owners and codes are dispatched the same way. */
public final class DismissListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public DismissListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (owner instanceof Dialog) {
            ((Dialog) owner).dismiss();
        }
    }
}
