/*
 * Maps a backup screen button, chosen by code, to a backup run, a restore prompt or closing the
 * screen.
 */
package actions;

import android.view.View;

import com.galdano.seven.BackupActivity;
import com.galdano.seven.R;

/** Backup screen buttons: 0 backs up, 1 asks for a code to restore, 2 closes the screen. */
public final class BackupButtonListener implements View.OnClickListener {
    public final BackupActivity activity;
    public final int code;

    public BackupButtonListener(BackupActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            // The new task is kept on the activity and run at once on the calling thread, which
            // for a click is the main thread, so the file and database work finishes before
            // onClick returns. The shortCode names the backup file.
            activity.backupService = new SyncTask(activity, 0, activity.shortCode);
            activity.backupService.run();
        } else if (code == 1) {
            activity.showInputDialog(activity.getString(R.string.restore_title), activity.getString(R.string.restore_code));
        } else {
            // Any code other than 0 and 1 closes the screen.
            activity.finish();
        }
    }
}
