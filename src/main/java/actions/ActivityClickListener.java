/*
 * Sends a button tap to one of several screens by testing the owner's runtime type in turn. Each
 * branch calls into that screen: it rebuilds a schedule, finishes, recreates, starts another
 * screen or toggles the layout. The code field is stored but onClick never reads it, so only the
 * owner's type decides what happens. The checks are separate ifs rather than else-ifs, so an owner
 * of more than one listed type would run every matching branch.
 */
package actions;

import android.view.View;

import com.galdano.seven.CatchupActivity;
import com.galdano.seven.MaintenanceActivity;
import com.galdano.seven.OpenVPNCountryListActivity;
import com.galdano.seven.updatecontents.EZServerUpdateContents;
import com.galdano.seven.updatecontents.M3UUpdateContents;

import android.app.Activity;

import android.content.Intent;

import com.galdano.seven.LoginActivity;
import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.PlayStreamEPGActivity;

/** Buttons of several screens; the owner's type and the code pick the action. */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * The screen the button belongs to, typed as Object so one listener class can serve screens
     * that share no common type.
     */
    public final Object owner;
    /**
     * Kept for callers; onClick never reads it.
     */
    public final int code;

    public ActivityClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (owner instanceof CatchupActivity) {
            // 7: a day button; its tag is the day's index in dateList. The schedule is built again
            // from that day.
            CatchupActivity activity = (CatchupActivity) owner;
            // The tag must be a String holding a decimal index: a missing tag or non-numeric text
            // throws here, and an index outside dateList throws from get. The day is stored on the
            // activity before prepareSchedule is called with that same activity.
            activity.startDateInput = activity.dateList.get(Integer.parseInt((String) view.getTag()));
            CatchupActivity.prepareSchedule(activity);
        }
        if (owner instanceof MaintenanceActivity) {
            // The maintenance notice's only button closes it.
            ((MaintenanceActivity) owner).finish();
        }
        // Both update screens are Activities, so the cast holds for either; recreate tears the
        // screen down and builds it again.
        if (owner instanceof M3UUpdateContents || owner instanceof EZServerUpdateContents) {
            // 29 (M3U), 28 (EZServer): the update button runs the update again.
            ((Activity) owner).recreate();
        }
        if (owner instanceof LoginActivity) {
            // 9: the login screen's VPN button.
            LoginActivity activity = (LoginActivity) owner;
            activity.startActivity(new Intent(activity, OpenVPNActivity.class));
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // 21: the player's full-screen button switches between full screen and the list view.
            ((PlayStreamEPGActivity) owner).updateLayout();
        }
        if (owner instanceof OpenVPNActivity) {
            // 19: logout stops the tunnel and leaves the screen.
            ((OpenVPNActivity) owner).stopVpn();
            ((OpenVPNActivity) owner).finish();
        }
        if (owner instanceof OpenVPNCountryListActivity) {
            // 20: back to the config form.
            ((OpenVPNCountryListActivity) owner).finish();
        }
    }
}
