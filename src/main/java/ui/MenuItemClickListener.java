package ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.galdano.seven.LoginActivity;
import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.OtherSettingsActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.PlayerSettingsActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.galdano.seven.R;
import com.galdano.seven.ServiceStatusActivity;
import com.galdano.seven.SettingsMenuActivity;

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
        int icon = activity.menuIcons[position];
        Class<? extends Activity> screen = null;
        if (icon == R.drawable.ic_settings_tv_gray_24dp) {
            screen = PlayerSettingsActivity.class;
        } else if (icon == R.drawable.ic_account_gray_24dp) {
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
            CountryItemClickListener.chooseLanguage(activity, StringDecoder.decode("ScKit-cf112c2dee56cd7c63b7e88ae6ab3a1f", "ScKit-44032bfa43b9ea85"));
        } else if (icon == R.drawable.ic_info_24dp) {
            // The update check: its reply comes back to reportSuccess under this type.
            activity.progressDialog.show();
            new FileFilterConfig(activity, activity, StringDecoder.decode("ScKit-05691ef0b08a3aa7532250fd0f378253", "ScKit-bdab91b2b542d528"), SettingsMenuActivity.papi());
        } else if (icon == R.drawable.ic_exit_gray_24dp) {
            activity.finish();
        }
        if (screen != null) {
            Intent intent = new Intent(activity, screen);
            if (screen == PlayerSettingsActivity.class)
                intent.putExtra(StringDecoder.decode("ScKit-ec95376b17c5b4353339897e8180f2eb", "ScKit-955af2d5f78de921"), StringDecoder.decode("ScKit-dc337673de04c06951fa6ce5b702d0d8", "ScKit-955af2d5f78de921"));
            activity.startActivity(intent);
        }
    }
}
