package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/*
 * Stand-in for ics-openvpn's tunnel service (not served). The tunnel is a device-level service and
 * is not rebuilt: binding hands out a VpnController whose stop reports the disconnected state.
 */
public class OpenVPNService extends Service {

    public class Control extends Binder implements VpnController {
        @Override
        public void setRunning(boolean running) {
            if (!running) {
                VpnHelper.updateState("NOPROCESS", "stopped", 0, VpnStatus.LEVEL_NOTCONNECTED);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Control();
    }
}
