/*
 * Runnable that, for any mode except 0, dismisses the static progress dialog held by
 * EPGActivityXMLTV if it is showing; mode 0 does nothing.
 */
package epg;

import com.galdano.seven.epg.EPGActivityXMLTV;

public final class DismissRunnable implements Runnable {
    public final int mode;

public DismissRunnable(int mode) {
        this.mode = mode;
    }

    @Override
public final void run() {
        switch (mode) {
            case 0:
                // Mode 0 does nothing.
                break;

            default:
                // Dismissal only happens while the dialog is visible.
                if (EPGActivityXMLTV.progressDialog.isShowing()) {
                    EPGActivityXMLTV.progressDialog.dismiss();
                }
                break;
        }
    }
}
