package de.blinkt.openvpn.core;

/* Stand-in for ics-openvpn's service control handed out when OpenVPNService is bound (not served). */
public interface VpnController {
    void setRunning(boolean running);
}
