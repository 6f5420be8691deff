/*
 * Closes the recording dialog for any code. Only code 3 then reopens it through
 * ChannelLoadTask.openSchedule, which fills it again from the screen's stored date and time
 * fields.
 */
package handlers;

import android.app.AlertDialog;
import android.view.View;

import com.galdano.seven.ChannelPickerActivity;

/** The recording dialog's cancel (2) and retry (3): both close it, retry opens it afresh. */
public final class DismissClickListener implements View.OnClickListener {
    public final ChannelPickerActivity activity;
    public final AlertDialog dialog;
    public final int code;

    public DismissClickListener(ChannelPickerActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (code == 3) {
            ChannelLoadTask.openSchedule(activity);
        }
    }
}
