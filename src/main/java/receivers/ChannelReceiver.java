/*
 * Routes a local broadcast by the type of the screen that registered it. A series screen closes,
 * the guide refreshes its shown clock, and the remaining screens copy typed text into their input
 * field. The guide's clock and the input fields are static fields of those screens, written here
 * directly, so only the latest instance of each screen is reached. The code field plays no part in
 * choosing the action.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.galdano.seven.BackupActivity;
import com.galdano.seven.ChannelPickerActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.SeriesActivity;
import com.galdano.seven.epg.EPGActivityXMLTV;

import java.util.Date;

import strings.StringDecoder;

/** Local-broadcast receivers of several screens; the owner's type and the code pick the action. */
public final class ChannelReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int code;

    public ChannelReceiver(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (owner instanceof SeriesActivity) {
            // 21, registered system-wide: the broadcast closes the series screen, whose onDestroy
            // unregisters this receiver.
            ((SeriesActivity) owner).finish();
            return;
        }
        if (owner instanceof EPGActivityXMLTV) {
            // 23, the guide's timeChangeReceiver: the guide's clock shows the new time.
            EPGActivityXMLTV.currentTime = ((EPGActivityXMLTV) owner).timeFormat.format(new Date());
            EPGActivityXMLTV.timeView.setText(EPGActivityXMLTV.currentTime);
            return;
        }
        // Text typed on the remote, under the extra RemoteKeyHandler puts it in, goes into the
        // screen's open input field.
        String text = intent.getStringExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"));
        // Stays null for any owner type not listed below, so the broadcast then changes nothing.
        EditText field = null;
        if (owner instanceof BackupActivity) {
            field = BackupActivity.input;
        } else if (owner instanceof ParentalControlActivity) {
            EditText confirm = ParentalControlActivity.confirmPinField;
            // The confirm field takes the text only while it exists and has focus; otherwise the
            // PIN field gets it.
            field = confirm != null && confirm.hasFocus() ? confirm : ParentalControlActivity.pinField;
        } else if (owner instanceof ChannelPickerActivity) {
            field = ChannelPickerActivity.inputField;
        }
        // A missing extra, or a screen whose static field isn't set, leaves every field untouched.
        if (field != null && text != null)
            field.setText(text);
    }
}
