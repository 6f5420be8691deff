/*
 * One receiver class serves two registrations on the player screen, and code tells them apart;
 * both act only when owner is a PlayStreamEPGActivity and ignore the broadcast otherwise. Code 0
 * appends the received text to channelNumberView and restarts the activity's delayed task, so each
 * new digit postpones the switch. Any other code sets errorLayout from the current connectivity.
 */
package tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galdano.seven.PlayStreamEPGActivity;
import com.galdano.seven.util.Methods;

import strings.StringDecoder;

/**
 * The player screen's receivers. 0 (local broadcasts from the remote-control server) adds the
 * sent digits to the channel number and plays that channel after a pause in typing; 1 (a system
 * broadcast) shows the error layout while the device is offline.
 */
public final class NetworkCallback extends BroadcastReceiver {
    public final Object owner;
    public final int code;

    public NetworkCallback(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            if (code == 0) {
                // The extra is the one RemoteKeyHandler puts the sent text under.
                String text = intent.getStringExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"));
                // A broadcast without the extra is dropped whole: nothing is appended, and the
                // pending task is not restarted.
                if (text == null) return;
                activity.channelNumberView.append(text);
                activity.channelNumberView.setVisibility(View.VISIBLE);
                // Restarting on every arrival means digits sent in quick succession, such as 1
                // then 2, build 12 before the task runs.
                PlayStreamEPGActivity.resetDelayedTask(activity);
            } else {
                // Connectivity is checked again on every broadcast, so the same branch also hides
                // the error layout once the device is back online.
                activity.errorLayout.setVisibility(Methods.isNetworkConnected(activity) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
