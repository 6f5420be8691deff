/*
 * Handles two broadcasts for the home and login screens, told apart by code: code 0 carries text
 * under the same extra for both screens, and any other code closes the owner screen. Owners of any
 * other type ignore every broadcast. Each receiver must be registered with the code that matches
 * its broadcast, because onReceive never checks the intent's action.
 */
package handlers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.LoginActivity;

import android.view.View;
import android.widget.EditText;

import strings.StringDecoder;

/**
 * Broadcast receiver of a screen; the code names the broadcast it was registered for.
 */
public class NetworkReceiver extends BroadcastReceiver {
    public final Activity owner;
    public final int code;

    public NetworkReceiver(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner instanceof CategoriesActivity) {
            if (code == 0) {
                // The local broadcast carries a message for the user, under the extra that
                // RemoteKeyHandler puts its text in.
                String message = intent.getStringExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"));
                // A broadcast without the extra leaves the screen unchanged instead of opening an
                // empty dialog.
                if (message != null) {
                    ((CategoriesActivity) owner).showMessageDialog(message);
                }
            } else {
                // The system-wide broadcast closes the home screen.
                owner.finish();
            }
        }
        if (owner instanceof LoginActivity) {
            if (code == 0) {
                // Remote typing: the text that the remote control (RemoteKeyHandler) sends, under
                // its own extra name, goes into the field that has the focus.
                String text = intent.getStringExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"));
                View focus = owner.getCurrentFocus();
                // The text is dropped when nothing has focus or the focused view is not a text
                // field; setText replaces the field's content rather than appending to it.
                if (text != null && focus instanceof EditText) {
                    ((EditText) focus).setText(text);
                }
            } else {
                // The system-wide broadcast closes the login screen.
                owner.finish();
            }
        }
    }
}
