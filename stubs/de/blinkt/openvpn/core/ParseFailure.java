package de.blinkt.openvpn.core;

/* Stand-in for ics-openvpn's config parse error (not served). */
public class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
