/*
 * Runs the confirm action of either the channel picker's recording dialog or the player's info
 * dialog, chosen by the owner's runtime type. The player branch needs the four-argument
 * constructor, because it dismisses the stored dialog and reads the stored text, and the
 * two-argument constructor leaves both null.
 */
package handlers;

import android.app.AlertDialog;
import android.view.View;

import com.galdano.seven.ChannelPickerActivity;
import com.galdano.seven.PlayStreamEPGActivity;

import java.util.HashMap;

import strings.StringDecoder;

/** Dialog buttons of several screens; the owner's type and the code pick the action. */
public final class DialogClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;
    public AlertDialog dialog;
    public String text;

    public DialogClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    public DialogClickListener(Object owner, AlertDialog dialog, String text, int code) {
        this(owner, code);
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof ChannelPickerActivity) {
            // 6: the recording dialog's OK saves the chosen channel with the time in the input, in
            // the list that Methods.startRecordingIfNeeded starts the recording service from.
            ChannelPickerActivity activity = (ChannelPickerActivity) owner;
            // The entry is looked up by selectedIndex, which the list tap set to the row's
            // position, so the map holds the "name" and "url" keys that ChannelLoadTask put there.
            HashMap<?, ?> channel = (HashMap<?, ?>) activity.channels.get(activity.selectedIndex);
            // The time is stored as the raw text of the dialog's input field, without parsing.
            activity.historyStore.store(activity.account.id, (String) channel.get("name"), (String) channel.get("url"),
                    StringDecoder.decode("ScKit-f6bf345b2332ded53b15d0b078320f4b", "ScKit-0ab44e27eb88d0de"), "",
                    ChannelPickerActivity.inputField.getText().toString());
            activity.finish();
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // 2: the info dialog's button records the channel (text): the stream is started again
            // as a live recording, which VLC writes to a file and the history keeps. The recording
            // lasts while this media plays; the next start (a zap, the next episode) releases it,
            // and plays without recording.
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            dialog.dismiss();
            activity.channelName = text;
            // isLive is true only around this one startPlayback call, so only that start records
            // and any later start runs with it false again.
            activity.isLive = true;
            activity.startPlayback(activity.streamUrl);
            activity.isLive = false;
        }
    }
}
