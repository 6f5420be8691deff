/*
 * Runs the parental lock's PIN prompts. showPinDialog reads the status preference to choose
 * between setting a new PIN and entering the current one, and stores the text fields it builds in
 * ParentalControlActivity's static pinField and confirmPinField. It then hands the OK button a
 * listener carrying the matching code. That listener replaces the button's default one, so a
 * failed check keeps the dialog open and only onClick dismisses it. A success rewrites the
 * preference and recreates the activity. Because the fields are shared statics, onClick always
 * reads those of the most recently built dialog.
 */
package ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.R;

import strings.StringDecoder;

/**
 * The parental lock's PIN dialogs. The status preference holds the PIN while the lock is on, and
 * the "unprotected" value otherwise. 0 sets a new PIN, 1 checks the PIN to unlock, 2 closes a
 * message.
 */
public final class PinDialogListener implements View.OnClickListener {
    public final ParentalControlActivity activity;
    public final AlertDialog dialog;
    public final int code;

    public PinDialogListener(ParentalControlActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    /** Asks for a new PIN twice when the lock is off, or for the PIN when it is on. */
    public static void showPinDialog(ParentalControlActivity activity) {
        // A missing preference reads as null, which never equals the unprotected value, so with
        // nothing stored the dialog asks for an existing PIN rather than a new one.
        boolean locking = unprotected().equals(activity.prefs.getString(statusKey(), null));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ParentalControlActivity.pinField = new EditText(activity);
        ParentalControlActivity.pinField.setHint(R.string.pin_hint);
        layout.addView(ParentalControlActivity.pinField);
        // Reset on every call so that a confirm field from an earlier locking dialog is not left
        // in place. Only code 0 reads it, and code 0 is chosen only when the field was just
        // created.
        ParentalControlActivity.confirmPinField = null;
        if (locking) {
            ParentalControlActivity.confirmPinField = new EditText(activity);
            ParentalControlActivity.confirmPinField.setHint(R.string.pin_confirm_hint);
            layout.addView(ParentalControlActivity.confirmPinField);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(layout)
                .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.CANCEL, null).show();
        // getButton returns the button only once the dialog is shown, so the listener is attached
        // after show(). Locking gets code 0 and unlocking gets code 1.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PinDialogListener(activity, alertDialog, locking ? 0 : 1));
    }

    static String statusKey() {
        return StringDecoder.decode("ScKit-b08e34abb9c57b80eb39d8df42426889", "ScKit-ab25c99dbbdeac07");
    }

    static String unprotected() {
        return StringDecoder.decode("ScKit-f45121aadca44be13e7ba182139db5c1", "ScKit-ab25c99dbbdeac07");
    }

    @Override
    public final void onClick(View view) {
        if (code == 2) {
            dialog.dismiss();
            return;
        }
        String pin = ParentalControlActivity.pinField.getText().toString();
        if (code == 0) {
            // For example, "1234" typed twice is stored. "1234" against "1243", or two empty
            // fields, shows the mismatch message and leaves the dialog open for another try.
            if (pin.isEmpty() || !pin.equals(ParentalControlActivity.confirmPinField.getText().toString())) {
                ParentalControlActivity.showMessage(activity, activity.getString(R.string.pin_mismatch));
                return;
            }
            // Any stored value other than the unprotected one counts as locked, so writing the PIN
            // itself under the status key turns the lock on.
            activity.prefs.edit().putString(statusKey(), pin).apply();
        } else {
            if (!pin.equals(activity.prefs.getString(statusKey(), null))) {
                ParentalControlActivity.showMessage(activity, activity.getString(R.string.pin_wrong));
                return;
            }
            activity.prefs.edit().putString(statusKey(), unprotected()).apply();
        }
        dialog.dismiss();
        // Recreating rebuilds the screen from the preference just written.
        activity.recreate();
    }
}
