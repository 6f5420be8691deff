package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnHelper;
import de.blinkt.openvpn.core.VpnStatus;

import strings.StringDecoder;

/*
 * Stand-in for ics-openvpn's launch screen (not served). The tunnel is a device-level service and
 * is not rebuilt: the profile named by the extra is looked up, and the states are reported to the
 * registered listeners (connecting, then no process; no process at once when the profile is
 * unknown). The extra's key is the launcher's own protected text.
 */
public class LaunchVPN extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(StringDecoder.decode("ScKit-11ee521c816f1597c04643a449f215172c80b74816c601a4375d74a04053fb0997a3affc2b6062be456ccd79729a6a5f", "ScKit-0490c05f0dd4708a"));
        VpnProfile profile = null;
        for (VpnProfile candidate : ProfileManager.getInstance(this).profiles.values()) {
            if (candidate.id.toString().equals(id)) {
                profile = candidate;
            }
        }
        // ics-openvpn's LaunchVPN asks for VPN permission and starts its service; here no service
        // starts and the screen closes after reporting.
        if (profile == null) {
            VpnHelper.updateState("NOPROCESS", "unknown profile", 0, VpnStatus.LEVEL_NOTCONNECTED);
        } else {
            VpnHelper.updateState("CONNECTING", profile.name, 0, VpnStatus.LEVEL_CONNECTING);
            VpnHelper.updateState("NOPROCESS", "no tunnel on this device", 0, VpnStatus.LEVEL_NOTCONNECTED);
        }
        finish();
    }
}
