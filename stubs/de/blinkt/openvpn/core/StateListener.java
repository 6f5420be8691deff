package de.blinkt.openvpn.core;

import android.content.Intent;

/* Stand-in for ics-openvpn's state listener (not served). */
public interface StateListener {
    void onStateChanged(String state, String message, int progress, VpnStatus level, Intent intent);
}
