/*
 * Handles the confirm button of two dialogs, and the owner's type picks which. On the backup
 * screen it closes the dialog and restores the backup whose code was typed in. On the reminders
 * screen it removes one reminder, saves the rest and reloads the list. first and second carry
 * values that depend on the owner: the dialog for the backup screen, and the reminder id and its
 * dialog for the reminders screen. The code field is stored but never read.
 */
package actions;

import android.app.Dialog;
import android.view.View;

import com.galdano.seven.BackupActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import api.ApiClient;

import model.ReminderItem;

import receivers.ReminderReceiver;

import strings.StringDecoder;

/** Confirm buttons of dialogs; the owner's type and the code pick the action. */
public final class CancelListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int code;

    public CancelListener(Object owner, Object first, Object second, int code) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (owner instanceof BackupActivity) {
            // Backup's restore dialog (dialog, its cancel button): restores the code typed in.
            BackupActivity activity = (BackupActivity) owner;
            ((Dialog) first).dismiss();
            // The typed code is read from the activity's static input field; SyncTask mode 1 trims
            // and upper-cases it to find the file, and the task runs on this thread.
            activity.backupService = new SyncTask(activity, 1, BackupActivity.input.getText().toString());
            activity.backupService.run();
        }
        if (owner instanceof ProgramRemindersActivity) {
            // Reminders' remove (3): the reminder with this id leaves the stored list, which is
            // then shown again, and its alarm is cancelled.
            ProgramRemindersActivity activity = (ProgramRemindersActivity) owner;
            // A copy is edited, so the activity's own reminders list is left unchanged here.
            ArrayList<Object> kept = new ArrayList<>(activity.reminders);
            // Alarms are cancelled before removeIf drops the entries, so every reminder sharing
            // this id has its alarm cancelled and is then removed.
            for (Object item : kept) {
                if (((ReminderItem) item).id.equals(first)) {
                    ReminderReceiver.cancel(activity, (ReminderItem) item);
                }
            }
            kept.removeIf(item -> ((ReminderItem) item).id.equals(first));
            // The remaining reminders are written back as JSON under the settings key and replace
            // the stored list. This happens before the dialog closes and the screen reloads.
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-9dd5a6d247d54ac32cf4f76917d887e2", "ScKit-f2d44c8f54031323"), new Gson().toJson(kept));
            ((Dialog) second).dismiss();
            activity.loadReminders();
        }
    }
}
