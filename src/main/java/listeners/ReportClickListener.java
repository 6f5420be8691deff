/*
 * Holds the settings screen, an action string, the dialog and a code. A click dismisses the dialog
 * and does nothing else.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.galdano.seven.SettingsMenuActivity;

/** OK button of the settings menu's message dialog: closes it. */
public final class ReportClickListener implements View.OnClickListener {
    public final SettingsMenuActivity activity;
    public final String action;
    public final AlertDialog dialog;
    public final int code;

    public ReportClickListener(SettingsMenuActivity activity, String action, AlertDialog dialog, int code) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
