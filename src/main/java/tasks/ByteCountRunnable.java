/*
 * Writes the tunnel's inbound and outbound byte totals into the VPN screen's info text. It touches
 * a view, so it must run on the main thread.
 */
package tasks;

import android.text.format.Formatter;

import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.R;

/** Shows the tunnel's byte totals on OpenVPNActivity (code 1). */
public final class ByteCountRunnable implements Runnable {
    public final OpenVPNActivity activity;
    public final long in;
    public final long out;
    public final int code;

    public ByteCountRunnable(OpenVPNActivity activity, long in, long out, int code) {
        this.activity = activity;
        this.in = in;
        this.out = out;
        this.code = code;
    }

    @Override
    public final void run() {
        // formatShortFileSize scales the raw counts into short, locale-formatted sizes before they
        // fill the vpn_bytes string.
        activity.infoText.setText(activity.getString(R.string.vpn_bytes,
                Formatter.formatShortFileSize(activity, in), Formatter.formatShortFileSize(activity, out)));
    }
}
