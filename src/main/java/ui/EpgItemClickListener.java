/*
 * Every row of the programme list opens the same info dialog for the activity's current
 * channelName. Position, id and code are ignored, so the dialog never depends on the tapped row,
 * and owners of any other type are ignored.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import com.galdano.seven.PlayStreamEPGActivity;

/** A tap on a row of the player screen's programme list opens the channel's info dialog. */
public final class EpgItemClickListener implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int code;

    public EpgItemClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            PlayStreamEPGActivity.showInfoDialog(activity, activity.channelName);
        }
    }
}
