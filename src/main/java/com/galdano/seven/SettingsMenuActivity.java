/*
 * Shows the settings screen as a grid of titled icons and reacts to the result of an update check.
 * onCreate sets up the window, preferences, account store and screen width, registers a close
 * receiver and builds the menu. onResume reapplies the stored locale before rebuilding the menu,
 * so the titles follow the chosen language. Update results arrive through reportSuccess, which
 * passes a matching type to handleUpdateResponse; that method either opens the update dialog or
 * shows a message through showMessageDialog. A boolean in ApiClient's settings is set true in
 * onResume and false in onStop and onDestroy, so it is true only while this screen is resumed.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;

import insets.WindowInsetsHelper;

import dialogs.DialogButtonListener;
import ui.MenuAdapter;
import ui.MenuItemClickListener;
import ui.SettingsReceiver;

import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;

import ads.AdPlacement;

import text.StringUtils;

import api.ApiClient;

import compat.ImageDefaults;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.PanelUrl;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import listeners.ReportClickListener;

import strings.StringDecoder;

/**
 * Implements UpdateResultListener so API calls can report back here; only reportSuccess acts on a
 * result, while reportResult just logs.
 */
public class SettingsMenuActivity extends Activity implements UpdateResultListener {
    /**
     * Registered with LocalBroadcastManager in onResume and unregistered in onPause and onDestroy.
     */
    public final SettingsReceiver receiver = new SettingsReceiver(this, 0);
    /**
     * Created in onCreate and registered with the system; onDestroy unregisters it unless
     * unregistered is true.
     */
    public SettingsReceiver closeReceiver;

    /**
     * Built in onCreate from accountStore, so it can only exist after accountStore is created.
     */
    public AdPlacement account;
    public final SettingsMenuActivity context = this;
    /**
     * menuTitles and menuIcons are parallel arrays: entry i of one goes with entry i of the other,
     * and every branch of loadMenuItems builds both with the same length.
     */
    public String[] menuTitles;
    public int[] menuIcons;
    public SharedPreferences prefs;
    public BackupDatabase accountStore;
    public GridView gridView;
    public ProgressDialog progressDialog;
    public Button button;
    public double ratioX = 0, ratioY = 0;
    /**
     * When unregistered is true, onDestroy skips unregisterReceiver for closeReceiver, which
     * throws IllegalArgumentException for a receiver that is no longer registered.
     */
    public boolean loaded = false, unregistered = false;
    /**
     * Set in onCreate from the real display width in pixels; because it is static, each new
     * instance overwrites the value.
     */
    public static int screenWidth;
    /**
     * Stays empty until handleUpdateResponse reads it from a response whose status matches.
     */
    public String notice = "";
    public static EditText inputText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_settings_menu);

        // On API 28 and later the cutout mode is written into the window's layout params, and
        // setAttributes puts the changed params back on the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(lp);
            getWindow().setAttributes(lp);
        }

        ImageView imageView = findViewById(R.id.tab_root_bg);
        if (Methods.isFlagSet(context))
            imageView.setBackgroundResource(R.drawable.panel_background_flag);

        // Preferences are stored in a private file named after the bundle id; loadMenuItems and
        // onResume read their keys from here.
        prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        accountStore = new BackupDatabase(context, 0);

        // These instances are not kept, so only the work done by their constructors matters here.
        new ChannelAdapter(context);
        new ConfigLoader(this, 1);
        new ConfigLoader(this, 0);

        // Needs accountStore, so it must stay after the BackupDatabase is created.
        account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-e892425a9ad2334068471f962baebb74", "ScKit-bdab91b2b542d528"), StringDecoder.decode("ScKit-1884718faad1ee0eb244a4e0bd055041", "ScKit-bdab91b2b542d528"), accountStore);

        gridView = findViewById(R.id.settingGrid);
        // Created here but not shown; handleUpdateResponse dismisses it only if it is showing.
        progressDialog = new ProgressDialog(context);

        // On API 30 and later the metrics come from getDisplay(); on older versions getMetrics is
        // overwritten at once by getRealMetrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displayMetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        // Runs on every version, so screenWidth always ends up as the default display's real
        // width, which includes the area of the system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // Close when the stored, encrypted bundle id does not match this app's
        if (prefs.contains(StringDecoder.decode("ScKit-f35b909d336277a61e512e44b97609dd", "ScKit-44032bfa43b9ea85")))
            if (!Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-f35b909d336277a61e512e44b97609dd", "ScKit-44032bfa43b9ea85"), null)).equals(Config.BUNDLE_ID))
                finish();

        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-a8ff4c50a5f30b340c6d1a3a7a4473fa", "ScKit-44032bfa43b9ea85"));
        closeReceiver = new SettingsReceiver(this, 1);

        // API 33 added the exported and not-exported flags for runtime receivers; that path goes
        // through ImageDefaults, and older versions use the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ImageDefaults.registerReceiver(context, closeReceiver, filter);
        } else {
            registerReceiver(closeReceiver, filter);
        }

        // Comes last because it needs both prefs and gridView set up.
        loadMenuItems();
    }

    /**
     * Picks one of four title and icon sets from two preference strings, each compared against two
     * decoded values. When both keys equal the first value, there are 13 base entries. The two
     * mixed cases each put one extra entry at the front, making 14. Any other combination puts
     * both extras at the front, making 15. Because the extras are prepended, one setting sits at a
     * different position in each variant: "my account" is at index 1, 2, 2 or 3.
     */
    public final void loadMenuItems() {
        if ((prefs.getString(StringDecoder.decode("ScKit-f1a7129af5ebe3dfd05e31cade8d52db", "ScKit-73e4b2ed474e99d4"),null).equals(StringDecoder.decode("ScKit-81c31d21d019613602f5ae1f10ef1560", "ScKit-311e0571534e10d3"))) && prefs.getString(StringDecoder.decode("ScKit-fdad0434c9223ef1b305070f0726017fc69b376512591bed55feec35c35d819a", "ScKit-311e0571534e10d3"),null).equals(StringDecoder.decode("ScKit-81c31d21d019613602f5ae1f10ef1560", "ScKit-311e0571534e10d3"))) {
            menuTitles = new String[]{StringDecoder.decode("ScKit-8968011c7c870c17858cc5b673e406d3", "ScKit-311e0571534e10d3"), getString(R.string.title_settings_my_account), getString(R.string.title_settings_notifications), context.getString(R.string.title_settings_profiles), context.getString(R.string.title_settings_default_categories), context.getString(R.string.title_settings_parent_control), getString(R.string.title_settings_personalize), getString(R.string.title_settings_language), StringDecoder.decode("ScKit-54db0ab1d770968e5ccdbb78bdb61bf4", "ScKit-311e0571534e10d3"), context.getString(R.string.title_settings_remote_control), context.getString(R.string.title_settings_conf_setting), context.getString(R.string.title_settings_exit), context.getString(R.string.title_settings_manage_playlist)};
            menuIcons = new int[]{R.drawable.ic_settings_tv_gray_24dp, R.drawable.ic_account_gray_24dp, R.drawable.ic_notifications_none_gray_24dp, R.drawable.ic_profile_gray_24dp, R.drawable.ic_def_categ_24dp, R.drawable.ic_parctrl_gray_24dp, R.drawable.ic_personalize_gray_24dp, R.drawable.ic_language_gray_24dp, R.drawable.ic_info_24dp, R.drawable.ic_remote_gray_24dp, R.drawable.ic_locale_settings_24dp, R.drawable.ic_exit_gray_24dp, R.drawable.ic_manage_dark_24dp};
        } else if (prefs.getString(StringDecoder.decode("ScKit-f1a7129af5ebe3dfd05e31cade8d52db", "ScKit-73e4b2ed474e99d4"),null).equals(StringDecoder.decode("ScKit-81c31d21d019613602f5ae1f10ef1560", "ScKit-311e0571534e10d3"))  && prefs.getString(StringDecoder.decode("ScKit-fdad0434c9223ef1b305070f0726017fc69b376512591bed55feec35c35d819a", "ScKit-311e0571534e10d3"),null).equals(StringDecoder.decode("ScKit-aaea79b7b4c26ffd86676728e7619002", "ScKit-311e0571534e10d3"))) {
            menuTitles = new String[]{context.getString(R.string.title_CopyURLs), StringDecoder.decode("ScKit-8968011c7c870c17858cc5b673e406d3", "ScKit-311e0571534e10d3"), getString(R.string.title_settings_my_account), getString(R.string.title_settings_notifications), context.getString(R.string.title_settings_profiles), context.getString(R.string.title_settings_default_categories), context.getString(R.string.title_settings_parent_control), getString(R.string.title_settings_personalize), getString(R.string.title_settings_language), StringDecoder.decode("ScKit-54db0ab1d770968e5ccdbb78bdb61bf4", "ScKit-311e0571534e10d3"), context.getString(R.string.title_settings_remote_control), context.getString(R.string.title_settings_conf_setting), context.getString(R.string.title_settings_exit), context.getString(R.string.title_settings_manage_playlist)};
            menuIcons = new int[]{R.drawable.ic_copy_gray_24dp, R.drawable.ic_settings_tv_gray_24dp, R.drawable.ic_account_gray_24dp, R.drawable.ic_notifications_none_gray_24dp, R.drawable.ic_profile_gray_24dp, R.drawable.ic_def_categ_24dp, R.drawable.ic_parctrl_gray_24dp, R.drawable.ic_personalize_gray_24dp, R.drawable.ic_language_gray_24dp, R.drawable.ic_info_24dp, R.drawable.ic_remote_gray_24dp, R.drawable.ic_locale_settings_24dp, R.drawable.ic_exit_gray_24dp, R.drawable.ic_manage_dark_24dp};
        } else if (prefs.getString(StringDecoder.decode("ScKit-f1a7129af5ebe3dfd05e31cade8d52db", "ScKit-73e4b2ed474e99d4"),null).equals(StringDecoder.decode("ScKit-aaea79b7b4c26ffd86676728e7619002", "ScKit-311e0571534e10d3")) && prefs.getString(StringDecoder.decode("ScKit-fdad0434c9223ef1b305070f0726017fc69b376512591bed55feec35c35d819a", "ScKit-311e0571534e10d3"),null).equals(StringDecoder.decode("ScKit-81c31d21d019613602f5ae1f10ef1560", "ScKit-311e0571534e10d3"))){
            menuTitles = new String[]{StringDecoder.decode("ScKit-4dc6a680a78ad4f1c6d87f95430b605d", "ScKit-311e0571534e10d3"), StringDecoder.decode("ScKit-8968011c7c870c17858cc5b673e406d3", "ScKit-311e0571534e10d3"), getString(R.string.title_settings_my_account), getString(R.string.title_settings_notifications), context.getString(R.string.title_settings_profiles), context.getString(R.string.title_settings_default_categories), context.getString(R.string.title_settings_parent_control), getString(R.string.title_settings_personalize), getString(R.string.title_settings_language), StringDecoder.decode("ScKit-54db0ab1d770968e5ccdbb78bdb61bf4", "ScKit-311e0571534e10d3"), context.getString(R.string.title_settings_remote_control), context.getString(R.string.title_settings_conf_setting), context.getString(R.string.title_settings_exit), context.getString(R.string.title_settings_manage_playlist)};
            menuIcons = new int[]{2131232660, R.drawable.ic_settings_tv_gray_24dp, R.drawable.ic_account_gray_24dp, R.drawable.ic_notifications_none_gray_24dp, R.drawable.ic_profile_gray_24dp, R.drawable.ic_def_categ_24dp, R.drawable.ic_parctrl_gray_24dp, R.drawable.ic_personalize_gray_24dp, R.drawable.ic_language_gray_24dp, R.drawable.ic_info_24dp, R.drawable.ic_remote_gray_24dp, R.drawable.ic_locale_settings_24dp, R.drawable.ic_exit_gray_24dp, R.drawable.ic_manage_dark_24dp};
        } else {
            menuTitles = new String[]{StringDecoder.decode("ScKit-4dc6a680a78ad4f1c6d87f95430b605d", "ScKit-311e0571534e10d3"), context.getString(R.string.title_CopyURLs), StringDecoder.decode("ScKit-8968011c7c870c17858cc5b673e406d3", "ScKit-311e0571534e10d3"), getString(R.string.title_settings_my_account), getString(R.string.title_settings_notifications), context.getString(R.string.title_settings_profiles), context.getString(R.string.title_settings_default_categories), context.getString(R.string.title_settings_parent_control), getString(R.string.title_settings_personalize), getString(R.string.title_settings_language), StringDecoder.decode("ScKit-54db0ab1d770968e5ccdbb78bdb61bf4", "ScKit-311e0571534e10d3"), context.getString(R.string.title_settings_remote_control), context.getString(R.string.title_settings_conf_setting), context.getString(R.string.title_settings_exit), context.getString(R.string.title_settings_manage_playlist)};
            menuIcons = new int[]{2131232660, R.drawable.ic_copy_gray_24dp, R.drawable.ic_settings_tv_gray_24dp, R.drawable.ic_account_gray_24dp, R.drawable.ic_notifications_none_gray_24dp, R.drawable.ic_profile_gray_24dp, R.drawable.ic_def_categ_24dp, R.drawable.ic_parctrl_gray_24dp, R.drawable.ic_personalize_gray_24dp, R.drawable.ic_language_gray_24dp, R.drawable.ic_info_24dp, R.drawable.ic_remote_gray_24dp, R.drawable.ic_locale_settings_24dp, R.drawable.ic_exit_gray_24dp, R.drawable.ic_manage_dark_24dp};
        }

        // When either decoded triple matches, this set replaces whichever one was chosen above, so
        // this check takes priority over the preference values. The set has 13 entries, has no
        // notifications entry, and lists profiles before my account.
        if (StringUtils.matches(
                StringDecoder.decode("ScKit-34a7404d0514f44df876e2d014d3db3d", "ScKit-456be592471f9046"),
                StringDecoder.decode("ScKit-d0e4df755c11a92714205d22c420ca11", "ScKit-456be592471f9046"),
                StringDecoder.decode("ScKit-01bcd16bc6b88d83278e158333725f6f", "ScKit-456be592471f9046")
        ) || StringUtils.matches(
                StringDecoder.decode("ScKit-34a7404d0514f44df876e2d014d3db3d", "ScKit-456be592471f9046"),
                StringDecoder.decode("ScKit-d0e4df755c11a92714205d22c420ca11", "ScKit-456be592471f9046"),
                StringDecoder.decode("ScKit-6c3ae9c83b616e0f03660b6e3a4c2104", "ScKit-456be592471f9046")
        )) {
            menuTitles = new String[]{StringDecoder.decode("ScKit-b887c461ecc7b0b5f77592dc9434ff15", "ScKit-456be592471f9046"), StringDecoder.decode("ScKit-894387a29062a210fc0dde468bf8c286", "ScKit-456be592471f9046"), context.getString(R.string.title_settings_profiles), getString(R.string.title_settings_my_account), context.getString(R.string.title_settings_default_categories), context.getString(R.string.title_settings_parent_control), getString(R.string.title_settings_personalize), getString(R.string.title_settings_language), StringDecoder.decode("ScKit-039b31334336769a29bc59cf28264f30", "ScKit-456be592471f9046"), context.getString(R.string.title_settings_remote_control), context.getString(R.string.title_settings_conf_setting), getString(R.string.title_settings_exit), context.getString(R.string.title_settings_manage_playlist)};
            menuIcons = new int[]{2131232660, R.drawable.ic_settings_tv_gray_24dp, R.drawable.ic_profile_gray_24dp, R.drawable.ic_account_gray_24dp, R.drawable.ic_def_categ_24dp, R.drawable.ic_parctrl_gray_24dp, R.drawable.ic_personalize_gray_24dp, R.drawable.ic_language_gray_24dp, R.drawable.ic_info_24dp, R.drawable.ic_remote_gray_24dp, R.drawable.ic_locale_settings_24dp, R.drawable.ic_exit_gray_24dp, R.drawable.ic_manage_dark_24dp};
        }

        // A new adapter is built on each call, so the grid shows the arrays chosen in this pass,
        // including titles in the locale set by onResume.
        MenuAdapter adapter = new MenuAdapter(context, menuTitles, menuIcons);

        gridView.setAdapter(adapter);

        // A new click listener is attached on each call alongside the new adapter.
        gridView.setOnItemClickListener(new MenuItemClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set true here and false in onStop and onDestroy.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-e096ab35bb51bf37e26252e305bc089cd3b97d04a873c897b1d545ebf7b792b8e5b499ffbafefeeda2e33390c3e623b2", "ScKit-44032bfa43b9ea85"), true);

        if (!receiver.isOrderedBroadcast())
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(StringDecoder.decode("ScKit-bfcee7090cec99fe0efff5b20cd654ae0386642007fa454383ac96faa7bf7cbc", "ScKit-44032bfa43b9ea85")));

        Configuration configuration = getBaseContext().getResources().getConfiguration();
        // Locale.setDefault and updateConfiguration together make getString return text in the
        // stored language. That is why loadMenuItems runs after them here.
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-cf112c2dee56cd7c63b7e88ae6ab3a1f", "ScKit-44032bfa43b9ea85"), null));
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        // Rebuilds the grid so that its titles pick up the locale just applied.
        loadMenuItems();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so each resume registers the receiver once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set false when the screen is no longer visible; onResume sets it back to true.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-e096ab35bb51bf37e26252e305bc089cd3b97d04a873c897b1d545ebf7b792b8e5b499ffbafefeeda2e33390c3e623b2", "ScKit-44032bfa43b9ea85"), false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-e096ab35bb51bf37e26252e305bc089cd3b97d04a873c897b1d545ebf7b792b8e5b499ffbafefeeda2e33390c3e623b2", "ScKit-44032bfa43b9ea85"), false);

        BroadcastReceiver localReceiver = receiver;
        // LocalBroadcastManager ignores a receiver that is not registered, so unregistering it
        // again after onPause does no harm.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        // The null check covers the case where onCreate never reached the point where
        // closeReceiver is created.
        if (closeReceiver != null && !unregistered) {
            unregisterReceiver(closeReceiver);
        }
    }

    /**
     * When the window gains focus, the status and navigation bars are hidden, except when Methods
     * reports a known television model.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!(Methods.isKnownModel() && Methods.isTelevision(context))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsHelper.prepareWindow(getWindow());
                    // getInsetsController can return null, so hiding the bars is skipped in that
                    // case.
                    if (getWindow().getInsetsController() != null) {
                        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                    }
                } else {
                    // Each setSystemUiVisibility call replaces the whole flag set, so the flags
                    // that stay in effect come from the second call: immersive, fullscreen layout,
                    // hidden navigation and hidden status bar.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        }
    }

    @Override
    public final void reportSuccess(String response, String type) {
        // Only results whose type matches the decoded value reach handleUpdateResponse; other
        // types are ignored.
        if (StringDecoder.decode("ScKit-05691ef0b08a3aa7532250fd0f378253", "ScKit-bdab91b2b542d528").equals(type)) {
            try {
                // Any exception from the handler is caught here and logged. This includes
                // JSONException for missing keys and NumberFormatException for a non-numeric
                // version, so no dialog appears in those cases.
                handleUpdateResponse(response);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-c7b187ed711b59fef520ed3fa652e25d", "ScKit-bdab91b2b542d528"), StringDecoder.decode("ScKit-e513374c712657f89a687656c88acaf284452ba8229017e47efcf360e8b3dabff55123482e681a75b9cd197be5bdb064", "ScKit-bdab91b2b542d528"));
            }
        }
    }

    @Override
    public final void reportResult(int statusCode, String message, String type) {
        // Only logs; nothing is shown to the user for this outcome.
        Log.d(StringDecoder.decode("ScKit-c7b187ed711b59fef520ed3fa652e25d", "ScKit-bdab91b2b542d528"), StringDecoder.decode("ScKit-e513374c712657f89a687656c88acaf284452ba8229017e47efcf360e8b3dabff55123482e681a75b9cd197be5bdb064", "ScKit-bdab91b2b542d528"));
    }

    public final void handleUpdateResponse(String response) throws JSONException {
        // The progress dialog is closed before parsing, so it goes away whatever the response
        // holds.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        String status;
        JSONObject json = null;
        try {
            // The response is encoded to bytes in one named charset and decoded in another; an
            // unsupported charset name throws UnsupportedEncodingException.
            response = new String(response.getBytes(StringDecoder.decode("ScKit-a0c149741583d540b3e2f289a81f460e", "ScKit-456be592471f9046")), StringDecoder.decode("ScKit-bb41d0acbe3c755795c7c1df85ddbb84", "ScKit-456be592471f9046"));
            json = new JSONObject(response);
            status = json.getString(StringDecoder.decode("ScKit-e1a17ce189aafb0243070e91078791d3", "ScKit-456be592471f9046"));
        } catch (JSONException | UnsupportedEncodingException e) {
            // A parse or charset failure sets a fallback status instead of failing, so the flow
            // continues to the final else branch and shows the up-to-date message.
            status = StringDecoder.decode("ScKit-143435185ce1f32642043357746286b7", "ScKit-456be592471f9046");
        }

        if (status.equals(StringDecoder.decode("ScKit-5a1b142994032edaaeb387b611bf5c5a", "ScKit-456be592471f9046"))) {
            // Both keys are read with getString, which throws JSONException if a key is missing;
            // that exception leaves this method and is caught in reportSuccess.
            String latestVersion = json.getString(StringDecoder.decode("ScKit-17775174e6599f9b5c69b24fde768676", "ScKit-bdab91b2b542d528"));
            notice = json.getString(StringDecoder.decode("ScKit-4b1866ee21a49de32310536df6fb9b31", "ScKit-bdab91b2b542d528"));

            // A newer version is offered only when the server's version code exceeds this build's
            if (910 < Integer.parseInt(latestVersion)) {
                // Free space is measured on the external storage directory's file system.
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSize = statFs.getBlockSizeLong();
                // Block size times available block count, converted to MB with integer division. For
                // example, 4096 × 65,536 / 1,048,576 = 256.
                long availableSpace = statFs.getAvailableBlocksLong() * blockSize / (1024 * 1024);

                StringBuilder logMessage = new StringBuilder(StringDecoder.decode("ScKit-91748ca3e029f3cb9b3b8037473b6744", "ScKit-bdab91b2b542d528"))
                        .append(availableSpace)
                        .append(StringDecoder.decode("ScKit-0774a76a7ec4cdb07e4e0e568a9ceb7c", "ScKit-bdab91b2b542d528"));
                Log.d(StringDecoder.decode("ScKit-c7b187ed711b59fef520ed3fa652e25d", "ScKit-bdab91b2b542d528"), logMessage.toString());

                // Below 150 MB, only a message naming the free space is shown. For example, 120 MB
                // available gives the not-enough-space text followed by 120 and the MB-available
                // text.
                if (availableSpace < 150) {
                    showMessageDialog(getString(R.string.not_enought_space) + availableSpace + getString(R.string.MB_available), StringDecoder.decode("ScKit-74e1c6b1029b70aa839d240169955797", "ScKit-bdab91b2b542d528"));
                } else {
                    final Context context = this.context;

                    // Create a View for the dialog
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.update_dialog_box, null);

                    // Create AlertDialog
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    // The dialog is created before its views are found, because
                    // AppHelpers.findDialogView takes the dialog's window as well as the inflated
                    // view.
                    AlertDialog alertDialog = dialogBuilder.create();

                    // Set the title
                    TextView title = (TextView) AppHelpers.findDialogView(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-b123812457fc29c7e1812fd9036a9c2b", "ScKit-bdab91b2b542d528"))), alertDialog, dialogView, R.id.title_dialog);

                    title.setText(R.string.proceed_update);

                    // Set up the positive button
                    Button positiveButton = dialogView.findViewById(R.id.proceed);
                    positiveButton.setText(context.getString(R.string.PROCEED));
                    // Proceed and cancel use the same listener class with this activity and the
                    // dialog; they differ only in the code passed, 8 or 9.
                    positiveButton.setOnClickListener(new DialogButtonListener(this, alertDialog, 8));

                    // Set up the negative button
                    Button negativeButton = dialogView.findViewById(R.id.cancel);
                    negativeButton.setText(context.getString(R.string.CANCEL));
                    negativeButton.setOnClickListener(new DialogButtonListener(this, alertDialog, 9));

                    // Show the dialog
                    alertDialog.show();
                }
            } else {
                // The message shows the server's version string between two decoded pieces.
                showMessageDialog(getString(R.string.Current_version_is_up_to_date) + StringDecoder.decode("ScKit-c449b7ffc4e3d7ad3b8d24a545bd0ee4", "ScKit-bdab91b2b542d528") + latestVersion + StringDecoder.decode("ScKit-b881d415a6cac8dca23b3e003c1e0a9e", "ScKit-bdab91b2b542d528"), StringDecoder.decode("ScKit-74e1c6b1029b70aa839d240169955797", "ScKit-bdab91b2b542d528"));
            }
        } else {
            // Reached for any other status, including the fallback set when parsing failed.
            showMessageDialog(getString(R.string.Current_version_is_up_to_date) + StringDecoder.decode("ScKit-7e9e42d34a6d85f8b5c0ecd7193363d1", "ScKit-bdab91b2b542d528"), StringDecoder.decode("ScKit-74e1c6b1029b70aa839d240169955797", "ScKit-bdab91b2b542d528"));
        }
    }

    /**
     * Shows a one-button dialog with the message in the title view; every call from
     * handleUpdateResponse passes the same decoded action.
     */
    public final void showMessageDialog(String message, String action) {
        final Context context = this.context;

        // Create a View for the dialog
        View dialogView = LayoutInflater.from(context).inflate(R.layout.settings_message, null);

        // Create AlertDialog
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Set the title
        TextView title = (TextView) AppHelpers.findDialogView(alertDialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-a80f290247cb4066f3ea34df4487dc0b", "ScKit-73e4b2ed474e99d4"))), alertDialog, dialogView, R.id.title_dialog);

        title.setText(message);

        Button alertButton = dialogView.findViewById(R.id.proceed);
        alertButton.setText(context.getString(R.string.ok));
        // The OK button's listener gets the action, the dialog and the code 5.
        alertButton.setOnClickListener(new ReportClickListener(this, action, alertDialog, 5));

        alertDialog.show();
    }

    /**
     * Returns PanelUrl._panelUrl as it is when called; the value is not stored here.
     */
    public static String panelUrl() {
        return PanelUrl._panelUrl;
    }

}
