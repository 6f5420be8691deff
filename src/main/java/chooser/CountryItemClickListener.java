/*
 * Handles row taps in the lists of six kinds of owner, testing the owner's runtime type in turn.
 * Catch-up schedule rows start the catch-up player, reminder rows open a dialog, and settings rows
 * open screens or reset preferences. VPN rows change the selected profile, country rows hand a
 * country to the config form, and file picker rows either browse into a folder or pick a file.
 * Each branch indexes the owner's own lists by the tapped position, so those lists must match what
 * the adapter shows. The code field is stored but onItemClick never reads it.
 */
package chooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galdano.seven.BackupActivity;
import com.galdano.seven.CatchupActivity;
import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.OpenSourceLicenseActivity;
import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.OpenVPNAddConfigActivity;
import com.galdano.seven.OpenVPNCountryListActivity;
import com.galdano.seven.OtherSettingsActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.galdano.seven.R;
import com.galdano.seven.ServiceStatusActivity;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import java.io.File;
import java.util.Locale;

import model.ReminderItem;

import request.FileFilterConfig;

import strings.StringDecoder;

/** Row taps of the screens' lists; the owner's type and the code pick the action. */
public final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The list's screen or picker; its runtime type picks the branch.
     */
    public final Object owner;
    public final int code;

    public CountryItemClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    /**
     * Lets the user pick a language and stores its code under the screen's language key; the
     * screen is recreated so that its onResume applies it.
     */
    public static void chooseLanguage(Activity activity, String key) {
        String[] codes = activity.getResources().getStringArray(R.array.language_codes);
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++)
            names[i] = new Locale(codes[i]).getDisplayLanguage(new Locale(codes[i]));
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            // names was built in the same order as codes, so which maps straight back to a code.
            // The value is saved with apply, which writes in the background, and recreate follows.
            activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit().putString(key, codes[which]).apply();
            activity.recreate();
        }).show();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner instanceof CatchupActivity) {
            // 2: a schedule row plays its hour of the channel in the catch-up player.
            CatchupActivity activity = (CatchupActivity) owner;
            Intent intent = new Intent(activity, CatchupPlayerActivity.class);
            // All extras are Strings: the row position, the channel tag, a fixed "60", the value
            // detailedList holds for this row, and the programme title.
            intent.putExtra(StringDecoder.decode("ScKit-2ae4ddf15b1c077828f2cc8a3c31c362", "ScKit-51d2880a8dc563f0"), String.valueOf(position));
            intent.putExtra(StringDecoder.decode("ScKit-4450cbf4dbe936f8856451126042ed75", "ScKit-51d2880a8dc563f0"), activity.channelTag);
            intent.putExtra(StringDecoder.decode("ScKit-b7b046c8b1932725bc557263446b3333", "ScKit-51d2880a8dc563f0"), "60");
            // detailedList must have an entry at the tapped position, or get throws; a row map
            // without the key gives a null extra.
            intent.putExtra(StringDecoder.decode("ScKit-2cac2c65e65709de7aefac823098bfb7", "ScKit-51d2880a8dc563f0"),
                    activity.detailedList.get(position).get(StringDecoder.decode("ScKit-e324df897dcf5dfc933ba52e810b4a97", "ScKit-4e0a1e3ff2a6769d")));
            intent.putExtra(StringDecoder.decode("ScKit-b2afc639f3e21a20bf89ade5ad3cacb5", "ScKit-cbd82837a350c7b7"), activity.programTitle);
            activity.startActivity(intent);
        }
        if (owner instanceof ProgramRemindersActivity) {
            // 21: a reminder's row opens its dialog; the row shown when there are none has no
            // reminder behind it.
            ProgramRemindersActivity activity = (ProgramRemindersActivity) owner;
            if (position < activity.reminders.size()) {
                // Each entry is cast to ReminderItem. The dialog gets the reminder's title and id,
                // and CancelListener later matches that id to remove it.
                ReminderItem reminder = (ReminderItem) activity.reminders.get(position);
                ProgramRemindersActivity.showReminderDialog(activity, reminder.programTitle, reminder.id);
            }
        }
        if (owner instanceof OtherSettingsActivity) {
            OtherSettingsActivity activity = (OtherSettingsActivity) owner;
            // The list has 12 or 13 entries, so an entry is told by its text, not its position.
            String item = activity.entries[position];
            // Rows are compared with the app's strings for language, reset, diagnostics, backup
            // and licences; a row matching none of them does nothing.
            if (item.equals(activity.getString(R.string.lLang))) {
                chooseLanguage(activity, StringDecoder.decode("ScKit-b5b23a1efff395795722743f3276224a", "ScKit-964b9760c9798c2c"));
            } else if (item.equals(activity.getString(R.string.appreset))) {
                // The reset runs straight away, with no confirmation at this point.
                Methods.clearPreferences(activity);
            } else if (item.equals(activity.getString(R.string.lDiag))) {
                activity.startActivity(new Intent(activity, ServiceStatusActivity.class));
            } else if (item.equals(activity.getString(R.string.title_backup))) {
                activity.startActivity(new Intent(activity, BackupActivity.class));
            } else if (item.equals(activity.getString(R.string.open_source_licenses))) {
                activity.startActivity(new Intent(activity, OpenSourceLicenseActivity.class));
            }
        }
        if (owner instanceof OpenVPNActivity) {
            // 15: the tapped location becomes the only selected one.
            OpenVPNActivity activity = (OpenVPNActivity) owner;
            String selected = StringDecoder.decode("ScKit-bb7710fe0256628c43f06e06db3406c3", "ScKit-aaa61f637f517b73");
            // Two updates: every profile's selected value is blanked first, then the tapped
            // profile gets the marker. If no row has that id, no profile stays marked.
            SQLiteDatabase db = activity.databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("selected", "");
            db.update("profiles", values, null, null);
            values.put("selected", selected);
            // profiles must be in the same order as the shown list, so that position picks the
            // right id.
            db.update("profiles", values, "id = ?", new String[]{activity.profiles.get(position).id});
            activity.refreshProfileList();
        }
        if (owner instanceof OpenVPNCountryListActivity) {
            // 16: the tapped country goes to the config form.
            OpenVPNCountryListActivity activity = (OpenVPNCountryListActivity) owner;
            // The choice is left in a static field on the form's class, not returned as a result,
            // and this screen then closes.
            OpenVPNAddConfigActivity.selectedcountry = activity.countries[position];
            activity.finish();
        }
        if (owner instanceof FileFilterConfig) {
            // 23: a folder is opened, a file is chosen as the config path.
            FileFilterConfig config = (FileFilterConfig) owner;
            File file = config.files.get(position);
            // A folder reloads the same picker with that folder's contents, and only a file ends
            // the pick.
            if (file.isDirectory()) {
                config.loadDirectory(file);
            } else {
                // The picked file is kept on the picker, its absolute path is put in the form's
                // field, and the picker dialog is closed.
                config.selectedfile = file;
                ((OpenVPNAddConfigActivity) config.activity).pathInput.setText(file.getAbsolutePath());
                ((Dialog) config.dialog).dismiss();
            }
        }
    }
}
