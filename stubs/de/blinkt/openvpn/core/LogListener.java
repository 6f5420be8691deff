package de.blinkt.openvpn.core;

/* Stand-in for ics-openvpn's log and byte-count listener (not served). */
public interface LogListener {
    void onLogLine(String line);

    void onByteCountChanged(long in, long out, long diffIn, long diffOut);
}
