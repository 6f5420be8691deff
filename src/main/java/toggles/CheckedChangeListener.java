/*
 * Writes the switch state into the activity's prefs as a string on every change; code is kept but
 * not read. Checked stores a decoded marker and unchecked stores an empty string, so the two
 * states differ only in that value. apply() writes asynchronously and never blocks the main
 * thread.
 */
package toggles;

import android.widget.CompoundButton;

import com.galdano.seven.OpenVPNActivity;

import strings.StringDecoder;

/** OpenVPNActivity's auto-connect switch (code 3): stores its state where onCreate restores it. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OpenVPNActivity activity;
    public final int code;

    public CheckedChangeListener(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.prefs.edit().putString(StringDecoder.decode("ScKit-aa401d1d68d428e3ee15ff64b1fa373f", "ScKit-387bfcb499a9017a"),
                isChecked ? StringDecoder.decode("ScKit-1c9a6a5da0567b5f32c58e9a2fcf1c2d", "ScKit-700e39389b03ef05") : "").apply();
    }
}
