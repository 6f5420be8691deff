package listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.ChannelPickerActivity;
import com.galdano.seven.CatchupActivity;
import com.galdano.seven.MovieInfoActivity;
import com.galdano.seven.MultiScreenActivityEXO;
import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.PlayStreamEPGActivity;
import com.galdano.seven.ProgramRemindersActivity;
import com.galdano.seven.SeriesActivity;
import com.galdano.seven.ServiceStatusActivity;
import com.galdano.seven.SettingsMenuActivity;
import com.galdano.seven.epg.EPGActivityXMLTV;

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
                case 2: // search
                case 5: // live TV
                case 8: // favorites
                case 16: // radio
                    // The player reads the index extra as a number: its list starts at the first channel.
                    owner.startActivity(intent(PlayStreamEPGActivity.class,
                            StringDecoder.decode("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e", "ScKit-ce2f0b8807de5544"),
                            StringDecoder.decode("ScKit-f318b868dbdeb3fe51c8727462624752", "ScKit-e560ef15b8971b49"),
                            StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49"),
                            StringDecoder.decode("ScKit-d812b8b66ffa0fb8e41ed1cb49f2cc58", "ScKit-e560ef15b8971b49"),
                            StringDecoder.decode("ScKit-8112cbad4563bd96922f88346f15b702", "ScKit-9b8119e10f826982"))
                            .putExtra(StringDecoder.decode("ScKit-7c0b52572e25069b78dc02622130188a", "ScKit-9b8119e10f826982"), "0"));
                    break;
                case 1:
                    open(SeriesActivity.class,
                            StringDecoder.decode("ScKit-c37d79b563dbf82090f6d84c3d61560d", "ScKit-35665d4081241f66"),
                            StringDecoder.decode("ScKit-0a6dd2ef83e37e75c9059f9f87b71492", "ScKit-35665d4081241f66"),
                            StringDecoder.decode("ScKit-567125166b455509303653eede302a09", "ScKit-35665d4081241f66"),
                            StringDecoder.decode("ScKit-ec7b4134b0a767b8a358520c8dcc1bc571c6f469d788d9d7d6ec01a315d256f4", "ScKit-cbdf823847f28ac1"));
                    break;
                case 3:
                    open(SettingsMenuActivity.class);
                    break;
                case 4:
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
                    prefs.edit().putString(themeKey, hiddenValue.equals(prefs.getString(themeKey, hiddenValue))
                            ? StringDecoder.decode("ScKit-9bd7adb9f636deebaacd8434daa2dbef", "ScKit-dc909b9f56bcded3")
                            : hiddenValue).commit();
                    activity.recreate();
                    break;
                }
                case 13:
                    open(ChannelPickerActivity.class);
                    break;
                case 14:
                    open(MovieInfoActivity.class,
                            StringDecoder.decode("ScKit-9a5318e1db5c9f172d5c39b67974f06b", "ScKit-8be5c9a81e148ffb"),
                            StringDecoder.decode("ScKit-5ed2b0f73dca9aa4df161e2bfacde39b", "ScKit-8be5c9a81e148ffb"),
                            StringDecoder.decode("ScKit-4150129a7bf6c5a4c4f2c1a4f07ee60e", "ScKit-8be5c9a81e148ffb"),
                            StringDecoder.decode("ScKit-fe5a854e2ba46d8258951c0a4741872c", "ScKit-8be5c9a81e148ffb"),
                            StringDecoder.decode("ScKit-6ace9866a8989c04cb0a2eab1f575c20", "ScKit-8be5c9a81e148ffb"),
                            StringDecoder.decode("ScKit-7324394e7baa9488941569ce9c5d4f9b", "ScKit-8be5c9a81e148ffb"));
                    break;
                case 15:
                    // The catch-up screen reads the days extra as a number: one day back.
                    owner.startActivity(intent(CatchupActivity.class,
                            StringDecoder.decode("ScKit-59ae8412b9878a4d981c03f71d1c8b46", "ScKit-8f8fb1639343883d"),
                            StringDecoder.decode("ScKit-4b591b875925ae0d22ce0ed6aa730d32", "ScKit-8f8fb1639343883d"),
                            StringDecoder.decode("ScKit-62333e5c1075fe4922a88b3838712438", "ScKit-8f8fb1639343883d"))
                            .putExtra(StringDecoder.decode("ScKit-47f1e8b093057ec35b75d1df660a9ccd556c5fe00978c8693966c41c2db27cf0", "ScKit-8f8fb1639343883d"), "1"));
                    break;
                case 17:
                    open(MultiScreenActivityEXO.class);
                    break;
            }
        }
    }

    /** Starts a section screen with empty values for the extras its onCreate reads. */
    private void open(Class<?> screen, String... extraKeys) {
        owner.startActivity(intent(screen, extraKeys));
    }

    private Intent intent(Class<?> screen, String... extraKeys) {
        Intent intent = new Intent(owner, screen);
        for (String key : extraKeys) {
            intent.putExtra(key, "");
        }
        return intent;
    }
}
