/*
 * Carries one tunnel state string that run applies to OpenVPNActivity's views, so it must run on
 * the main thread; code is stored but not read. run first derives activity.connected from the
 * state and then sets the state text, the button label and the progress frame from it.
 */
package tasks;

import android.view.View;

import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.R;

/**
 * Shows a tunnel state on OpenVPNActivity (code 21): the state line, whether it is connected (the
 * start button then disconnects), and the progress frame while it is neither connected nor off.
 */
public final class StatusRunnable implements Runnable {
    public static final String CONNECTED = "CONNECTED";
    public static final String OFF = "NOPROCESS";

    public final int code;
    public final OpenVPNActivity activity;
    public final String state;

    public StatusRunnable(int code, OpenVPNActivity activity, String state) {
        this.code = code;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void run() {
        // connected is written before the label that reads it. ButtonClickListener code 1 uses the
        // same flag to choose between stopping and connecting.
        activity.connected = CONNECTED.equals(state);
        activity.subtitleText.setText(state);
        activity.startButton.setText(activity.connected ? R.string.vpn_disconnect : R.string.vpn_connect);
        // Matching is exact and case-sensitive: "CONNECTED" and "NOPROCESS" hide the frame, and
        // any other string, such as an intermediate state, shows it.
        activity.progressFrame.setVisibility(activity.connected || OFF.equals(state) ? View.GONE : View.VISIBLE);
    }
}
