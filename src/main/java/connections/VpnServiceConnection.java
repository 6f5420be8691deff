/*
 * Passes the bound service's binder to OpenVPNActivity as vpnService and clears the field when the
 * connection drops, so code using vpnService has to handle null.
 */
package connections;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galdano.seven.OpenVPNActivity;

import de.blinkt.openvpn.core.VpnController;

/** OpenVPNActivity's binding to the tunnel service (code 1): keeps the service's control. */
public final class VpnServiceConnection implements ServiceConnection {
    public final OpenVPNActivity activity;
    public final int code;

    public VpnServiceConnection(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return a VpnController binder; any other binder
        // type throws ClassCastException here.
        activity.vpnService = (VpnController) service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.vpnService = null;
    }
}
