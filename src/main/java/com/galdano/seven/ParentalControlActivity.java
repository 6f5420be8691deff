/*
 * Shows a parental-control screen. onCreate binds the layout, reads a status preference to pick
 * the protected or unprotected label and colour, wires the cancel and toggle buttons, and starts a
 * LoadTask. The lifecycle callbacks keep shared state in step with visibility: onResume sets a
 * boolean in ApiClient's settings and registers a ChannelReceiver with LocalBroadcastManager,
 * onPause unregisters it, and onStop clears the same boolean. The static showMessage builds a
 * one-button popup whenever it is called.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;

import ui.ButtonClickListener;
import loading.LoadTask;
import ui.PinDialogListener;

import storage.BackupDatabase;
import storage.ConfigLoader;
import storage.ChannelAdapter;

import ads.AdPlacement;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import receivers.ChannelReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import org.json.JSONArray;

import strings.StringDecoder;

public class ParentalControlActivity extends Activity {

    /**
     * Static, so these two fields belong to the class rather than to one screen; nothing in this
     * activity assigns them.
     */
    public static EditText pinField, confirmPinField;

    public ListView menuList, timeList, dayList;
    public JSONArray lockedJson, blockedJson, pendingJson;

    /**
     * Raw ArrayLists that the constructor creates empty, so they are non-null before onCreate
     * runs.
     */
    public ArrayList lockedItems, blockedItems, pendingItems;

    /**
     * Reference to this activity, passed wherever a Context or the activity is needed.
     */
    public final ParentalControlActivity context = ParentalControlActivity.this;
    public SharedPreferences prefs;

    public Button okButton, cancelButton, toggleButton;
    public TextView statusText;
    public ProgressBar progressBar;

    public ConfigLoader settingsHelper;

    public AdPlacement account;

    /**
     * One instance per activity, reused by every register and unregister call, because
     * LocalBroadcastManager matches a receiver by the object registered.
     */
    public final ChannelReceiver receiver = new ChannelReceiver(this, 20);

    public ParentalControlActivity() {
        lockedItems = new ArrayList<>();
        blockedItems = new ArrayList<>();
        pendingItems = new ArrayList<>();
    }

    /**
     * Inflates row_popup_message and creates a dialog from a fresh builder.
     * AppHelpers.findDialogView receives the dialog's window, a ColorDrawable parsed from a
     * decoded colour, the dialog and the inflated view, and returns the message TextView. The OK
     * button gets a decoded label and a PinDialogListener that holds the dialog and code 2. The
     * dialog is shown only after every view is set.
     */
    public static void showMessage(ParentalControlActivity activity, String message) {

        View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.row_popup_message, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.context);
        final AlertDialog alertDialog = dialogBuilder.create();

        TextView messageView = (TextView) AppHelpers.findDialogView(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-62c35627d60e5f55b0f9bd7fe5a60e6c",
                "ScKit-ab25c99dbbdeac07"))), alertDialog, dialogView, R.id.dialog_message);
        messageView.setText(message);

        Button okButton = (Button) dialogView.findViewById(R.id.dialog_button);
        okButton.setText(StringDecoder.decode("ScKit-117ae82d425b75bad47d78b54d39ac23",
                "ScKit-ab25c99dbbdeac07"));

        okButton.setOnClickListener(new PinDialogListener(activity, alertDialog, 2));

        alertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parental_control);

        // Cutout handling runs only on API 28 (P) and up. The edited attributes take effect only
        // after they are passed back through setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(params);
            getWindow().setAttributes(params);
        }

        ImageView flagIcon = (ImageView) findViewById(R.id.flag_icon);
        // When Methods.isFlagSet is true the icon switches to symbol_no; otherwise it keeps the
        // background from the layout.
        if (Methods.isFlagSet(context)) flagIcon.setBackgroundResource(R.drawable.symbol_no);

        // The private preferences file named by Config.BUNDLE_ID; the parental status is read from
        // it below.
        prefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        new ChannelAdapter(context);

        settingsHelper = new ConfigLoader(context, 1);

        BackupDatabase accountStore = new BackupDatabase(context, 0);

        String defaultName = StringDecoder.decode("ScKit-7ab97bb4f2e5066bbcbdd50cbe3e4265",
                "ScKit-ab25c99dbbdeac07");

        // account comes from AppHelpers.entryForSetting, given a decoded setting name, the decoded
        // default name and the BackupDatabase opened just above.
        account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-a47c9b5a55c1cc6d39a0a4352859d5a2",
                "ScKit-ab25c99dbbdeac07"), defaultName, accountStore);

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        toggleButton = (Button) findViewById(R.id.btn_toggle);

        statusText = (TextView) findViewById(R.id.txt_status);

        menuList = (ListView) findViewById(R.id.lst_list);

        timeList = (ListView) findViewById(R.id.lst_time);
        dayList = (ListView) findViewById(R.id.lst_days);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        String parentalStatus = prefs.getString(StringDecoder.decode("ScKit-b08e34abb9c57b80eb39d8df42426889",
                "ScKit-ab25c99dbbdeac07"), null);

        // Only a match with this decoded value shows the unprotected label. Any other stored value
        // shows the protected label, and each branch uses its own decoded text colour.
        if (parentalStatus.equals(StringDecoder.decode("ScKit-f45121aadca44be13e7ba182139db5c1",
                "ScKit-ab25c99dbbdeac07"))) {
            statusText.setText(context.getString(R.string.status_unprotected));
            statusText.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-879f3924a116dd86f4ce74697ba0279d",
                    "ScKit-ab25c99dbbdeac07")));
        } else {
            statusText.setText(context.getString(R.string.status_protected));
            statusText.setTextColor(Color.parseColor(StringDecoder.decode("ScKit-1dd635ecaa4e789ba80d8c04d32ba1fd",
                    "ScKit-ab25c99dbbdeac07")));
        }

        // Both buttons use ButtonClickListener with this activity and are told apart only by the
        // integers 0 and 1.
        cancelButton.setOnClickListener(new ButtonClickListener(this, 0));
        toggleButton.setOnClickListener(new ButtonClickListener(this, 1));

        // Started last, after every view field of the activity has been assigned.
        new LoadTask(this, null).execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This key differs from the one onResume and onStop toggle. The receiver is removed in
        // onPause as well, so it is not registered while the screen is paused.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-968447ce2f039805d204e71560d689a97ffb71d2e57090cd227b2a7416cd13745c1ad31819215b484dd984c398977220",
                "ScKit-ab25c99dbbdeac07"), false);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same key and decoder arguments as in onStop, so this flag reads true from resume until
        // stop.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-f08b191bd61e1f24d7ea180921690b368e0abe53a949801c9effd0062ef026cd3066bd5fca8672ad9ebd9d431ceda721",
                "ScKit-fc3a86076ff4c76d"), true);

        // Registration is skipped while the receiver reports an ordered broadcast. Otherwise it
        // listens for the decoded action on the in-process local bus only.
        if (!receiver.isOrderedBroadcast())
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                    new IntentFilter(StringDecoder.decode("ScKit-5ad541f2a4f5892450d392ad9f6b3a8132f918c7f9386a377854e5dac225dee0",
                    "ScKit-fc3a86076ff4c76d")));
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
        // Clears the flag that onResume set, once the screen is no longer visible.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-f08b191bd61e1f24d7ea180921690b368e0abe53a949801c9effd0062ef026cd3066bd5fca8672ad9ebd9d431ceda721",
                "ScKit-fc3a86076ff4c76d"), false);
    }
}
