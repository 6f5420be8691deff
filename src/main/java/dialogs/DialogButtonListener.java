/*
 * Serves the OK, yes/no and choice buttons of many screens through one click handler. The owner's
 * class selects a branch and code selects the button within it. The checks are separate ifs, so an
 * owner of unrelated classes runs only its own branch. Most branches dismiss the dialog; the
 * SeriesActivity branch uses button instead.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import android.content.Intent;
import android.net.Uri;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.MultiScreenActivityEXO;
import com.galdano.seven.PlayStreamEPGActivity;
import com.galdano.seven.fastogt.updatecontent.OTRUpdateContents;
import com.galdano.seven.updatecontents.EZServerUpdateContents;
import com.galdano.seven.updatecontents.M3UUpdateContents;
import com.galdano.seven.updatecontents.XCUpdateContents;
import com.galdano.seven.SettingsMenuActivity;
import com.galdano.seven.LoginActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.galdano.seven.SeriesActivity;
import com.galdano.seven.epg.EPGActivityXMLTV;

import model.SeasonItem;

import org.json.JSONArray;
import org.json.JSONException;

import strings.StringDecoder;

/**
 * Button handler of a screen's dialogs; the code names the button.
 */
public class DialogButtonListener implements View.OnClickListener {
    public final Activity owner;
    public final AlertDialog dialog;
    public final int code;

    public DialogButtonListener(Activity owner, AlertDialog dialog, int code) {
        this.owner = owner;
        this.dialog = dialog;
        this.code = code;
    }

    public DialogButtonListener(int code, Activity owner, AlertDialog dialog) {
        this(owner, dialog, code);
    }

    /** Series' season buttons (15) pass the button instead of a dialog. */
    public View button;

    public DialogButtonListener(int code, Activity owner, View button) {
        // The cast selects the dialog constructor rather than this one and leaves dialog null, so
        // this constructor only suits branches that never touch dialog, such as SeriesActivity's.
        this(owner, (AlertDialog) null, code);
        this.button = button;
    }

    /**
     * Indexed by a portal chooser slot, 0 to 4; StringDecoder produces these texts when the class
     * loads.
     */
    private static final String[] LOGIN_MODES = {
            StringDecoder.decode("ScKit-80558def23329af458e3ec6e1cf66ab5", "ScKit-c609d2d6ff855928"),
            StringDecoder.decode("ScKit-288e3a65bb67c21a641ac29040a85486", "ScKit-c609d2d6ff855928"),
            StringDecoder.decode("ScKit-606a0c1397c840422dc5ef5b74fba9fc", "ScKit-c609d2d6ff855928"),
            StringDecoder.decode("ScKit-b4e10997decb5d256f135c7e7e76b553", "ScKit-c609d2d6ff855928"),
            StringDecoder.decode("ScKit-5e2b671fe3ab92f766ebad8ddeb74198", "ScKit-c609d2d6ff855928")};

    @Override
    public void onClick(View view) {
        if (owner instanceof MultiScreenActivityEXO) {
            // 0: the info dialog's OK, 1: leave in the exit dialog, 2: stay.
            dialog.dismiss();
            // The dialog is dismissed before finish, so it is not left attached to a finishing
            // activity.
            if (code == 1) {
                owner.finish();
            }
        }
        if (owner instanceof XCUpdateContents || owner instanceof M3UUpdateContents
                || owner instanceof EZServerUpdateContents || owner instanceof OTRUpdateContents) {
            // The OK of the update screens' message dialogs: 18 OTR, 19 EZServer, 20 M3U, 21 XC.
            dialog.dismiss();
        }
        if (owner instanceof CategoriesActivity) {
            // 0: the message box's OK, 1: yes in the quit box, 2: no in the quit box.
            dialog.dismiss();
            if (code == 1) {
                owner.finish();
            }
        }
        if (owner instanceof SettingsMenuActivity) {
            // 8 proceeds with the update: the server's notice is where the new version is fetched
            // from. 9 only closes the dialog.
            dialog.dismiss();
            if (code == 8) {
                // notice is parsed as a URI and opened with ACTION_VIEW; if no app can handle it,
                // startActivity throws ActivityNotFoundException.
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((SettingsMenuActivity) owner).notice)));
            }
        }
        if (owner instanceof SeriesActivity) {
            // 15: a season button; its place among the buttons is its place in seasonItems.
            SeriesActivity activity = (SeriesActivity) owner;
            // The button's position in seasonContainer picks the season, so the buttons must be
            // added in seasonItems order; for example, the third button selects
            // seasonItems.get(2).
            SeasonItem season = (SeasonItem) activity.seasonItems.get(activity.seasonContainer.indexOfChild(button));
            activity.selectedSeasonId = season.id;
            try {
                // episodes holds the season's episodes as JSON text. If that text is not a JSON
                // array, the exception is dropped and loadEpisodes is not called, while
                // selectedSeasonId keeps the new id.
                activity.loadEpisodes(new JSONArray(season.episodes));
            } catch (JSONException e) {
            }
        }
        if (owner instanceof EPGActivityXMLTV) {
            // 17: the OK of the message shown instead of the guide, which closes the screen.
            dialog.dismiss();
            owner.finish();
        }
        if (owner instanceof ProgramRemindersActivity) {
            // 14: the OK of a reminder's dialog.
            dialog.dismiss();
        }
        if (owner instanceof LoginActivity) {
            // 0 to 4: a slot of the portal chooser. Its mode (the value showOptionsDialog lights
            // the slot's marker for) is recorded with an empty form, and the indicators and form
            // follow it. 9: the message's OK.
            LoginActivity activity = (LoginActivity) owner;
            // Codes at or past the list's length, such as 9, skip the mode change and only dismiss
            // the dialog.
            if (code < LOGIN_MODES.length) {
                // The form is cleared and saved first, so updateIndicators runs against the newly
                // saved mode.
                activity.clearFieldsAndSave(LOGIN_MODES[code]);
                activity.updateIndicators();
            }
            dialog.dismiss();
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // The resume dialog: 0 goes on from the saved position, 1 starts from the beginning;
            // the player the setting picks then plays.
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            dialog.dismiss();
            // Code 0 seeks on whichever player exists, ExoPlayer first. ExoPlayer's seekTo and
            // LibVLC's setTime both take milliseconds, so bookmarkPosition is in milliseconds.
            if (code == 0) {
                if (activity.exoPlayer != null) activity.exoPlayer.seekTo(activity.bookmarkPosition);
                else if (activity.mediaPlayer != null) activity.mediaPlayer.setTime(activity.bookmarkPosition);
            }
            // togglePlayback runs for both choices, after any seek, so playback starts from the
            // chosen point.
            activity.togglePlayback();
        }
    }
}
