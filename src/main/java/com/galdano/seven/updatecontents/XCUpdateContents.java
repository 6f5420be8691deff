/*
 * Refreshes stored contents by cancelling the app's background job, sending six content requests
 * and posting an UpdateTask, then finishUpdate records the time and sets the job up again.
 * onCreate first wires prefs, the BackupDatabase and the endpoint entry. When the network check
 * passes, it decrypts the entry's username, password and baseUrl, combines them with two stored
 * preference values into six payloads, and starts one TaskArgs per payload. It then posts an
 * UpdateTask on the main looper. The instance fields are state shared between onCreate,
 * onBackPressed, onDestroy and the static finishUpdate, which must only run after onCreate has set
 * the views and prefs.
 */
package com.galdano.seven.updatecontents;

import listeners.ClickHandler;

import storage.BackupDatabase;
import storage.ConfigLoader;
import storage.ChannelAdapter;

import tasks.UpdateTask;

import text.StringUtils;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.ORPlayerMainActivity;
import com.galdano.seven.R;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateTarget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import requests.TaskArgs;

import dialogs.DialogButtonListener;

import alerts.MessageDialogs;

import ads.AdPlacement;

import strings.StringDecoder;

/**
 * Screen that refreshes the stored contents. When Methods.isNetworkConnected allows it, onCreate sends six
 * TaskArgs requests and schedules an UpdateTask; otherwise it shows a popup and leaves the update
 * button enabled. finishUpdate is the single place that ends an update and closes the screen.
 */
public class XCUpdateContents extends Activity implements UpdateTarget {
    /**
     * Self-reference used wherever a Context or Activity is needed, including from the static
     * finishUpdate, which reaches the screen only through this field of the instance it is given.
     */
    public final XCUpdateContents activity = this;

    /**
     * Passed to MessageDialogs.deleteRows in each request's catch block, so it must be built
     * before the first TaskArgs is attempted.
     */
    public ChannelAdapter reporter;
    /**
     * Private preferences under Config.BUNDLE_ID; onCreate reads two stored values from it, and
     * finishUpdate writes three time stamps to it.
     */
    public SharedPreferences prefs;
    /**
     * Built in onCreate before endpoints, because AppHelpers.entryForSetting receives it as its
     * source.
     */
    public BackupDatabase contentsHelper;
    /**
     * Its username, password and baseUrl fields hold encrypted text that onCreate passes through
     * Encrypt.decrypt before any payload is built.
     */
    public AdPlacement endpoints;

    /**
     * Starts at one decoded value, onCreate swaps it for another while an update runs, and
     * finishUpdate restores the starting value. onCreate also compares stored preference strings
     * against it to pick between a stored value and the decrypted baseUrl.
     */
    public String updateState = StringDecoder.decode("ScKit-9ad96fcb948813ee418a4e1d9ba37028","ScKit-5517d0b0b07fe54a");
    /**
     * Filled only by finishUpdate with the formatted current time, then written to preferences.
     */
    public String lastUpdated;

    public Button updateButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;
    public TextView lastUpdateView;
    public TextView versionView;

    /**
     * Each flag is set to true only by the catch block of its matching TaskArgs call, in the same
     * order as the six requests in onCreate.
     */
    public boolean firstRequestFailed = false;
    public boolean secondRequestFailed = false;
    public boolean thirdRequestFailed = false;
    public boolean fourthRequestFailed = false;
    public boolean fifthRequestFailed = false;
    public boolean sixthRequestFailed = false;
    /** Set by each request's UpdateWorker once its reply is stored. */
    public final boolean[] requestDone = new boolean[6];

    /**
     * Static, so it is shared by every instance of this screen; onDestroy interrupts whatever
     * thread it holds, if any.
     */
    public static Thread updateThread;
    /**
     * Assigned right after handler in onCreate, so a non-null pendingTask means handler is
     * non-null too; onDestroy relies on this before calling handler methods.
     */
    public UpdateTask pendingTask;
    public Handler handler;

    public XCUpdateContents() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored unless updateState equals one particular decoded value; in that case a
        // settings integer is reset to 0 before the screen closes, and in any other state pressing
        // back does nothing.
        if (updateState.equals(StringDecoder.decode("ScKit-ea0999933369e9eca158121c1c5d9556","ScKit-a78ce775ba1abf88"))) {
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-8016bc92af63345b46aedc9d82622abd8cefcea4dde103ea32e4e5ddba9bfd50","ScKit-a78ce775ba1abf88"));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ytile_bg_item);

        ImageView newversion = findViewById(R.id.newversion);
        // The same flag chooses between the banner background here, the JobScheduler or
        // CategoriesActivity path for the background job below, and the matching branches in
        // finishUpdate.
        if (Methods.isFlagSet(activity)) {
            newversion.setBackgroundResource(R.drawable.banner);
        }

        String tag = StringDecoder.decode("ScKit-03c576be82b3aefa209433967df2b3c1","ScKit-a78ce775ba1abf88");
        String messageOnCreate = StringDecoder.decode("ScKit-2d0bcab1dcca7592b939ba5840d62a6c9d398e037dd3c01de513e641efde377d3c4e4ad7855eb9bf88583e7c4ec2e37e120c88d14fad646884bbde5611743209129298a91a59c1f8c7d6b6985cc87e4a","ScKit-a78ce775ba1abf88");
        Log.d(tag, messageOnCreate);

        // Must be set before the preference checks further down and before finishUpdate runs,
        // since both use prefs without a null check.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        contentsHelper = new BackupDatabase(activity, 0);
        reporter = new ChannelAdapter(activity);
        new ConfigLoader(activity, 0);
        // Depends on contentsHelper created a few lines earlier; the returned entry supplies every
        // encrypted field used to build the payloads.
        endpoints = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-ed1759a13fc73d6fe039003f451deb37","ScKit-a78ce775ba1abf88"), StringDecoder.decode("ScKit-01b163761a4a7428598a2e174f76baf5","ScKit-a78ce775ba1abf88"), contentsHelper);
        titleView = findViewById(R.id.title_view);
        subtitleView = findViewById(R.id.subtitle_view);
        statusView = findViewById(R.id.status_view);
        lastUpdateView = findViewById(R.id.last_update_view);
        versionView = findViewById(R.id.version_view);
        versionView.setText(activity.getString(R.string.version));
        updateButton = findViewById(R.id.update_button);
        final ProgressBar progressBar = findViewById(R.id.progress_bar);

        if (Methods.isNetworkConnected(activity)) {
            updateState = StringDecoder.decode("ScKit-defd3e67d81ec86dbadf80d4fdcaae97","ScKit-a78ce775ba1abf88");
            // Disabled while the requests run; finishUpdate is where it is enabled again and
            // relabelled.
            updateButton.setEnabled(false);
            updateButton.setText(activity.getString(R.string.version));
            // The same settings key is written 0 here and 1 after the job is cancelled and the
            // preference is cleared, bracketing that preparation step.
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-8016bc92af63345b46aedc9d82622abd8cefcea4dde103ea32e4e5ddba9bfd50","ScKit-a78ce775ba1abf88"));
            String removeMessage = StringDecoder.decode("ScKit-2d0bcab1dcca7592b939ba5840d62a6c9b5c3317df9beca629f41a11dd3773348f531883bcd726488750c6342e6c4718","ScKit-a78ce775ba1abf88");
            String startMessage = StringDecoder.decode("ScKit-2d0bcab1dcca7592b939ba5840d62a6c9b5c3317df9beca629f41a11dd37733496ca5d7da7ddfa3b9aa469cb63fe50b0","ScKit-a78ce775ba1abf88");
            String waitMessage = StringDecoder.decode("ScKit-2d0bcab1dcca7592b939ba5840d62a6c4f7125b159821a00e29d5e008ad91fc9e13d7f07ee14ff24f6f30df98ed88882","ScKit-a78ce775ba1abf88");
            // Stop any scheduled background job while the contents are refreshed
            if (Methods.isFlagSet(activity)) {
                if (ORPlayerMainActivity.hasScheduledJob(activity)) {
                    Log.d(tag, startMessage);
                    Log.d(tag, waitMessage);
                    // The service name comes from a decoded string and the result is cast to
                    // JobScheduler; job id 123 is cancelled only when hasScheduledJob reports a
                    // job, otherwise the branch just logs.
                    JobScheduler jobScheduler = (JobScheduler) activity.getSystemService(StringDecoder.decode("ScKit-ac38b8cf82108e5e4cc5a8b095ce6d9b","ScKit-a78ce775ba1abf88"));
                    jobScheduler.cancel(123);
                } else {
                    Log.d(tag, removeMessage);
                    Log.d(tag, waitMessage);
                }
            } else {
                if (CategoriesActivity.isJobPending(activity)) {
                    Log.d(tag, startMessage);
                    Log.d(tag, waitMessage);
                    CategoriesActivity.cancelJob(activity);
                } else {
                    Log.d(tag, removeMessage);
                    Log.d(tag, waitMessage);
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            // The key is removed and committed synchronously only when it exists, so a first run
            // with no stored value writes nothing here.
            if (prefs.contains(StringDecoder.decode("ScKit-86e3e028e1afad73775dbf7e63bd8a91425a67f41e0dec399ead51acb3b7d482","ScKit-5c3b31e09da243fc"))) {
                editor.remove(StringDecoder.decode("ScKit-86e3e028e1afad73775dbf7e63bd8a91425a67f41e0dec399ead51acb3b7d482","ScKit-5c3b31e09da243fc")).commit();
            }
            editor.apply();
            ApiClient.getSettings().putInt(1, StringDecoder.decode("ScKit-8016bc92af63345b46aedc9d82622abd8cefcea4dde103ea32e4e5ddba9bfd50","ScKit-a78ce775ba1abf88"));
            String charset = StringDecoder.decode("ScKit-a5ccc56592981bb273f9646e34b8f42d","ScKit-5c3b31e09da243fc");
            String logMsgUpdate = StringDecoder.decode("ScKit-5c246761cdbb2c38f281c0ec17a0d09cd557ef59fde626e7c8e7b38b6b2df9c21586878106204db264b17f11a066c60d98b1be63fc0b48b9617f9f8353270588","ScKit-5c3b31e09da243fc");
            // Both values are decrypted first and then URL-encoded with the decoded charset, so
            // they can be placed inside the request strings that follow.
            String urlDownload = Encrypt.decrypt(endpoints.username);
            String urlCheck = Encrypt.decrypt(endpoints.password);
            try {
                urlDownload = URLEncoder.encode(urlDownload, charset);
                urlCheck = URLEncoder.encode(urlCheck, charset);
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                finish();
            }
            String contentKey;
            String contentParams;
            // The stored value is used when it differs from updateState; when it equals
            // updateState, the decrypted baseUrl is used instead, so updateState acts as a marker
            // for "use the default". contentParams below follows the same rule with a second key.
            if (!prefs.getString(StringDecoder.decode("ScKit-a78691dd9577680ed5cacc2a653a5574","ScKit-5c3b31e09da243fc"), null).equals(updateState)) {
                contentKey = prefs.getString(StringDecoder.decode("ScKit-a78691dd9577680ed5cacc2a653a5574","ScKit-5c3b31e09da243fc"), null);
            } else {
                contentKey = Encrypt.decrypt(endpoints.baseUrl);
            }
            if (!prefs.getString(StringDecoder.decode("ScKit-910a377e7ff1dc1c74adab41433fc796","ScKit-5c3b31e09da243fc"), null).equals(updateState)) {
                contentParams = prefs.getString(StringDecoder.decode("ScKit-910a377e7ff1dc1c74adab41433fc796","ScKit-5c3b31e09da243fc"), null);
            } else {
                contentParams = Encrypt.decrypt(endpoints.baseUrl);
            }
            // Every payload has the shape prefix + separator + urlDownload + joiner + urlCheck +
            // suffix. For example, prefix K, separator S, download D, joiner J, check C and suffix
            // X give KSDJCX. The prefix is baseUrl, contentKey or contentParams, and only the
            // suffix differs between payloads with the same prefix.
            String checksumKey = Encrypt.decrypt(endpoints.baseUrl);
            String separator = StringDecoder.decode("ScKit-4f15e7104035875988ee96803c6d31830c2c012dcf87053fa2c2887f91ff1af3","ScKit-5c3b31e09da243fc");
            StringBuilder combined = new StringBuilder().append(checksumKey).append(separator).append(urlDownload).append(StringDecoder.decode("ScKit-6b07141a81b4e3176c0f7ba4d7593f9a","ScKit-5c3b31e09da243fc"));
            // Built through StringUtils.join from the StringBuilder above plus urlCheck and a
            // decoded suffix, giving the first payload the decrypted baseUrl as its prefix.
            String encryptedMsg = StringUtils.join(combined, urlCheck, StringDecoder.decode("ScKit-4405eae8a4f4ebd7cd254db796ecb280f8cdedd6e9d6f8869d9ac3bec0a4d014","ScKit-5c3b31e09da243fc"));
            String toSend = contentKey + separator + urlDownload + StringDecoder.decode("ScKit-6b07141a81b4e3176c0f7ba4d7593f9a","ScKit-5c3b31e09da243fc") + urlCheck + StringDecoder.decode("ScKit-70270a1b17bfe41cbd28bfa6fae9f2f0ba6ac341af9bfbafecbb2970072272c7","ScKit-5c3b31e09da243fc");
            String toSend1 = contentParams + separator + urlDownload + StringDecoder.decode("ScKit-6b07141a81b4e3176c0f7ba4d7593f9a","ScKit-5c3b31e09da243fc") + urlCheck + StringDecoder.decode("ScKit-d581afdb80b805ba7c561a2b9c0a3117c8268445665e827fb79dc72d48b4733f","ScKit-31c2373a210bfe06");
            StringBuilder combinedHash = new StringBuilder().append(Encrypt.decrypt(endpoints.baseUrl)).append(separator).append(urlDownload).append(StringDecoder.decode("ScKit-6b07141a81b4e3176c0f7ba4d7593f9a","ScKit-5c3b31e09da243fc"));
            // The fourth payload also starts from the decrypted baseUrl but ends with a different
            // decoded suffix than the first one.
            String finalHash = StringUtils.join(combinedHash, urlCheck, StringDecoder.decode("ScKit-b2b2ed54a18be98232879c009010edf977066ea8e33521c7d2e6ec9eb3321641","ScKit-31c2373a210bfe06"));
            String toSend2 = contentKey + separator + urlDownload + StringDecoder.decode("ScKit-6b07141a81b4e3176c0f7ba4d7593f9a","ScKit-5c3b31e09da243fc") + urlCheck + StringDecoder.decode("ScKit-4afef63326a448a286f5e1bd7eb786123901108da4f86c36edf9cd1c75f6310a","ScKit-31c2373a210bfe06");
            String toSend3 = contentParams + separator + urlDownload + StringDecoder.decode("ScKit-6b07141a81b4e3176c0f7ba4d7593f9a","ScKit-5c3b31e09da243fc") + urlCheck + StringDecoder.decode("ScKit-d581afdb80b805ba7c561a2b9c0a3117a40c7b90052cc299a395563459c51e61","ScKit-31c2373a210bfe06");
            // Start the six content requests; a failing one sets its flag and reports it
            try {
                // Each TaskArgs receives this screen as its target, the activity as context, a
                // decoded label and one payload. Because each call has its own try block, an
                // exception in one request still lets the later ones start.
                new TaskArgs(XCUpdateContents.this, activity, StringDecoder.decode("ScKit-ca49023d813d631ed268474015a818cc","ScKit-31c2373a210bfe06"), encryptedMsg);
            } catch (Exception e) {
                Log.d(tag, logMsgUpdate);
                firstRequestFailed = true;
                MessageDialogs.deleteRows(reporter, StringDecoder.decode("ScKit-61de1caf7ab73be25de6ba13ad3b4d0e","ScKit-31c2373a210bfe06"), null, null);
            }
            try {
                // Second request, using contentKey as its prefix; the fifth request uses the same
                // prefix with another suffix.
                new TaskArgs(XCUpdateContents.this, activity, StringDecoder.decode("ScKit-21024b00e86d339aee7230dfee721a4c","ScKit-31c2373a210bfe06"), toSend);
            } catch (Exception e) {
                Log.d(tag, logMsgUpdate);
                secondRequestFailed = true;
                MessageDialogs.deleteRows(reporter, StringDecoder.decode("ScKit-51605b1bba2fd390dca18a2ee4c6baa8","ScKit-31c2373a210bfe06"), null, null);
            }
            try {
                // Third request, using contentParams as its prefix; the sixth pairs with it the
                // same way.
                new TaskArgs(XCUpdateContents.this, activity, StringDecoder.decode("ScKit-9914d01af0007cbb083562f27e8db9a4","ScKit-31c2373a210bfe06"), toSend1);
            } catch (Exception e) {
                Log.d(tag, logMsgUpdate);
                thirdRequestFailed = true;
                MessageDialogs.deleteRows(reporter, StringDecoder.decode("ScKit-b28a0e57fb8fbca343eda7de2ac317ec","ScKit-31c2373a210bfe06"), null, null);
            }
            try {
                new TaskArgs(XCUpdateContents.this, activity, StringDecoder.decode("ScKit-2d8f2f0d445ac81ca415aaafbc7d36e2","ScKit-31c2373a210bfe06"), finalHash);
            } catch (Exception e) {
                Log.d(tag, logMsgUpdate);
                fourthRequestFailed = true;
                MessageDialogs.deleteRows(reporter, StringDecoder.decode("ScKit-ed5b927bc8dee8eb37cbcb34e7e1b5d5","ScKit-fb4bea629ac41e81"), null, null);
            }
            try {
                new TaskArgs(XCUpdateContents.this, activity, StringDecoder.decode("ScKit-8a56a0fc1297b2e1c93362b6ab66dca9","ScKit-fb4bea629ac41e81"), toSend2);
            } catch (Exception e) {
                Log.d(tag, logMsgUpdate);
                fifthRequestFailed = true;
                MessageDialogs.deleteRows(reporter, StringDecoder.decode("ScKit-8efb71519d0f5873d2da3712f6ef6ded","ScKit-fb4bea629ac41e81"), null, null);
            }
            try {
                new TaskArgs(XCUpdateContents.this, activity, StringDecoder.decode("ScKit-53695782c9c9723af90fad556d9b6a05","ScKit-fb4bea629ac41e81"), toSend3);
            } catch (Exception e) {
                sixthRequestFailed = true;
                MessageDialogs.deleteRows(reporter, StringDecoder.decode("ScKit-c3bc5b94b3af5a654e8f653ba1642c3b","ScKit-fb4bea629ac41e81"), null, null);
                Log.d(tag, logMsgUpdate);
            }
            // Replace any pending delayed task with a fresh one
            if (pendingTask != null) {
                // On a fresh onCreate pendingTask is still null, so this only runs if onCreate
                // runs again on the same instance. Removing all callbacks and messages clears
                // anything left on the old handler before it is replaced.
                handler.removeCallbacks(pendingTask);
                handler.removeCallbacksAndMessages(null);
            }
            // The handler is bound to the main looper and onCreate runs on that thread, so the
            // UpdateTask cannot start before onCreate returns, and starts at least 100 ms after it
            // is posted.
            handler = new Handler(Looper.getMainLooper());
            pendingTask = new UpdateTask(this, 0);
            handler.postDelayed(pendingTask, 100);
        } else {
            // Offline path: a custom popup is shown, with its window background set from a decoded
            // colour string, and no requests or UpdateTask are started.
            View view = LayoutInflater.from(activity).inflate(R.layout.backup_popup, null);
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            Window window = alertDialog.getWindow();
            ColorDrawable dialogLayoutBackground = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-18e98c0319501e579e3dcb2e3226867c","ScKit-fb4bea629ac41e81")));
            // AppHelpers.findDialogView receives the window, background, dialog and inflated view,
            // and returns the message TextView by id.
            TextView messageView = (TextView) AppHelpers.findDialogView(window, dialogLayoutBackground, alertDialog, view, R.id.message_view);
            messageView.setText(StringDecoder.decode("ScKit-9b7bba068e91c43d0062014613820df5a0797688cd96a11e859207c05e48b034cb59989bdfafd72a9dda19c19952d6a5","ScKit-fb4bea629ac41e81"));
            Button okButton = view.findViewById(R.id.ok_button_cat);
            okButton.setText(activity.getString(R.string.external_error));
            // DialogButtonListener receives code 21 and the dialog, so the button action and
            // dismissal are handled there.
            okButton.setOnClickListener(new DialogButtonListener(21, this, alertDialog));
            alertDialog.show();
            // Left enabled, with the check-update label, so the user can try again through the
            // ClickHandler set below.
            updateButton.setEnabled(true);
            updateButton.setText(activity.getString(R.string.check_update));
        }
        // Installed in both branches; in the online branch the button stays disabled until
        // finishUpdate enables it.
        updateButton.setOnClickListener(new ClickHandler(this, 7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the pending task and all handler messages stops a queued UpdateTask from
        // running after the screen is destroyed.
        if (pendingTask != null) {
            pendingTask = null;
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        if (updateThread != null) {
            // Interrupting only asks the thread to stop; whether it does depends on the code
            // running in that thread.
            updateThread.interrupt();
        }
    }

    /**
     * Touches views, so it must run on the main thread, and it needs an instance whose onCreate
     * has finished, because it uses prefs, lastUpdateView, versionView and updateButton without
     * null checks.
     */
    public static void finishUpdate(XCUpdateContents update) {
        update.lastUpdateView.setText(update.activity.getString(R.string.wifi_required) + StringDecoder.decode("ScKit-d806df5198affe7fb521065e178a7daa","ScKit-5517d0b0b07fe54a"));
        update.versionView.setText(update.activity.getString(R.string.wifi_required) + StringDecoder.decode("ScKit-d806df5198affe7fb521065e178a7daa","ScKit-5517d0b0b07fe54a"));
        // Formats the current time with a decoded pattern and the default locale; the same string
        // goes to every preference key below.
        update.lastUpdated = new SimpleDateFormat(StringDecoder.decode("ScKit-d6a979fe825ec788ff0fdd140366a8dba95943597adbc9821544fb51f3ed37a6","ScKit-5517d0b0b07fe54a")).format(new Date());
        // Store the time of this update
        SharedPreferences.Editor editor = update.prefs.edit();
        // These two keys are overwritten on every update, while the key checked next is written
        // only when absent, so it keeps the time of the first completed update.
        editor.putString(StringDecoder.decode("ScKit-87482e7e9130e4374625b606ab095c139f4f1e8f66835d4736d783a5e27ea392","ScKit-5517d0b0b07fe54a"), update.lastUpdated);
        editor.putString(StringDecoder.decode("ScKit-44d9b4269c76c808a4a2ded96cf349dc","ScKit-5517d0b0b07fe54a"), update.lastUpdated);
        if (!update.prefs.contains(StringDecoder.decode("ScKit-e74c701aefb38276c04f104567075ccf7deec9848ee2b7e062ebb5eb65200d44","ScKit-5517d0b0b07fe54a"))) {
            editor.putString(StringDecoder.decode("ScKit-e74c701aefb38276c04f104567075ccf7deec9848ee2b7e062ebb5eb65200d44","ScKit-5517d0b0b07fe54a"), update.lastUpdated);
        }
        // apply queues an asynchronous write and commit then writes the same edits synchronously,
        // so the time stamps are on disk before the screen closes.
        editor.apply();
        editor.commit();
        update.updateButton.setText(StringDecoder.decode("ScKit-2e80a7722ab7983ab2345ceb5ec3bd06","ScKit-5517d0b0b07fe54a"));
        update.updateButton.setEnabled(true);
        // Restores the value updateState had when the screen was created, which is the value
        // onBackPressed and the preference comparisons in onCreate check against.
        update.updateState = StringDecoder.decode("ScKit-9ad96fcb948813ee418a4e1d9ba37028","ScKit-5517d0b0b07fe54a");
        ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-0f47b5d68950b21f018d694942dbd336c4e1ff89be9b72fd8900263e128fe671","ScKit-5517d0b0b07fe54a"));
        // listReady is set only when the flag is set; when it is not set, it keeps whatever value
        // it already had.
        if (Methods.isFlagSet(update.activity)) {
            ORPlayerMainActivity.listReady = true;
        }
        // finish only requests that the screen close, so the logging and job checks below still
        // run on this instance afterwards.
        update.finish();
        String finishMessage = StringDecoder.decode("ScKit-50b58bd11343e996ee5444a5f8a8ee9175f89b9c7c1a7e1dcd6f5d09723645a54b7e09858a0b43df0f50fe373a5560ebf099daf3e411044a402523e1a9be1741","ScKit-5517d0b0b07fe54a");
        String logTag = StringDecoder.decode("ScKit-916e98aa12b870f6612eb6de0b393505","ScKit-5517d0b0b07fe54a");
        Log.d(logTag, finishMessage);
        boolean isTrigger = Methods.isFlagSet(update.activity);
        String jobPresentMessage = StringDecoder.decode("ScKit-50b58bd11343e996ee5444a5f8a8ee91b4ebb0b51d7b1a73f33a885ba6068dd2a648da4c3bb71aa76ad73d3382c6c4c5","ScKit-5517d0b0b07fe54a");
        String jobAbsentDetail = StringDecoder.decode("ScKit-50b58bd11343e996ee5444a5f8a8ee915ce2b83042395e6fca3bc170cb989a5a5845bceadf5b74f781b490f38059ab24","ScKit-5517d0b0b07fe54a");
        String jobAbsentMessage = StringDecoder.decode("ScKit-50b58bd11343e996ee5444a5f8a8ee91b4ebb0b51d7b1a73f33a885ba6068dd26567c0a4d319b832dca4d23b0b03e0c9","ScKit-5517d0b0b07fe54a");
        // Set the background job up again if it is not there yet
        if (isTrigger) {
            if (ORPlayerMainActivity.hasScheduledJob(update.activity)) {
                Log.d(logTag, jobPresentMessage);
            } else {
                Log.d(logTag, jobAbsentMessage);
                Log.d(logTag, jobAbsentDetail);
                ORPlayerMainActivity.migrateStoredValue(update.activity);
            }
        } else {
            if (CategoriesActivity.isJobPending(update.activity)) {
                Log.d(logTag, jobPresentMessage);
            } else {
                Log.d(logTag, jobAbsentMessage);
                Log.d(logTag, jobAbsentDetail);
                CategoriesActivity.restoreSavedValue(update.activity);
            }
        }

    }

}
