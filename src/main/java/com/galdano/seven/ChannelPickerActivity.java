/*
 * Runs a channel picker screen. onCreate opens the stores and preferences, reads the current date
 * and time into fields, then starts a ChannelLoadTask with this activity. showInputDialog inflates
 * a dialog, binds its views into this activity's fields and wires its buttons; bindDateTime then
 * pads the given date and time parts and writes them to those views. The lifecycle methods set one
 * boolean in ApiClient's settings to true in onResume and false in onStop and onDestroy. They also
 * register localReceiver for local broadcasts in onResume and unregister it in onDestroy.
 */
package com.galdano.seven;

import handlers.DialogClickListener;
import handlers.DismissClickListener;
import handlers.ChannelLoadTask;

import storage.BackupCache;
import storage.BackupDatabase;
import storage.ConfigLoader;
import storage.ChannelAdapter;

import ads.AdPlacement;

import text.StringUtils;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import receivers.ChannelReceiver;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

import strings.StringDecoder;

public class ChannelPickerActivity extends Activity {
    public static EditText inputField;
    public ChannelAdapter contentStore;
    public BackupCache historyStore;
    public SharedPreferences prefs;
    public AdPlacement account;
    public ListView channelList;
    public ListView categoryList;
    /**
     * Raw lists with no element type, so reads from them need a cast.
     */
    public ArrayList channels;
    public ArrayList categories;
    public int currentYear;
    public int nextYear;
    /**
     * Holds Calendar.MONTH plus one, so January is 1; in December MONTH is 11 and this holds 12.
     */
    public int currentMonth;
    public int dayOfMonth;
    public int hourOfDay;
    public int currentMinute;
    public Calendar calendar;
    public TextView titleView;
    public TextView subtitleView;
    public Button okButton;
    public Button cancelButton;
    public Button retryButton;
    public String secondPart;
    public String firstPart;
    public String dateString;
    public String timeString;
    public String suffixString;
    public String label;
    public String extraText;
    public String footerText;
    public Button numberButton1;
    public Button numberButton2;
    public Button numberButton3;
    public Button numberButton4;
    public Button numberButton5;
    public Button numberButton6;
    public Button numberButton7;
    public Button numberButton8;
    public Button numberButton9;
    public Button numberButton10;
    public TextView statusView1;
    public TextView statusView2;
    public TextView statusView3;
    public TextView statusView4;
    public ProgressBar progressBar;
    public BackupDatabase accountDatabase;
    public TextView summaryView;
    /**
     * A reference to this activity; onCreate and showInputDialog use it as the Context.
     */
    public final ChannelPickerActivity activityRef = this;

    {
        // The result is not used
        new ArrayList<>();
    }

    /**
     * Decoded once, when each instance is constructed.
     */
    public String textValue = StringDecoder.decode("ScKit-eedbec60393bff44db42fe00e74501dd", "ScKit-c07cdf7d92b87602");
    /**
     * Starts equal to textValue.
     */
    public String currentTextValue = textValue;
    public final String fixedTextValue = StringDecoder.decode("ScKit-eaffe4292b265af4336ceb6f2b28cc28", "ScKit-c07cdf7d92b87602");
    /**
     * Twelve decoded entries, in a fixed order.
     */
    public final String[] textValues = {
            StringDecoder.decode("ScKit-ddd23470a74d00d830e2a59c87e9b222", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-bd86433ace20b5845f5ee0d11382c4fc", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-64ba685eba509f9f57fe6774985be4ab", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-aed63174fff0bb8fb898b8bcbcd8dd86", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-8bb27fac14faa7f57be77e6ab13bb3ac", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-d919aa8f06912d6d3f7da8db2e5993aa", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-ebe721a4a608f30f6ad2e9429ed207f9", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-b8f0504fc0b1d04036e2595618f7c4fe", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-f37de89b233f58eeaf5f0c4d524edcef", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-5a0f734ecf826fcdcd34490dc04122f4", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-758966a8808d05e30c3f350ffc3fa2bb", "ScKit-c07cdf7d92b87602"),
            StringDecoder.decode("ScKit-ac6cce7ab78bd3af7d687195917d64cd", "ScKit-c07cdf7d92b87602")
    };
    public int sortOrder = 1;
    public int viewMode = 1;
    public int retryCount = 0;
    public int selectedIndex = 0;
    public JSONArray channelsJson = null;
    public JSONArray categoriesJson = null;

    /**
     * Final, so onResume and onDestroy register and unregister the same instance.
     */
    public final ChannelReceiver localReceiver = new ChannelReceiver(this, 15);

    /**
     * Static, but it reads and writes the given activity's fields. It must run on that activity's
     * UI thread, since it inflates views and shows the dialog.
     */
    public static void showInputDialog(ChannelPickerActivity activity) {
        ChannelPickerActivity activityRef = activity.activityRef;
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // until the dialog attaches the view.
        View dialogView = LayoutInflater.from(activityRef).inflate(R.layout.activity_search2, null);
        AlertDialog dialog = new AlertDialog.Builder(activityRef).create();

        // Assigns the static field, so the field always holds the input of the most recently shown
        // dialog, whichever activity instance showed it.
        // onDestroy clears it.
        inputField = (EditText) AppHelpers.findDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-47ccbe54a069f95e8a44ac8d4daacc38", "ScKit-55e4d29d9a1e101c"))), dialog, dialogView, 2131427768);

        // These fields stay null until this method runs, so any use of them elsewhere depends on
        // the dialog having been shown.
        activity.titleView = (TextView) dialogView.findViewById(R.id.page_title);
        activity.subtitleView = (TextView) dialogView.findViewById(R.id.movie_title);
        // The input shows the whole schedule that bindDateTime builds, and can be edited there.
        activity.summaryView = inputField;
        activity.okButton = (Button) dialogView.findViewById(R.id.close);
        activity.cancelButton = (Button) dialogView.findViewById(R.id.btn_show_trailer);
        activity.retryButton = (Button) dialogView.findViewById(R.id.btn_login);

        // The OK button gets a DialogClickListener and does not receive the dialog. The other two
        // buttons each get a DismissClickListener holding the dialog, with codes 2 and 3.
        activity.okButton.setOnClickListener(new DialogClickListener(activity, 6));
        activity.cancelButton.setOnClickListener(new DismissClickListener(activity, dialog,2));
        activity.retryButton.setOnClickListener(new DismissClickListener(activity, dialog,3));

        // Shown last, after every view is bound and every listener is set.
        dialog.show();

    }

    /**
     * The first four values must be non-null, since their lengths are read. Only the last value
     * may be null, and a null passes through unpadded. showInputDialog binds titleView,
     * subtitleView and summaryView, so it must run first.
     */
    public final void bindDateTime(final String dateValue, final String firstValue, final String secondValue, final String thirdValue, final String fourthValue) {
        // A one-character value gets a fixed decoded prefix, and longer values pass unchanged. For
        // example "5" becomes that prefix followed by "5", while "12" stays "12". The same rule
        // applies on the next lines.
        final String paddedFirst = firstValue.length() == 1 ? StringDecoder.decode("ScKit-b50b073632ec8d9559b9a53549a7d21e", "ScKit-55e4d29d9a1e101c") + firstValue : firstValue;
        final String paddedSecond = secondValue.length() == 1 ? StringDecoder.decode("ScKit-b50b073632ec8d9559b9a53549a7d21e", "ScKit-55e4d29d9a1e101c") + secondValue : secondValue;
        final String paddedThird = thirdValue.length() == 1 ? StringDecoder.decode("ScKit-b50b073632ec8d9559b9a53549a7d21e", "ScKit-55e4d29d9a1e101c") + thirdValue : thirdValue;
        // timeString comes from thirdValue by way of paddedThird, while fourthValue feeds
        // suffixString.
        final String paddedFourth = paddedThird.length() == 1 ? StringDecoder.decode("ScKit-b50b073632ec8d9559b9a53549a7d21e", "ScKit-55e4d29d9a1e101c") + paddedThird : paddedThird;
        // The null check lets a null fourthValue reach suffixString without a length call
        // throwing.
        final String paddedLast = fourthValue != null && fourthValue.length() == 1 ? StringUtils.join(StringDecoder.decode("ScKit-b50b073632ec8d9559b9a53549a7d21e", "ScKit-55e4d29d9a1e101c"), fourthValue) : fourthValue;

        // firstValue ends up in firstPart and secondValue in secondPart, so the field order
        // differs from the parameter order.
        secondPart = paddedSecond;
        firstPart = paddedFirst;
        dateString = dateValue;
        timeString = paddedFourth;
        suffixString = paddedLast;

        // The date, firstPart and secondPart are joined with one decoded separator, and
        // inputFormat parses that string.
        String rawDate = dateString + StringDecoder.decode("ScKit-f304b6093e2842b95cd6d9d2da2e5e06", "ScKit-55e4d29d9a1e101c") + firstPart + StringDecoder.decode("ScKit-f304b6093e2842b95cd6d9d2da2e5e06", "ScKit-55e4d29d9a1e101c") + secondPart;
        SharedPreferences preferences = Methods.preferences;
        Log.d(StringDecoder.decode("ScKit-bf0070f9503306c58407ec8b24257f18", "ScKit-55e4d29d9a1e101c"), StringDecoder.decode("ScKit-dbb0cf29504db97a7cf39d9dcfbe13e4", "ScKit-55e4d29d9a1e101c") + rawDate);

        // Both formats use the device's default locale, so parsing and output can vary by device.
        DateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-f6ff9cd0b73b6ecf13ecd0ccc6493885", "ScKit-55e4d29d9a1e101c"));
        DateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-bb421010307dea55424450f835235e53", "ScKit-55e4d29d9a1e101c"));

        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(rawDate);
        } catch (ParseException e) {
            // Parsing error
        }

        // If parsing failed, parsedDate is still null and the title shows the joined string
        // unchanged.
        String formattedDate = parsedDate != null ? outputFormat.format(parsedDate) : rawDate;
        titleView.setText(formattedDate);

        // String concatenation turns a null suffixString into the text "null" in the summary and
        // the subtitle.
        summaryView.setText(dateString + StringDecoder.decode("ScKit-f304b6093e2842b95cd6d9d2da2e5e06", "ScKit-55e4d29d9a1e101c") + firstPart + StringDecoder.decode("ScKit-f304b6093e2842b95cd6d9d2da2e5e06", "ScKit-55e4d29d9a1e101c") + secondPart + StringDecoder.decode("ScKit-58cc67e88653421e4374a3415272be89", "ScKit-55e4d29d9a1e101c") + timeString + StringDecoder.decode("ScKit-88fd429c57bdf11d809eddb939ec329a", "ScKit-55e4d29d9a1e101c") + suffixString);
        subtitleView.setText(timeString + StringDecoder.decode("ScKit-88fd429c57bdf11d809eddb939ec329a", "ScKit-55e4d29d9a1e101c") + suffixString);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_channel_picker);
        Context ctx = activityRef;
        // Private mode limits this preferences file to this app.
        prefs = ctx.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // accountDatabase must exist before the AppHelpers.entryForSetting call below, which receives it through loader.
        accountDatabase = new BackupDatabase(ctx, 0);
        contentStore = new ChannelAdapter(ctx);
        historyStore = new BackupCache(ctx, 3);
        new ConfigLoader(ctx, 1);
        BackupDatabase loader = accountDatabase;
        String extraArgument = StringDecoder.decode("ScKit-0595970773ad58a832b8e1f2d614c1af", "ScKit-55e4d29d9a1e101c");
        String mainArgument = StringDecoder.decode("ScKit-229f0c12da3c274c3572c546c0f97afb", "ScKit-55e4d29d9a1e101c");
        // account is the result of AppHelpers.entryForSetting on two decoded strings and the
        // loader.
        account = AppHelpers.entryForSetting(mainArgument, extraArgument, loader);
        ImageView logoView = findViewById(R.id.img_logo);
        // The logo background changes only when Methods.isFlagSet returns true; otherwise the
        // layout's own background stays.
        if (Methods.isFlagSet(ctx)) {
            logoView.setBackgroundResource(R.drawable.ugly);
        }
        channelList = findViewById(R.id.context_menu_list);
        categoryList = findViewById(R.id.channels_options_list);
        new ConfigLoader(ctx, 0);
        progressBar = findViewById(R.id.progress);
        Calendar calInstance = Calendar.getInstance();
        // calInstance and calendar are the same object, so all the date fields below come from one
        // moment.
        calendar = calInstance;
        currentYear = calInstance.get(Calendar.YEAR);
        // nextYear is the current year plus one, for example 2 added to 0-based years is not
        // involved, only YEAR + 1.
        nextYear = calendar.get(Calendar.YEAR) + 1;
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        // Started last, once the stores, lists, progress bar and date fields above are set. The
        // empty Void array means no parameters are passed to the task.
        new ChannelLoadTask(this).execute(new Void[0]);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the same setting that onResume sets to true.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-c8979301e46ac1cd8b9b0c9d418132c09f258c5c7ccab2e322726993861c8bf1a5c77fe7ae19ea55e8904a3e14fd39ef", "ScKit-55e4d29d9a1e101c"), false);
        BroadcastReceiver receiver = localReceiver;
        // Removes the registration left by the most recent onResume. The receiver stays registered
        // through onStop, so only this call or the next onResume removes it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Clears the static field so it no longer refers to a view from this activity's dialog
        // once the activity is gone.
        inputField = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The setting is true only from here until the next onStop or onDestroy.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-c8979301e46ac1cd8b9b0c9d418132c09f258c5c7ccab2e322726993861c8bf1a5c77fe7ae19ea55e8904a3e14fd39ef", "ScKit-55e4d29d9a1e101c"), true);
        BroadcastReceiver receiver = localReceiver;
        // Dropped first, so each resume leaves exactly one registration for onDestroy to remove.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Only local broadcasts whose action matches the decoded string reach localReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(StringDecoder.decode("ScKit-d0aea432219f7fdee3757877e549d3764c137a0e235874ad1f0645f5d951e259", "ScKit-55e4d29d9a1e101c")));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set to false here as well, so the setting is false whenever the activity is not visible,
        // even though the receiver stays registered.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-c8979301e46ac1cd8b9b0c9d418132c09f258c5c7ccab2e322726993861c8bf1a5c77fe7ae19ea55e8904a3e14fd39ef", "ScKit-55e4d29d9a1e101c"), false);
    }
}
