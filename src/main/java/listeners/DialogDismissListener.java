/*
 * Dismisses the AlertDialog it was built with on every click of its view, whatever the code.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes its dialog when the button is clicked.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int code;

    public DialogDismissListener(AlertDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
