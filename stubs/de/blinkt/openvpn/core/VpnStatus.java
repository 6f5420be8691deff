package de.blinkt.openvpn.core;

/* Stand-in for ics-openvpn's connection level (not served). */
public enum VpnStatus {
    LEVEL_CONNECTED, LEVEL_CONNECTING, LEVEL_NOTCONNECTED
}
