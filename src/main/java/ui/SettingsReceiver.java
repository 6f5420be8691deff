/*
 * Handles the broadcasts the settings menu listens for, with behaviour chosen by the code given at
 * construction. Code 0 copies an intent extra into the static input field. Code 1 removes itself
 * and finishes the menu, leaving a flag on the activity that tells its teardown this receiver is
 * already gone.
 */
package ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdano.seven.SettingsMenuActivity;

import strings.StringDecoder;

/**
 * The settings menu's receivers. 0 (local): text typed on the remote goes into the open input
 * field. 1 (system-wide): closes the menu, and unregisters itself first so that onDestroy skips it.
 */
public final class SettingsReceiver extends BroadcastReceiver {
    public final SettingsMenuActivity activity;
    public final int code;

    public SettingsReceiver(SettingsMenuActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (code == 0) {
            // The extra RemoteKeyHandler puts the typed text under.
            String text = intent.getStringExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"));
            // inputText is a static on SettingsMenuActivity and is null when no input field is
            // open. A missing extra is ignored as well.
            if (SettingsMenuActivity.inputText != null && text != null)
                SettingsMenuActivity.inputText.setText(text);
        } else {
            // Unregistering a receiver twice throws IllegalArgumentException, so the flag is set
            // right after the only unregister here.
            activity.unregisterReceiver(this);
            activity.unregistered = true;
            activity.finish();
        }
    }
}
