/*
 * Maps a tapped grid position to menuIcons[position] and branches on that drawable id. Some
 * entries act in place: dialogs that write settings, the clipboard copy, the language chooser, the
 * update request, and exit. Plain navigation entries only choose a screen class, which one
 * startActivity call opens at the end. An icon that matches no branch does nothing.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import api.ApiClient;

import com.galdano.Setting.Prefs;

import com.galdano.seven.LoginActivity;
import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.OtherSettingsActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.PlayerSettingsActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.galdano.seven.R;
import com.galdano.seven.ServiceStatusActivity;
import com.galdano.seven.SettingsMenuActivity;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.OTRApp;

import android.content.Intent;

import chooser.CountryItemClickListener;

import request.FileFilterConfig;

import strings.StringDecoder;

/**
 * Opens a settings grid entry. The four title sets put the entries at different positions, and
 * several titles are protected text, so the entry is told by its icon.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsMenuActivity activity;
    public final int code;

    public MenuItemClickListener(SettingsMenuActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // menuIcons must be indexed like the grid's items; a position beyond its end throws.
        int icon = activity.menuIcons[position];
        // screen stays null for entries handled inline, which skips the startActivity at the end.
        Class<? extends Activity> screen = null;
        // Ids are compared in a fixed order, and the first match wins.
        if (icon == R.drawable.ic_settings_tv_gray_24dp) {
            // The player settings show the local block or the stream block, as asked here.
            new AlertDialog.Builder(activity).setItems(R.array.player_blocks, (dialog, which) -> activity.startActivity(
                    new Intent(activity, PlayerSettingsActivity.class).putExtra(StringDecoder.decode("ScKit-ec95376b17c5b4353339897e8180f2eb", "ScKit-955af2d5f78de921"),
                            which == 0 ? StringDecoder.decode("ScKit-dc337673de04c06951fa6ce5b702d0d8", "ScKit-955af2d5f78de921") : "stream"))).show();
        } else if (icon == R.drawable.ic_personalize_gray_24dp) {
            // The home screen's layout, under the key and values CategoriesActivity.onCreate reads.
            chooseSetting(activity, R.array.home_layouts, StringDecoder.decode("ScKit-85c4e3121b154909c2cd78d7c019d692", "ScKit-8177a96eb1c3a465"),
                    StringDecoder.decode("ScKit-0a9cfe594ed7c62755fb9d2e32127c56", "ScKit-8177a96eb1c3a465"),
                    StringDecoder.decode("ScKit-bf9c7462bff75d62ca3dfe133e8d37a4", "ScKit-5cc79d4d0e9a2844"),
                    StringDecoder.decode("ScKit-2671bde80f822116b5f961fd7a2e6f15", "ScKit-5cc79d4d0e9a2844"),
                    StringDecoder.decode("ScKit-91eacd7664ad57fe99a4c2417823b7be", "ScKit-5cc79d4d0e9a2844"),
                    StringDecoder.decode("ScKit-d92f78716b4894a33b5ffb69ab8f0620", "ScKit-5cc79d4d0e9a2844"),
                    StringDecoder.decode("ScKit-676e45c7a95008c4f9e153d48b60e19e", "ScKit-8177a96eb1c3a465"));
        } else if (icon == R.drawable.ic_def_categ_24dp) {
            // The home screen's sections, under the type key and values that
            // CategoriesActivity.updateButtonVisibility reads.
            chooseSetting(activity, R.array.home_types, StringDecoder.decode("ScKit-a2636ab8013ea3ddf41be8b3bced9b0f", "ScKit-9bf7c4e9c74087e3"),
                    StringDecoder.decode("ScKit-989b29e4cea31a98ffec37d5054b7acd", "ScKit-9bf7c4e9c74087e3"),
                    StringDecoder.decode("ScKit-d8fbc86a37d5b6a923a721cc469c15be", "ScKit-9bf7c4e9c74087e3"),
                    StringDecoder.decode("ScKit-c5baaab35bd2f34475c456fbddc1c1b2", "ScKit-9bf7c4e9c74087e3"));
        } else if (icon == R.drawable.ic_remote_gray_24dp) {
            // The remote control's port, which OTRApp starts its server on; text typed on the
            // remote lands in this field too (SettingsReceiver 0).
            SettingsMenuActivity.inputText = new EditText(activity);
            // The number keyboard limits typing, but text can still arrive from the remote, hence
            // the check on OK.
            SettingsMenuActivity.inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The field starts with the stored port, or 8080 when none is stored.
            SettingsMenuActivity.inputText.setText(String.valueOf(Prefs.get().getInt(OTRApp.REMOTE_PORT, 8080)));
            // Dismissal resets the static reference to null; the OK listener runs before that, so
            // it still finds the field.
            new AlertDialog.Builder(activity).setTitle(R.string.remote_port_title).setView(SettingsMenuActivity.inputText)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        String port = SettingsMenuActivity.inputText.getText().toString();
                        // Accepts one to five digits up to 65535: "8080" is saved, while "70000"
                        // or an empty field keeps the old port.
                        if (port.matches("\\d{1,5}") && Integer.parseInt(port) <= 65535) Prefs.get().edit().putInt(OTRApp.REMOTE_PORT, Integer.parseInt(port)).apply();
                    })
                    .setOnDismissListener(dialog -> SettingsMenuActivity.inputText = null).show();
        } else if (icon == R.drawable.ic_copy_gray_24dp) {
            // The saved account's address, the one the updates load the lists from.
            if (activity.account.baseUrl != null) {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                        ClipData.newPlainText(activity.getString(R.string.title_CopyURLs), Encrypt.decrypt(activity.account.baseUrl)));
                // The toast appears only after a copy; with baseUrl null this entry does nothing.
                Toast.makeText(activity, R.string.urls_copied, Toast.LENGTH_SHORT).show();
            }
        } else if (icon == R.drawable.ic_account_gray_24dp) {
            // The navigation entries from here on only set screen; opening happens once, after the
            // chain.
            screen = ServiceStatusActivity.class;
        } else if (icon == R.drawable.ic_notifications_none_gray_24dp) {
            screen = ProgramRemindersActivity.class;
        } else if (icon == R.drawable.ic_parctrl_gray_24dp) {
            screen = ParentalControlActivity.class;
        } else if (icon == R.drawable.ic_locale_settings_24dp) {
            screen = OtherSettingsActivity.class;
        } else if (icon == R.drawable.ic_manage_dark_24dp) {
            screen = LoginActivity.class;
        } else if (icon == R.drawable.settings_first_icon) {
            screen = OpenVPNActivity.class;
        } else if (icon == R.drawable.ic_language_gray_24dp) {
            // The language chooser gets the activity and a decoded argument.
            CountryItemClickListener.chooseLanguage(activity, StringDecoder.decode("ScKit-cf112c2dee56cd7c63b7e88ae6ab3a1f", "ScKit-44032bfa43b9ea85"));
        } else if (icon == R.drawable.ic_info_24dp) {
            // The update check: its reply comes back to reportSuccess under this type.
            activity.progressDialog.show();
            // The progress dialog is shown before the request starts; the FileFilterConfig object
            // is not kept, and its constructor alone starts the request.
            new FileFilterConfig(activity, activity, StringDecoder.decode("ScKit-05691ef0b08a3aa7532250fd0f378253", "ScKit-bdab91b2b542d528"), SettingsMenuActivity.panelUrl());
        } else if (icon == R.drawable.ic_exit_gray_24dp) {
            // Exit closes only the settings screen.
            activity.finish();
        }
        // This is the single place where a chosen screen opens.
        if (screen != null) {
            activity.startActivity(new Intent(activity, screen));
        }
    }

    /** Lets the user pick one of the values (shown by the labels' entries) for a setting. */
    static void chooseSetting(Activity activity, int labels, String key, String... values) {
        // which indexes values, so values must list one entry per label in the same order: picking
        // the second label stores values[1] under key. The choice is saved at once, with no
        // confirm step.
        new AlertDialog.Builder(activity).setItems(labels, (dialog, which) -> ApiClient.getSettings().putString(key, values[which])).show();
    }
}
