/*
 * Maps each home button's code to a destination. Most codes start a screen through open, or
 * through ChannelListActivity.open with a mode constant. Code 4 acts as back, and code 12 flips
 * the stored theme and rebuilds the screen. A click does nothing when the owner is not a
 * CategoriesActivity or the code has no case.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.ChannelListActivity;
import com.galdano.seven.ChannelPickerActivity;
import com.galdano.seven.MultiScreenActivityEXO;
import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.galdano.seven.ServiceStatusActivity;
import com.galdano.seven.SettingsMenuActivity;
import com.galdano.seven.epg.EPGActivityXMLTV;

import java.util.ArrayList;
import java.util.Map;

import sources.ChannelSource;
import strings.StringDecoder;

/**
 * Click handler of the home screen buttons: the code names the button, and each opens its section.
 */
public class ClickListener implements View.OnClickListener {
    public final Activity owner;
    public final int code;

    public ClickListener(Activity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof CategoriesActivity) {
            CategoriesActivity activity = (CategoriesActivity) owner;
            switch (code) {
                case 0: // playlist
                case 5: // live TV
                case 16: // radio
                    // Playlist, live TV and radio share one destination, the LIVE list.
                    ChannelListActivity.open(owner, ChannelListActivity.LIVE);
                    break;
                case 2: // search
                    ChannelListActivity.open(owner, ChannelListActivity.SEARCH);
                    break;
                case 8: { // favorites
                    // The player's favourites branch lists the channels of the second group.
                    ArrayList groups = ChannelSource.loadGroups(owner);
                    // The size check guards index 1: with zero or one group, the player gets "" as
                    // its group argument.
                    ChannelListActivity.openPlayer(owner, StringDecoder.decode("ScKit-ae18a8522d0dcb45a814c6850bcf0065", "ScKit-e1abdfc3cfbaed94"),
                            groups.size() > 1 ? (String) ((Map) groups.get(1)).get(StringDecoder.decode("ScKit-107245f919458ea866c25f0be05b951e", "ScKit-a33645b6d7ef1fb3")) : "");
                    break;
                }
                case 1:
                    ChannelListActivity.open(owner, ChannelListActivity.SERIES);
                    break;
                case 3:
                    open(SettingsMenuActivity.class);
                    break;
                case 4:
                    // Calls the home screen's own back handling, the same path the system back key
                    // takes.
                    activity.onBackPressed();
                    break;
                case 6:
                    open(ServiceStatusActivity.class);
                    break;
                case 7:
                    open(EPGActivityXMLTV.class);
                    break;
                case 9:
                    open(ProgramRemindersActivity.class);
                    break;
                case 10:
                    open(ParentalControlActivity.class);
                    break;
                case 11:
                    open(OpenVPNActivity.class);
                    break;
                case 12: {
                    // Theme picker: switches the stored theme between the default and the other one.
                    String themeKey = StringDecoder.decode("ScKit-5c7cb9b653c1f95e8e30e78e232dfd06", "ScKit-bff8be9345d0c65d");
                    String hiddenValue = StringDecoder.decode("ScKit-47664581b53b2bdc9a18a1a8df1dd784", "ScKit-b3877a47bada18a2");
                    SharedPreferences prefs = activity.prefs;
                    // A missing key reads as hiddenValue, so the first tap stores the other theme,
                    // and each later tap switches between the two values.
                    prefs.edit().putString(themeKey, hiddenValue.equals(prefs.getString(themeKey, hiddenValue))
                            ? StringDecoder.decode("ScKit-9bd7adb9f636deebaacd8434daa2dbef", "ScKit-dc909b9f56bcded3")
                            : hiddenValue).commit();
                    // commit has already written the value synchronously, so the new theme is
                    // stored before recreate rebuilds the screen.
                    activity.recreate();
                    break;
                }
                case 13:
                    open(ChannelPickerActivity.class);
                    break;
                case 14:
                    ChannelListActivity.open(owner, ChannelListActivity.MOVIES);
                    break;
                case 15:
                    // Catch-up runs for a channel picked from the live channels.
                    ChannelListActivity.open(owner, ChannelListActivity.CATCHUP);
                    break;
                case 17:
                    open(MultiScreenActivityEXO.class);
                    break;
            }
        }
    }

    /**
     * Starts the given screen from the home screen, with no extras and no flags.
     */
    private void open(Class<?> screen) {
        owner.startActivity(new Intent(owner, screen));
    }
}
