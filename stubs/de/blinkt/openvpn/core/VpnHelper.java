package de.blinkt.openvpn.core;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for ics-openvpn's status hub (not served): keeps the registered listeners and hands
 * each reported state to them.
 */
public class VpnHelper {

    static final List<LogListener> logListeners = new ArrayList<>();
    static final List<StateListener> stateListeners = new ArrayList<>();
    static boolean locked;

    public static synchronized void registerListener(LogListener listener) {
        logListeners.add(listener);
    }

    public static synchronized void unregisterListener(LogListener listener) {
        logListeners.remove(listener);
    }

    public static synchronized void registerStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static synchronized void unregisterStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    /** Whether the profiles are locked against editing; nothing locks them here. */
    public static boolean isLocked() {
        return locked;
    }

    public static synchronized void updateState(String state, String message, int progress, VpnStatus level) {
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.onStateChanged(state, message, progress, level, null);
        }
    }

}
