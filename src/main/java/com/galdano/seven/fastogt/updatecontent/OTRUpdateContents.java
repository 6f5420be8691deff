/*
 * Runs a content refresh screen. On start it checks the network, marks an update as in progress in
 * ApiClient's settings, cancels a pending background job and sends one authenticated request built
 * from credentials decrypted out of a stored entry. Replies come back through the
 * MovieResponseListener callbacks on the same instance. One reply type stores two encrypted values
 * in SharedPreferences and sends the request again. The other is turned by parseUpdates into lists
 * of string maps, which are written to three storage helpers, and onUpdateComplete then resets the
 * in-progress entry, records the update time, schedules the next update and closes the screen.
 */
package com.galdano.seven.fastogt.updatecontent;

import listeners.ClickHandler;

import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;

import callbacks.MovieResponseListener;

import ads.AdPlacement;

import jobs.UpdateScheduler;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.BasicAuthRequest;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.ORPlayerMainActivity;
import com.galdano.seven.R;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import indexing.ContentIndexer;
import dialogs.DialogButtonListener;
import auth.AuthDialogs;

import strings.StringDecoder;

/**
 * Serves as the screen and as the listener passed to the request. Network results therefore
 * re-enter through onResponse and onError on this instance and share its fields, above all
 * currentState, the editor and the stores built in onCreate.
 */
public class OTRUpdateContents extends Activity implements MovieResponseListener {

    /**
     * Blank final constant, which is why it is assigned exactly once in the static block below
     * rather than here.
     */
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }

    /**
     * Same object as this. The code passes either one to helpers that need a Context or the
     * activity, and the two can be swapped.
     */
    public final OTRUpdateContents self = this;

    /**
     * Receives the collected season arrays once, at the end of parseUpdates, after all groups have
     * been walked.
     */
    public ContentIndexer contentIndexer;
    /**
     * Built in onCreate with constructor argument 0. It is only used as the source handed to
     * AppHelpers.entryForSetting, so it must exist before updateInfo is looked up.
     */
    public BackupDatabase contentStore;
    /**
     * Writes the banner, thumbnail and movie lists after every group, and the three image lists
     * once at the end of parseUpdates.
     */
    public ChannelAdapter contentBatchWriter;
    /**
     * Built with constructor argument 1. It writes the series and show lists after every group in
     * parseUpdates.
     */
    public BackupDatabase secondaryStore;
    /**
     * Starts at the same decoded value that onUpdateComplete assigns. onCreate replaces it while a
     * request is running, and onBackPressed only lets the user leave when it equals the value that
     * method compares against.
     */
    public String currentState = StringDecoder.decode("ScKit-c350f48b4fb9ac80a452c507ca250008", "ScKit-8dd87b07a82e1cb7");

    /**
     * Set to the initializing string in onCreate and to the success text plus a decoded suffix in
     * onUpdateComplete.
     */
    public TextView statusText;
    /**
     * Disabled while a request is running, and enabled again when offline or after a successful
     * update. Its clicks go to ClickHandler.
     */
    public Button updateButton;

    /**
     * Opened in onCreate under Config.BUNDLE_ID. The editor is created once and reused: onResponse
     * writes two encrypted values through it and onUpdateComplete writes the update time.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Looked up in onCreate. Its username, password and baseUrl fields hold encrypted strings, and
     * sendRequest decrypts all three every time it runs.
     */
    public AdPlacement updateInfo;

    /**
     * Builds three lists and keeps none of them; every field is filled in onCreate instead.
     */
    public OTRUpdateContents() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Order matters here: prefs must be opened before editor, and contentStore must be built
     * before updateInfo is looked up from it. A request goes out only on the online branch, and
     * only when the settings entry reads 0 at the check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otr_update_content);

        ImageView launchLogo = findViewById(R.id.launchLogo);
        // Methods.isFlagSet chooses the logo image here. Later in this method and in
        // onUpdateComplete, the same flag decides whose job helpers are used,
        // ORPlayerMainActivity's or CategoriesActivity's.
        if (Methods.isFlagSet(this)) {
            launchLogo.setBackgroundResource(R.drawable.launchlogo_tv);
        }

        Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-4ac90f8146021ab72c9ca86c35c1d2f4f75cf978a4fbb1d000cd169fad426776c87e44951efb0f89481452e9ba845f94e21ced76417fc575c309974b57fb0dec2a46965973a30cd728d7b0bbe102346c", "ScKit-52c2280639000f71"));
        // Private preferences file. The same file receives the encrypted values from onResponse
        // and the formatted update time from onUpdateComplete.
        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        contentStore = new BackupDatabase(self, 0);
        contentBatchWriter = new ChannelAdapter(self);
        // The ConfigLoader is built only for whatever its constructor does; no reference to it is
        // kept.
        new ConfigLoader(self, 0);
        secondaryStore = new BackupDatabase(self, 1);
        contentIndexer = new ContentIndexer(self, 2);
        // Finds the entry by two decoded names inside contentStore. sendRequest reads all three of
        // its credential fields, so this must run before any request is sent.
        updateInfo = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-cca7258371d724556e280b14e3aa6710", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-ad197585766994ec7ddcdc9cc874082c", "ScKit-52c2280639000f71"), contentStore);
        editor = prefs.edit();

        TextView title1 = findViewById(R.id.textView1);
        TextView title2 = findViewById(R.id.textView2);
        TextView footer1 = findViewById(R.id.textView7);
        TextView footer2 = findViewById(R.id.textView9);
        statusText = findViewById(R.id.statusTxt);
        // The status text shows the initializing string on both branches until onUpdateComplete
        // replaces it.
        statusText.setText(getString(R.string.st_initializing));
        updateButton = findViewById(R.id.button14);
        ProgressBar spinner = findViewById(R.id.pbPgBar);
        // Online branch. The button is disabled first, so this screen cannot start a second
        // request while the first one is still open.
        if (Methods.isNetworkConnected(self)) {
            currentState = StringDecoder.decode("ScKit-3440b9fbeca70b3558bbb427b29d2d5a", "ScKit-52c2280639000f71");
            updateButton.setEnabled(false);
            updateButton.setText(getString(R.string.st_initializing));
            // Only the log line depends on this check; the job itself is handled further down.
            if (CategoriesActivity.isJobPending(self)) {
                Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-4ac90f8146021ab72c9ca86c35c1d2f4e273d0683334abbbcd4621afbb726d77b38489f0bc9646b8ad359574d069279a", "ScKit-52c2280639000f71"));
            } else {
                Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-4ac90f8146021ab72c9ca86c35c1d2f4e273d0683334abbbcd4621afbb726d77bbc813c4520562e8f06f4f1343b8ad3198df58d7778058b9fea9f1e4c4d43939", "ScKit-52c2280639000f71"));
            }
            // ApiClient settings take the value first and the key second. This writes 0 to the
            // in-progress entry before the job handling and before the check that decides whether
            // to send.
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-3a0e7ad9c16d59945fdca83539663e5ce189d9891b451b2b9091a93655a122c0", "ScKit-4b06cd1c08094b0d"));
            // With the flag set, a job reported by ORPlayerMainActivity.hasScheduledJob is
            // cancelled through the system JobScheduler. Without the flag, CategoriesActivity's
            // own check and cancel are used. In both cases nothing is cancelled when no job is
            // reported, and only log lines are written.
            if (Methods.isFlagSet(self)) {
                if (ORPlayerMainActivity.hasScheduledJob(self)) {
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888ea1a2028323bf651377f9eb9c34c29c030a763d57764897f381719e6f0f00ecad", "ScKit-4b06cd1c08094b0d"));
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888efb7f20ea7489081c95ce886786598ffc089628fb5c969c10d66e2d284c8e6038", "ScKit-4b06cd1c08094b0d"));
                    // The service name is decoded at runtime, and the cast requires that name to
                    // return a JobScheduler. cancel(123) removes the job with id 123 if one is
                    // scheduled; the platform ignores an id with no scheduled job.
                    JobScheduler jbs = (JobScheduler) getSystemService(StringDecoder.decode("ScKit-7d33ab29b10ed0ea744658a56920375f", "ScKit-4b06cd1c08094b0d"));
                    jbs.cancel(123);
                } else {
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888ea1a2028323bf651377f9eb9c34c29c03395011f8410d86def4a7cb22ba947c26", "ScKit-4b06cd1c08094b0d"));
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888efb7f20ea7489081c95ce886786598ffc089628fb5c969c10d66e2d284c8e6038", "ScKit-4b06cd1c08094b0d"));
                }
            } else {
                if (CategoriesActivity.isJobPending(self)) {
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888ea1a2028323bf651377f9eb9c34c29c030a763d57764897f381719e6f0f00ecad", "ScKit-4b06cd1c08094b0d"));
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888efb7f20ea7489081c95ce886786598ffc089628fb5c969c10d66e2d284c8e6038", "ScKit-4b06cd1c08094b0d"));
                    CategoriesActivity.cancelJob(self);
                } else {
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888ea1a2028323bf651377f9eb9c34c29c03395011f8410d86def4a7cb22ba947c26", "ScKit-4b06cd1c08094b0d"));
                    Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-3a5bbbd3871416463dbeaabd2b22888efb7f20ea7489081c95ce886786598ffc089628fb5c969c10d66e2d284c8e6038", "ScKit-4b06cd1c08094b0d"));
                }
            }
            // A value of 0 means no update is running, so the entry is set to 1 and the request
            // goes out. Any other value shows the already-updating alert and leaves the button
            // disabled with its initializing text.
            if (ApiClient.getSettings().getInt(StringDecoder.decode("ScKit-3a0e7ad9c16d59945fdca83539663e5ce189d9891b451b2b9091a93655a122c0", "ScKit-4b06cd1c08094b0d")) == 0) {
                ApiClient.getSettings().putInt(1, StringDecoder.decode("ScKit-3a0e7ad9c16d59945fdca83539663e5ce189d9891b451b2b9091a93655a122c0", "ScKit-4b06cd1c08094b0d"));
                sendRequest();
            } else {
                showMessage(getString(R.string.alert_already_updating));
            }
        } else {
            // Offline branch. A decoded message is shown, and the button is enabled with the
            // update-again text so the user can retry from this screen.
            showMessage(StringDecoder.decode("ScKit-127f0d9111b45a7d3312bddc353177cfc0f513b191583eff392367d0baff21b7454a67ca3c03e937a14cb4b786c6ebdf", "ScKit-4b06cd1c08094b0d"));
            updateButton.setEnabled(true);
            updateButton.setText(getString(R.string.st_update_again));
        }
        // The listener is attached on both branches. ClickHandler receives this activity and the
        // number 6.
        updateButton.setOnClickListener(new ClickHandler(this, 6));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back is handled only when currentState equals this decoded value: the settings entry is
        // written as 0 and the activity finishes. In every other state super.onBackPressed is not
        // called, so pressing back does nothing.
        if (currentState.equals(StringDecoder.decode("ScKit-f813044bc733377712c241e9f0533523", "ScKit-52c2280639000f71"))) {
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-233ed8ef84dcde930cd0434d67b7788af474381b425acd6271bc0ccf4b31df8d", "ScKit-52c2280639000f71"));
            finish();
        }
    }

    /**
     * Builds the request from three values decrypted out of updateInfo, with a decoded suffix
     * appended to the third. The body is an empty JSON object because params is never filled. An
     * exception while constructing BasicAuthRequest is logged, the in-progress entry is cleared to 0 and the
     * activity finishes.
     */
    public final void sendRequest() {
        String authUid = Encrypt.decrypt(updateInfo.username);
        String sid = Encrypt.decrypt(updateInfo.password);
        // codeA is the decrypted baseUrl followed by a decoded constant. The string is rebuilt
        // from updateInfo on every call, so a repeated call does not add the suffix twice.
        String codeA = Encrypt.decrypt(updateInfo.baseUrl) + StringDecoder.decode("ScKit-89d5fbc73ed48cbd4ea92f790b3eefbac60db31c3198de926174578163fd9eda", "ScKit-64fb271deb360245");
        HashMap<String, String> params = new HashMap<>();
        try {
            // The activity is passed twice. Because it implements MovieResponseListener, replies
            // arrive in onResponse or onError. Only exceptions thrown while building the request
            // are caught here; failures reported later come through onError.
            new BasicAuthRequest(0, this, this,
                    StringDecoder.decode("ScKit-7ff0c3de3cc31f1f08ea1c340f847a6e", "ScKit-64fb271deb360245"), codeA,
                    new JSONObject(params), authUid, sid);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-30a02aac695275e83b45ec608aac7086", "ScKit-64fb271deb360245"), StringDecoder.decode("ScKit-4ac90f8146021ab72c9ca86c35c1d2f4f3fdb0227a8400bc0fc76d35a750d80fe570d057687acae7aae16a3e08a9f2c12f60a0a0a3d73979758e2f181d6c553a55d32182f508f8f3d8720fd8bb863deb", "ScKit-52c2280639000f71"));
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-3a0e7ad9c16d59945fdca83539663e5ce189d9891b451b2b9091a93655a122c0", "ScKit-4b06cd1c08094b0d"));
            finish();
        }
    }

    @Override
    public final void onError(int statusCode, String msg, String errorType) {
        // The message is appended to a decoded prefix and logged for every error. statusCode is
        // logged only for the two error types handled below.
        Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), new StringBuilder(StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb5839273548388a1c0d817e5548b74eea90e594b63edee8b2e6a748d99a1dcf8c90d7b8b", "ScKit-8dd87b07a82e1cb7")).append(msg).toString());
        // First handled type: the entry is reset to 0 and the activity finishes whatever the
        // status. Any errorType other than the two compared here is only logged, leaving the
        // entry, the button and the screen as they were.
        if (errorType.equals(StringDecoder.decode("ScKit-53ad45e1ef5473466e60e944b3d2a60c", "ScKit-8dd87b07a82e1cb7"))) {
            Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), new StringBuilder(StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb58392735304849d9f233c5df6dfa7ff6cb03e2e148c8b466654b87d5cb10f35562043857bbcb7e32093f499c6334783f9d9725e", "ScKit-8dd87b07a82e1cb7")).append(statusCode).toString());
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-ac42efeefc79de9d9a1022f9102a9345114adfe389c416b908c38d2d52ab3130", "ScKit-8dd87b07a82e1cb7"));
            finish();
        } else if (errorType.equals(StringDecoder.decode("ScKit-2915ede45fc893a21c56e7092dd1f9a8", "ScKit-8dd87b07a82e1cb7"))) {
            Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), new StringBuilder(StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb58392735304849d9f233c5df6dfa7ff6cb03e2e148c8b466654b87d5cb10f35562043857bbcb7e32093f499c6334783f9d9725e", "ScKit-8dd87b07a82e1cb7")).append(statusCode).toString());
            // Example: the second type with status 401 resets the entry and opens the login dialog
            // while this screen stays open. The same type with status 500 resets the entry and
            // finishes.
            if (statusCode == 401) {
                ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-ac42efeefc79de9d9a1022f9102a9345114adfe389c416b908c38d2d52ab3130", "ScKit-8dd87b07a82e1cb7"));
                // Both self and this name this activity. What happens after the dialog depends on
                // AuthDialogs.
                AuthDialogs.showLoginDialog(self, this, this);
            } else {
                ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-ac42efeefc79de9d9a1022f9102a9345114adfe389c416b908c38d2d52ab3130", "ScKit-8dd87b07a82e1cb7"));
                finish();
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response, String responseType) {
        // Two reply types are handled. A reply of any other responseType is ignored and changes no
        // state.
        if (responseType.equals(StringDecoder.decode("ScKit-d6a463fa4e4713792f04d21cc08c3834", "ScKit-52c2280639000f71"))) {
            String securityID;
            String reference;
            try {
                // Both values are read from a nested object. The presence of one key decides
                // between saving and giving up. If that key exists but the other one is missing,
                // getString throws and the catch below resets the entry and finishes.
                JSONObject jsonObject = response.getJSONObject(StringDecoder.decode("ScKit-f3e0046da3e141f4931dc32d598768c1", "ScKit-52c2280639000f71"));
                if (jsonObject.has(StringDecoder.decode("ScKit-5b40a1ecef2f6f16ad69bd87fd59f761", "ScKit-52c2280639000f71"))) {
                    securityID = jsonObject.getString(StringDecoder.decode("ScKit-b4272c0f5cb776ad9591a48081166695", "ScKit-52c2280639000f71"));
                    reference = jsonObject.getString(StringDecoder.decode("ScKit-5b40a1ecef2f6f16ad69bd87fd59f761", "ScKit-52c2280639000f71"));
                    // Both values are encrypted before storing. apply updates the in-memory
                    // preferences at once and writes to disk in the background.
                    editor.putString(StringDecoder.decode("ScKit-06346e032437f71f28db072b949106689d3fb8281ff6c5b2f60568a8a8a4688b", "ScKit-52c2280639000f71"), Encrypt.encrypt(securityID));
                    editor.putString(StringDecoder.decode("ScKit-a5c100959ceafd8a24c2a3b0ad88af94a9726c432a9eaa4c7113a47e4b869b08", "ScKit-52c2280639000f71"), Encrypt.encrypt(reference));
                    editor.apply();
                    // The request is sent again after saving. This repeats for as long as replies
                    // of this type keep carrying the checked key.
                    sendRequest();
                } else {
                    ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-233ed8ef84dcde930cd0434d67b7788af474381b425acd6271bc0ccf4b31df8d", "ScKit-52c2280639000f71"));
                    finish();
                }
            } catch (JSONException e) {
                ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-233ed8ef84dcde930cd0434d67b7788af474381b425acd6271bc0ccf4b31df8d", "ScKit-52c2280639000f71"));
                finish();
            }
            // Runs after every branch, including the failure branches that have already called
            // finish.
            editor.apply();
        } else if (responseType.equals(StringDecoder.decode("ScKit-6ac6f0e00190321b1ede80f533e9ac15", "ScKit-52c2280639000f71"))) {
            try {
                Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), StringDecoder.decode("ScKit-4ac90f8146021ab72c9ca86c35c1d2f4ea9a8295ffb312b4eb4be11a69ea1d0a6d67befe1aaa280f9ec8b1ff58b8fe845a0adaf035121d5c6a643332014b469f", "ScKit-52c2280639000f71"));
                // parseUpdates handles its own JSONException. Other exceptions, such as ones
                // raised by the storage helpers, land in the catch below, which resets the entry
                // and finishes.
                parseUpdates(response);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-82af358522d87d26047439ffb9c4c9f4", "ScKit-52c2280639000f71"), new StringBuilder(StringDecoder.decode("ScKit-4ac90f8146021ab72c9ca86c35c1d2f4ea9a8295ffb312b4eb4be11a69ea1d0a6d67befe1aaa280f9ec8b1ff58b8fe84103540cfa1ffcf0f07bfffa4f8cf99ac9d3fb8281ff6c5b2f60568a8a8a4688b", "ScKit-52c2280639000f71")).append(e).toString());
                ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-3a0e7ad9c16d59945fdca83539663e5ce189d9891b451b2b9091a93655a122c0", "ScKit-4b06cd1c08094b0d"));
                finish();
            }
        }
    }

    /**
     * Walks the groups array of the reply. For each group, its five arrays become lists of string
     * maps, which are saved after that group. Image lists and season arrays are collected across
     * all groups and saved once at the end. A missing key or a wrong type anywhere throws
     * JSONException, which stops the walk, logs and finishes; saves already made for earlier
     * groups are not undone here. With an empty groups array no per-group save happens, but empty
     * image and season arrays are still saved and onUpdateComplete still runs.
     */
    public final void parseUpdates(JSONObject content) {
        // All eight lists are declared outside the group loop. Each saved list therefore holds the
        // entries of every group processed so far, not only the current one.
        ArrayList<HashMap<String, String>> banners = new ArrayList<>();
        ArrayList<HashMap<String, String>> thumbnails = new ArrayList<>();
        ArrayList<HashMap<String, String>> movies = new ArrayList<>();
        ArrayList<HashMap<String, String>> series = new ArrayList<>();
        ArrayList<HashMap<String, String>> shows = new ArrayList<>();
        ArrayList<HashMap<String, String>> bannerImages = new ArrayList<>();
        ArrayList<HashMap<String, String>> thumbnailImages = new ArrayList<>();
        ArrayList<HashMap<String, String>> movieImages = new ArrayList<>();
        new ArrayList<>();
        new JSONArray();
        // Gets one element for each banner whose seasons array is not empty. It is handed to
        // contentIndexer once, after all groups.
        JSONArray seasonData = new JSONArray();
        try {
            JSONObject group = content.getJSONObject(StringDecoder.decode("ScKit-6ef1c118e45d21132bd82a1616a4cd8e", "ScKit-e61ec1e5d1f8b825"));
            JSONArray items = group.getJSONArray(StringDecoder.decode("ScKit-e2f502024ef568d2de10863d051d8a0c", "ScKit-e61ec1e5d1f8b825"));
            // counter starts at 1 and is incremented only in the banner loop, before it is used,
            // so the first banner gets 2. Thumbnail and movie entries take whatever value the last
            // banner left. Example: a first group with 3 banners, 2 thumbnails and 1 movie gives
            // the banners 2, 3 and 4, and both thumbnails and the movie 4. A second group with no
            // banners keeps using 4.
            int counter = 1;
            for (int i = 0; i < items.length(); i++) {
                JSONObject currentObject = items.getJSONObject(i);
                // uid and type belong to the group. type is copied into every banner and thumbnail
                // entry, and uid stands in for the image of any banner, thumbnail or movie that
                // has none.
                String uid = currentObject.getString(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"));
                String type = currentObject.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825"));

                Log.d(StringDecoder.decode("ScKit-7e0ba1562bdb07b309ab96e887113a08", "ScKit-9a1c55181b29334e"), StringDecoder.decode("ScKit-61de1a3d920cf9bc4f6bfc4ccf742a849b5b899be37b60f75f61bccfa699c480", "ScKit-e61ec1e5d1f8b825") + uid);

                // All five arrays are required. getJSONArray throws when one is missing, which
                // aborts the whole parse even if the group has no entries of that kind.
                JSONArray bannerArray = currentObject.getJSONArray(StringDecoder.decode("ScKit-042c3a6fc138bda6933b820d62dce574", "ScKit-e61ec1e5d1f8b825"));
                JSONArray thumbnailArray = currentObject.getJSONArray(StringDecoder.decode("ScKit-4f52bc9dbeac98f5ab85fafbf55a897b", "ScKit-e61ec1e5d1f8b825"));
                JSONArray movieArray = currentObject.getJSONArray(StringDecoder.decode("ScKit-fcc3ea6eeb26c0535f353cfd1c3246f1", "ScKit-e61ec1e5d1f8b825"));
                JSONArray seriesArray = currentObject.getJSONArray(StringDecoder.decode("ScKit-718d80c336e03864c247423b2e78e5af", "ScKit-9a1c55181b29334e"));
                JSONArray showArray = currentObject.getJSONArray(StringDecoder.decode("ScKit-b99980c07a898262a37401e1045f3120", "ScKit-9a1c55181b29334e"));

                for (int j = 0; j < bannerArray.length(); j++) {
                    counter++;
                    JSONObject movieObject = bannerArray.getJSONObject(j);
                    // Title, uid and a third field come from the nested object. One stored value
                    // is read from the outer banner object with the same key that movieTitle uses,
                    // so both levels must carry that key.
                    JSONObject movieData = movieObject.getJSONObject(StringDecoder.decode("ScKit-41459331aa0b3eb414877f0fd4532d02", "ScKit-37cf34c2936e395e"));
                    String movieTitle = movieData.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825"));
                    String movieUid = movieData.getString(StringDecoder.decode("ScKit-e33b0d78a50b137691f8f32e07e909f9", "ScKit-37cf34c2936e395e"));
                    String movieUrl = movieData.getString(StringDecoder.decode("ScKit-4ba1bbc2850ebebc97b061037158ace9", "ScKit-c5682a9836edae48"));
                    JSONArray movieBanner = movieObject.getJSONArray(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48"));
                    JSONArray genreArray = movieData.getJSONArray(StringDecoder.decode("ScKit-ee43f7f36ff8c8cff95df07bf52c41c0", "ScKit-37cf34c2936e395e"));
                    String movieGenre = "";
                    // Only the first genre is kept. An empty array leaves the empty string.
                    if (genreArray.length() > 0) {
                        movieGenre = genreArray.getString(0);
                    }

                    HashMap<String, String> listItem = new HashMap<>();
                    listItem.put(StringDecoder.decode("ScKit-b144d117314c6c0dc2404f6b57a7ab7d", "ScKit-c5682a9836edae48"), String.valueOf(counter));
                    listItem.put(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"), movieUid);
                    listItem.put(StringDecoder.decode("ScKit-deba636850520a424d31cf045584b09e", "ScKit-37cf34c2936e395e"), StringDecoder.decode("ScKit-8ea593231a6c78b2cb82aca93f4edbc7", "ScKit-37cf34c2936e395e"));
                    listItem.put(StringDecoder.decode("ScKit-72b0937f75e125055083c91e529aee59", "ScKit-37cf34c2936e395e"), movieObject.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825")));
                    listItem.put(StringDecoder.decode("ScKit-9e52cec44f14620c79051f67d96e810f", "ScKit-85394963df745721"), movieUrl);
                    listItem.put(StringDecoder.decode("ScKit-883c8b8feeb3ece65ac0def700e32fc0", "ScKit-85394963df745721"), movieTitle);
                    listItem.put(StringDecoder.decode("ScKit-293ab85d93b4a610695e1b881d0a0c84", "ScKit-85394963df745721"), "");

                    // The entry's image value is the first string of the banner array, or the
                    // group uid when that array is empty.
                    if (movieBanner.length() > 0) {
                        String firstBanner = movieBanner.getString(0);
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), firstBanner);
                        imageMap.put(StringDecoder.decode("ScKit-0030a5ecde835c625332d51f7170efee", "ScKit-c5682a9836edae48"), firstBanner);
                        imageMap.put(StringDecoder.decode("ScKit-f11f4b36e692f40a421ea508119b0b9a", "ScKit-c5682a9836edae48"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                        // contains compares HashMaps by their entries, so an image with the same
                        // three values is added only once, across all groups. Example: two banners
                        // whose arrays start with the same string add one image map.
                        if (!bannerImages.contains(imageMap)) {
                            bannerImages.add(imageMap);
                        }
                        listItem.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), firstBanner);
                    } else {
                        HashMap<String, String> imageMap = new HashMap<>();
                        // The group uid fills both image fields here. All imageless banners of one
                        // group share that uid, so together they add a single image map.
                        imageMap.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), uid);
                        imageMap.put(StringDecoder.decode("ScKit-0030a5ecde835c625332d51f7170efee", "ScKit-c5682a9836edae48"), uid);
                        imageMap.put(StringDecoder.decode("ScKit-f11f4b36e692f40a421ea508119b0b9a", "ScKit-c5682a9836edae48"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                        if (!bannerImages.contains(imageMap)) {
                            bannerImages.add(imageMap);
                        }
                        listItem.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), uid);
                    }

                    listItem.put(StringDecoder.decode("ScKit-6a17d3237726f67af24a2fabe9e5793d", "ScKit-85394963df745721"), type);
                    listItem.put(StringDecoder.decode("ScKit-47541aa32b459ce312e85e4766c6eb08", "ScKit-85394963df745721"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                    listItem.put(StringDecoder.decode("ScKit-4cf6e82908108391fe3446009facd092", "ScKit-85394963df745721"), movieGenre);
                    listItem.put(StringDecoder.decode("ScKit-9833f03364404501d07bc0a50067405cec740e0ab42744b973874db3bef32bfc", "ScKit-d8eb01c6fb3fd3ad"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));

                    banners.add(listItem);

                    // Every banner's nested object must have this array. A non-empty one is
                    // appended as a single element, so seasonData becomes an array of arrays.
                    // Example: banners with 3 seasons and 0 seasons add one element holding 3
                    // items.
                    JSONArray seasons = movieData.getJSONArray(StringDecoder.decode("ScKit-1bff313a97edec71c84a4febf9272813", "ScKit-d8eb01c6fb3fd3ad"));
                    if (seasons.length() > 0) {
                        seasonData.put(movieData.getJSONArray(StringDecoder.decode("ScKit-1bff313a97edec71c84a4febf9272813", "ScKit-d8eb01c6fb3fd3ad")));
                    }
                }

                // Thumbnail entries reuse the current counter without incrementing it. The nested
                // title is stored under the same key the banner entries use for their uid.
                for (int j = 0; j < thumbnailArray.length(); j++) {
                    JSONObject thumbObject = thumbnailArray.getJSONObject(j);
                    JSONObject thumbData = thumbObject.getJSONObject(StringDecoder.decode("ScKit-eedc336d468d5585e0a7f6cfb4f4fcc9", "ScKit-d8eb01c6fb3fd3ad"));
                    String thumbTitle = thumbData.getString(StringDecoder.decode("ScKit-fb0cdfe90a8e14ab26031c29bc56ac3c", "ScKit-d8eb01c6fb3fd3ad"));
                    JSONArray thumbBanner = thumbObject.getJSONArray(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48"));

                    HashMap<String, String> listItem = new HashMap<>();
                    listItem.put(StringDecoder.decode("ScKit-b144d117314c6c0dc2404f6b57a7ab7d", "ScKit-c5682a9836edae48"), String.valueOf(counter));
                    listItem.put(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"), thumbTitle);
                    listItem.put(StringDecoder.decode("ScKit-e56ccf4a5a30d11f7dfa3c01fdebe125", "ScKit-a15a4d4f0fb919ac"), StringDecoder.decode("ScKit-08a7539c1ce346686101dd673b0e2af7", "ScKit-a15a4d4f0fb919ac"));
                    listItem.put(StringDecoder.decode("ScKit-d30fafc29b7571ee7312842b3664f3b6", "ScKit-a15a4d4f0fb919ac"), thumbObject.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825")));
                    listItem.put(StringDecoder.decode("ScKit-68110c482c2acea5532234816c7cc97f", "ScKit-a15a4d4f0fb919ac"), thumbData.getString(StringDecoder.decode("ScKit-fe945d50751a21a27090327a4871aef6", "ScKit-a15a4d4f0fb919ac")));
                    // These three keys get empty strings in every thumbnail entry, whatever the
                    // input holds.
                    listItem.put(StringDecoder.decode("ScKit-9fb555dcec240009a2ca8eb6d6e9764f", "ScKit-a15a4d4f0fb919ac"), "");
                    listItem.put(StringDecoder.decode("ScKit-9ba8eee32fe59c33dfe7c57e4dfa27db", "ScKit-a15a4d4f0fb919ac"), "");
                    listItem.put(StringDecoder.decode("ScKit-c674c5f5123f1b22b7bca410c31dd854", "ScKit-e5830c1ad3af4298"), "");

                    if (thumbBanner.length() > 0) {
                        String firstBanner = thumbBanner.getString(0);
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), firstBanner);
                        imageMap.put(StringDecoder.decode("ScKit-0030a5ecde835c625332d51f7170efee", "ScKit-c5682a9836edae48"), firstBanner);
                        imageMap.put(StringDecoder.decode("ScKit-f11f4b36e692f40a421ea508119b0b9a", "ScKit-c5682a9836edae48"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                        if (!thumbnailImages.contains(imageMap)) {
                            thumbnailImages.add(imageMap);
                        }
                        listItem.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), firstBanner);
                    } else {
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), uid);
                        imageMap.put(StringDecoder.decode("ScKit-0030a5ecde835c625332d51f7170efee", "ScKit-c5682a9836edae48"), uid);
                        imageMap.put(StringDecoder.decode("ScKit-f11f4b36e692f40a421ea508119b0b9a", "ScKit-c5682a9836edae48"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                        if (!thumbnailImages.contains(imageMap)) {
                            thumbnailImages.add(imageMap);
                        }
                        listItem.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), uid);
                    }

                    listItem.put(StringDecoder.decode("ScKit-0087ae11f7a349f28812617924e5d0e63ebea8640015d317ea58a714f8059303", "ScKit-e5830c1ad3af4298"), "");
                    listItem.put(StringDecoder.decode("ScKit-52c72d44130b2c4aeb6813fdf564c307", "ScKit-e5830c1ad3af4298"), type);
                    // Read after the image step. As with banners, only the first genre is kept,
                    // and an empty array gives the empty string.
                    JSONArray genreArray = thumbData.getJSONArray(StringDecoder.decode("ScKit-28f4e6a1fc71c96b16a999db8a7e7c02", "ScKit-e5830c1ad3af4298"));
                    String genreString = "";
                    if (genreArray.length() > 0) {
                        genreString = genreArray.getString(0);
                    }
                    listItem.put(StringDecoder.decode("ScKit-74cf3d7cfa54c6eb7c2df5ee61f68616", "ScKit-e5830c1ad3af4298"), genreString);

                    thumbnails.add(listItem);
                }

                // Movie entries also reuse counter without changing it, and fall back to the group
                // uid for their image like the other kinds.
                for (int j = 0; j < movieArray.length(); j++) {
                    JSONObject currentItem = movieArray.getJSONObject(j);
                    String currentTitle = currentItem.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825"));
                    JSONArray currentBanner = currentItem.getJSONArray(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48"));
                    String currentUid = currentItem.getString(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"));
                    String currentCover = currentItem.getString(StringDecoder.decode("ScKit-564c42db9fe0b0c3ad3bb69666999168", "ScKit-2079b8796309724a"));
                    String currentType = currentItem.getString(StringDecoder.decode("ScKit-4ba1bbc2850ebebc97b061037158ace9", "ScKit-c5682a9836edae48"));
                    // The result is not kept, but getJSONArray still throws when the key is
                    // missing, so every movie must carry this array.
                    currentItem.getJSONArray(StringDecoder.decode("ScKit-718d80c336e03864c247423b2e78e5af", "ScKit-9a1c55181b29334e"));

                    HashMap<String, String> listItem = new HashMap<>();
                    listItem.put(StringDecoder.decode("ScKit-b144d117314c6c0dc2404f6b57a7ab7d", "ScKit-c5682a9836edae48"), String.valueOf(counter));
                    listItem.put(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"), currentUid);
                    listItem.put(StringDecoder.decode("ScKit-018eb8fbd157fd96c5214b341fd2aa4e", "ScKit-2079b8796309724a"), currentTitle);
                    listItem.put(StringDecoder.decode("ScKit-bd49c87eda4e93b431b9528dd176ff40", "ScKit-2079b8796309724a"), currentType);
                    listItem.put(StringDecoder.decode("ScKit-cee0ef6b462ed49fbb2939486c54eef5", "ScKit-da036c8b44aa5660"), currentItem.getString(StringDecoder.decode("ScKit-91d235117d537c84a53809874e601e74", "ScKit-2079b8796309724a")));
                    listItem.put(StringDecoder.decode("ScKit-fd1a3c9f0aee936c14cab88c0c7eec24", "ScKit-da036c8b44aa5660"), currentCover);

                    if (currentBanner.length() > 0) {
                        String firstBanner = currentBanner.getString(0);
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), firstBanner);
                        imageMap.put(StringDecoder.decode("ScKit-0030a5ecde835c625332d51f7170efee", "ScKit-c5682a9836edae48"), firstBanner);
                        imageMap.put(StringDecoder.decode("ScKit-f11f4b36e692f40a421ea508119b0b9a", "ScKit-c5682a9836edae48"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                        if (!movieImages.contains(imageMap)) {
                            movieImages.add(imageMap);
                        }
                        listItem.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), firstBanner);
                    } else {
                        HashMap<String, String> imageMap = new HashMap<>();
                        imageMap.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), uid);
                        imageMap.put(StringDecoder.decode("ScKit-0030a5ecde835c625332d51f7170efee", "ScKit-c5682a9836edae48"), uid);
                        imageMap.put(StringDecoder.decode("ScKit-f11f4b36e692f40a421ea508119b0b9a", "ScKit-c5682a9836edae48"), StringDecoder.decode("ScKit-dd81380612fa4b2ef358840f6843b318", "ScKit-c5682a9836edae48"));
                        if (!movieImages.contains(imageMap)) {
                            movieImages.add(imageMap);
                        }
                        listItem.put(StringDecoder.decode("ScKit-6fed9bbe541afff3d17e0876adc38a05", "ScKit-c5682a9836edae48"), uid);
                    }

                    JSONArray genreArray = currentItem.getJSONArray(StringDecoder.decode("ScKit-085eaf20c87b988705af01b8d443a925", "ScKit-da036c8b44aa5660"));
                    JSONArray categoryArray = currentItem.getJSONArray(StringDecoder.decode("ScKit-809d671fabd8686617af9d1c9fa150c0", "ScKit-da036c8b44aa5660"));
                    JSONArray countryArray = currentItem.getJSONArray(StringDecoder.decode("ScKit-93dd2565eeeb960f97af576cde2c0834", "ScKit-da036c8b44aa5660"));

                    // Each of the three arrays is joined in order with the same decoded separator,
                    // and an empty array gives the empty string. Example: [a, b, c] gives a,
                    // separator, b, separator, c, and [a] gives just a.
                    String genreText = "";
                    if (genreArray.length() > 0) {
                        for (int k = 0; k < genreArray.length(); k++) {
                            if (k == 0) {
                                genreText = genreArray.getString(k);
                            } else {
                                genreText += StringDecoder.decode("ScKit-ec6141b2c5b0a3693890b3b9ebaa3edf", "ScKit-64984e294bc8fed6") + genreArray.getString(k);
                            }
                        }
                    }

                    String categoryText = "";
                    if (categoryArray.length() > 0) {
                        for (int k = 0; k < categoryArray.length(); k++) {
                            if (k == 0) {
                                categoryText = categoryArray.getString(k);
                            } else {
                                categoryText += StringDecoder.decode("ScKit-ec6141b2c5b0a3693890b3b9ebaa3edf", "ScKit-64984e294bc8fed6") + categoryArray.getString(k);
                            }
                        }
                    }

                    String countryText = "";
                    if (countryArray.length() > 0) {
                        for (int k = 0; k < countryArray.length(); k++) {
                            if (k == 0) {
                                countryText = countryArray.getString(k);
                            } else {
                                countryText += StringDecoder.decode("ScKit-ec6141b2c5b0a3693890b3b9ebaa3edf", "ScKit-64984e294bc8fed6") + countryArray.getString(k);
                            }
                        }
                    }

                    listItem.put(StringDecoder.decode("ScKit-fd6bc2aa7a6a175c36be16f7ce5f3ba2", "ScKit-64984e294bc8fed6"), genreText);
                    listItem.put(StringDecoder.decode("ScKit-1d2a6ce7322c63e8ced207bf2732bb8d", "ScKit-7a79e2ec47b93285"), categoryText);
                    listItem.put(StringDecoder.decode("ScKit-9bddaf1534ee39755dec9ea1365c7ce4", "ScKit-7a79e2ec47b93285"), countryText);
                    // These values are read with getString. A missing key in any movie aborts the
                    // parse, including for all later groups.
                    listItem.put(StringDecoder.decode("ScKit-c8dab70eeba63f52f1e8f878ad97f914", "ScKit-7a79e2ec47b93285"), currentItem.getString(StringDecoder.decode("ScKit-25aa673b6da6fc737ac9cc6204bed3d7", "ScKit-7a79e2ec47b93285")));
                    listItem.put(StringDecoder.decode("ScKit-dedaa8eb112cf5d0735ff50209281fa2b78d9740912e7fed79cbb2ed5d8bd04e", "ScKit-7a79e2ec47b93285"), currentItem.getString(StringDecoder.decode("ScKit-718d80c336e03864c247423b2e78e5af", "ScKit-9a1c55181b29334e")));
                    listItem.put(StringDecoder.decode("ScKit-83110e5fdf3f6b070dee81b81041fa7f", "ScKit-7a79e2ec47b93285"), currentItem.getString(StringDecoder.decode("ScKit-87b11ab61d42d6a373c6bab93b93b5a6", "ScKit-7e32e33c1544f131")));

                    movies.add(listItem);

                    Log.d(StringDecoder.decode("ScKit-7e0ba1562bdb07b309ab96e887113a08", "ScKit-9a1c55181b29334e"), StringDecoder.decode("ScKit-015b524a832f1a0fb2bb695f0dbc5441315ec9af0ced78a82550d86dc8fadefd", "ScKit-7e32e33c1544f131") + currentUid);
                }

                // Series and show entries copy fields one to one, mostly under the same key they
                // were read from. Every field is required, and no counter value or image map is
                // added for them.
                for (int j = 0; j < seriesArray.length(); j++) {
                    JSONObject seriesObject = seriesArray.getJSONObject(j);

                    HashMap<String, String> listItem = new HashMap<>();
                    listItem.put(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825"), seriesObject.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825")));
                    listItem.put(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e"), seriesObject.getString(StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e")));
                    listItem.put(StringDecoder.decode("ScKit-564c42db9fe0b0c3ad3bb69666999168", "ScKit-2079b8796309724a"), seriesObject.getString(StringDecoder.decode("ScKit-564c42db9fe0b0c3ad3bb69666999168", "ScKit-2079b8796309724a")));
                    listItem.put(StringDecoder.decode("ScKit-4ba1bbc2850ebebc97b061037158ace9", "ScKit-c5682a9836edae48"), seriesObject.getString(StringDecoder.decode("ScKit-4ba1bbc2850ebebc97b061037158ace9", "ScKit-c5682a9836edae48")));
                    listItem.put(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48"), seriesObject.getString(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48")));
                    listItem.put(StringDecoder.decode("ScKit-91d235117d537c84a53809874e601e74", "ScKit-2079b8796309724a"), seriesObject.getString(StringDecoder.decode("ScKit-91d235117d537c84a53809874e601e74", "ScKit-2079b8796309724a")));
                    listItem.put(StringDecoder.decode("ScKit-3612d39bc4d7f9ed67e625f02d969ef2", "ScKit-f9a77fc037f1d5f8"), seriesObject.getString(StringDecoder.decode("ScKit-3612d39bc4d7f9ed67e625f02d969ef2", "ScKit-f9a77fc037f1d5f8")));
                    listItem.put(StringDecoder.decode("ScKit-b99980c07a898262a37401e1045f3120", "ScKit-9a1c55181b29334e"), seriesObject.getString(StringDecoder.decode("ScKit-b99980c07a898262a37401e1045f3120", "ScKit-9a1c55181b29334e")));
                    listItem.put(StringDecoder.decode("ScKit-2d58c219014ee6e0fffefaa6d98afa4d", "ScKit-f9a77fc037f1d5f8"), seriesObject.getString(StringDecoder.decode("ScKit-2d58c219014ee6e0fffefaa6d98afa4d", "ScKit-f9a77fc037f1d5f8")));
                    listItem.put(StringDecoder.decode("ScKit-26669a77dabed57780a19388ba7007dd", "ScKit-f9a77fc037f1d5f8"), seriesObject.getString(StringDecoder.decode("ScKit-26669a77dabed57780a19388ba7007dd", "ScKit-f9a77fc037f1d5f8")));
                    listItem.put(StringDecoder.decode("ScKit-e65b0f4f2f634fbb95fee1192f61417e", "ScKit-7e32e33c1544f131"), seriesObject.getString(StringDecoder.decode("ScKit-e65b0f4f2f634fbb95fee1192f61417e", "ScKit-7e32e33c1544f131")));

                    series.add(listItem);
                }

                for (int j = 0; j < showArray.length(); j++) {
                    JSONObject sourceObject = showArray.getJSONObject(j);
                    HashMap<String, String> sourceItem = new HashMap<>();
                    sourceItem.put(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825"), sourceObject.getString(StringDecoder.decode("ScKit-a8f966d8279c75f8eb04318a2beb43d7", "ScKit-e61ec1e5d1f8b825")));
                    sourceItem.put(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48"), sourceObject.getString(StringDecoder.decode("ScKit-95c83de4c9982fc9f5eaefe6890fbee1", "ScKit-c5682a9836edae48")));
                    sourceItem.put(StringDecoder.decode("ScKit-5d78a4531805454bd9d905d22a9160f7", "ScKit-d7fc6ae435407688"), sourceObject.getString(StringDecoder.decode("ScKit-5d78a4531805454bd9d905d22a9160f7", "ScKit-d7fc6ae435407688")));
                    // Here, and for one later field, the key written into the map differs from the
                    // key read from the JSON object.
                    sourceItem.put(StringDecoder.decode("ScKit-02bd41887db0c2bf3f7ea37640191f6c", "ScKit-d7fc6ae435407688"), sourceObject.getString(StringDecoder.decode("ScKit-4127bafc00870a2df23583359b056e76", "ScKit-dd85b33427a6b20f")));
                    sourceItem.put(StringDecoder.decode("ScKit-2d58c219014ee6e0fffefaa6d98afa4d", "ScKit-f9a77fc037f1d5f8"), sourceObject.getString(StringDecoder.decode("ScKit-2d58c219014ee6e0fffefaa6d98afa4d", "ScKit-f9a77fc037f1d5f8")));
                    sourceItem.put(StringDecoder.decode("ScKit-f23dd81470cd150426cfb543fb284e81", "ScKit-dd85b33427a6b20f"), sourceObject.getString(StringDecoder.decode("ScKit-f23dd81470cd150426cfb543fb284e81", "ScKit-dd85b33427a6b20f")));
                    sourceItem.put(StringDecoder.decode("ScKit-26669a77dabed57780a19388ba7007dd", "ScKit-f9a77fc037f1d5f8"), sourceObject.getString(StringDecoder.decode("ScKit-26669a77dabed57780a19388ba7007dd", "ScKit-f9a77fc037f1d5f8")));
                    sourceItem.put(StringDecoder.decode("ScKit-329b79c6c1135ebebb7a96b7fab70bc0", "ScKit-dd85b33427a6b20f"), sourceObject.getString(StringDecoder.decode("ScKit-329b79c6c1135ebebb7a96b7fab70bc0", "ScKit-dd85b33427a6b20f")));
                    sourceItem.put(StringDecoder.decode("ScKit-53544c693910470a507defe46b422cb0", "ScKit-dd85b33427a6b20f"), sourceObject.getString(StringDecoder.decode("ScKit-d27957a56a2a4b0958dea45392399fbc", "ScKit-b902534b176f4104")));
                    sourceItem.put(StringDecoder.decode("ScKit-5351557807d7b16ed137e0bd650e7a9c", "ScKit-b902534b176f4104"), sourceObject.getString(StringDecoder.decode("ScKit-5351557807d7b16ed137e0bd650e7a9c", "ScKit-b902534b176f4104")));
                    sourceItem.put(StringDecoder.decode("ScKit-e65b0f4f2f634fbb95fee1192f61417e", "ScKit-7e32e33c1544f131"), sourceObject.getString(StringDecoder.decode("ScKit-e65b0f4f2f634fbb95fee1192f61417e", "ScKit-7e32e33c1544f131")));
                    sourceItem.put(StringDecoder.decode("ScKit-14a324e64a55446486fac657e5abb582", "ScKit-b902534b176f4104"), sourceObject.getString(StringDecoder.decode("ScKit-14a324e64a55446486fac657e5abb582", "ScKit-b902534b176f4104")));
                    sourceItem.put(StringDecoder.decode("ScKit-db911ce71103a6b6433ae799d326182c", "ScKit-b902534b176f4104"), sourceObject.getString(StringDecoder.decode("ScKit-db911ce71103a6b6433ae799d326182c", "ScKit-b902534b176f4104")));
                    sourceItem.put(StringDecoder.decode("ScKit-4774a82e27575076685b870631c02a01", "ScKit-5f9ec1f3b6cff7ef"), sourceObject.getString(StringDecoder.decode("ScKit-4774a82e27575076685b870631c02a01", "ScKit-5f9ec1f3b6cff7ef")));
                    sourceItem.put(StringDecoder.decode("ScKit-1b8fe9475b26106baa322e3c59f856e3", "ScKit-5f9ec1f3b6cff7ef"), sourceObject.getString(StringDecoder.decode("ScKit-1b8fe9475b26106baa322e3c59f856e3", "ScKit-5f9ec1f3b6cff7ef")));
                    sourceItem.put(StringDecoder.decode("ScKit-eedc336d468d5585e0a7f6cfb4f4fcc9", "ScKit-d8eb01c6fb3fd3ad"), sourceObject.getString(StringDecoder.decode("ScKit-eedc336d468d5585e0a7f6cfb4f4fcc9", "ScKit-d8eb01c6fb3fd3ad")));
                    shows.add(sourceItem);
                }

                // The lists keep growing across groups and are saved again after every group
                contentBatchWriter.saveBanners(new JSONArray(banners));
                contentBatchWriter.saveThumbnails(new JSONArray(thumbnails));
                contentBatchWriter.saveMovies(new JSONArray(movies));
                secondaryStore.saveSeries(new JSONArray(series));
                secondaryStore.saveShows(new JSONArray(shows));
            }
            // Saved once after the loop. The image lists only grow and are kept free of duplicates
            // across groups, so one save holds them all.
            contentBatchWriter.saveBannerImages(new JSONArray(bannerImages));
            contentBatchWriter.saveThumbnailImages(new JSONArray(thumbnailImages));
            contentBatchWriter.saveMovieImages(new JSONArray(movieImages));
            contentIndexer.saveSeasonArrays(seasonData);
            // onUpdateComplete already calls finish, so the activity is finishing before the next
            // line runs.
            onUpdateComplete();
            finish();
        } catch (JSONException e) {
            // This path logs and finishes but writes nothing to the settings entry, unlike the
            // failure paths in onResponse.
            Log.d(StringDecoder.decode("ScKit-7e0ba1562bdb07b309ab96e887113a08", "ScKit-9a1c55181b29334e"), StringDecoder.decode("ScKit-64895c007c23257ba3618ff80243e81430aee8c8ef3b72e305939151b2f4be7f8a35ea4ec7e718deea89c7d67e618081e69d355d648cc19912b237a1ec157267", "ScKit-64fb271deb360245") + e);
            finish();
        }
    }

    /**
     * Builds a one-button alert from R.layout.alert. AppHelpers.findDialogView gets the window, a
     * background colour, the dialog and the inflated view, and returns the view with id txtmsg,
     * which receives the message. The OK button is wired to DialogButtonListener with code 18 and
     * this dialog.
     */
    public final void showMessage(String alertMsg) {
        LayoutInflater inflater = LayoutInflater.from(self);
        // Inflated with a null parent, so the layout parameters of the alert layout's root are not
        // applied by the inflater.
        View dialogView = inflater.inflate(R.layout.alert, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        final AlertDialog alertDialog = builder.create();

        Window window = alertDialog.getWindow();
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it recognises, before the dialog is shown.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-36f2389a0da50ecc9e74dbde15d210d3", "ScKit-9a1c55181b29334e")));
        ((TextView) AppHelpers.findDialogView(window, colorDrawable, alertDialog, dialogView, R.id.txtmsg)).setText(alertMsg);

        Button confirmButton = dialogView.findViewById(R.id.btn1);
        confirmButton.setText(getString(R.string.alert_mnu_ok));

        confirmButton.setOnClickListener(new DialogButtonListener(18, this, alertDialog));
        alertDialog.show();
    }

    /**
     * Resets the in-progress entry, records the update time and resets the controls. It then
     * schedules the next update and, depending on Methods.isFlagSet and whether a job is reported,
     * calls a helper on ORPlayerMainActivity or CategoriesActivity before finishing. The entry
     * reset and the currentState assignment each happen twice with the same values.
     */
    public final void onUpdateComplete() {
        ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-ac42efeefc79de9d9a1022f9102a9345114adfe389c416b908c38d2d52ab3130", "ScKit-8dd87b07a82e1cb7"));
        currentState = StringDecoder.decode("ScKit-c350f48b4fb9ac80a452c507ca250008", "ScKit-8dd87b07a82e1cb7");
        // The pattern is decoded at runtime. SimpleDateFormat uses the default locale and time
        // zone, and the formatted current time is stored as a string in prefs.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-58d7c1d19dfdab0eefae5912bb28fcc356be0c413d549fc1ce891ecccec68a21", "ScKit-8dd87b07a82e1cb7"));
        String updateDate = sdf.format(new Date());
        editor.putString(StringDecoder.decode("ScKit-d967eee528b5f01ffebc4fab7699a0c69075e03371119e583ab70e4e9f543bcb", "ScKit-8dd87b07a82e1cb7"), updateDate);
        editor.apply();
        // A decoded suffix is appended to the localised success text, and the button gets a
        // decoded label.
        statusText.setText(self.getString(R.string.success_update) + StringDecoder.decode("ScKit-86c4793148dedcf653cd1495d592b4a1", "ScKit-8dd87b07a82e1cb7"));
        updateButton.setText(StringDecoder.decode("ScKit-ee74fb0e8d1472f24566dd202ab8ff28", "ScKit-8dd87b07a82e1cb7"));
        updateButton.setEnabled(true);
        currentState = StringDecoder.decode("ScKit-c350f48b4fb9ac80a452c507ca250008", "ScKit-8dd87b07a82e1cb7");
        ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-ac42efeefc79de9d9a1022f9102a9345114adfe389c416b908c38d2d52ab3130", "ScKit-8dd87b07a82e1cb7"));
        if (Methods.isFlagSet(self)) {
            // listReady is a static field on ORPlayerMainActivity, so setting it here is seen by
            // that class without passing data to it.
            ORPlayerMainActivity.listReady = true;
        }
        Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb58392730fd803882ff0196ac2e78e6241350aad79cc2a9fb31225f52024a287b2bb293abf5560a4667505233b280331a987166f", "ScKit-8dd87b07a82e1cb7"));
        // Runs on every successful completion, before the job checks below.
        UpdateScheduler.schedule(self);
        if (Methods.isFlagSet(self)) {
            // With the flag set, ORPlayerMainActivity.migrateStoredValue is called only when no
            // job is reported; otherwise only a log line is written. The branch without the flag
            // does the same through CategoriesActivity.isJobPending and restoreSavedValue.
            if (!ORPlayerMainActivity.hasScheduledJob(self)) {
                Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb5839273b629f7a687d33ec78ec053a08533f36d0d5da3a25b732a215fdcb8ad11ef28c9", "ScKit-8dd87b07a82e1cb7"));
                Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb58392734d60c36cbbe4a16fe9db8f368652b7fb5a6e489a95d1208e72f514bec70185b1", "ScKit-8dd87b07a82e1cb7"));
                ORPlayerMainActivity.migrateStoredValue(self);
            } else {
                Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb5839273b629f7a687d33ec78ec053a08533f36d4aed2116167d815e39becb992ec0f5b1", "ScKit-8dd87b07a82e1cb7"));
            }
        } else {
            if (!CategoriesActivity.isJobPending(self)) {
                Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb5839273b629f7a687d33ec78ec053a08533f36d0d5da3a25b732a215fdcb8ad11ef28c9", "ScKit-8dd87b07a82e1cb7"));
                Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb58392734d60c36cbbe4a16fe9db8f368652b7fb5a6e489a95d1208e72f514bec70185b1", "ScKit-8dd87b07a82e1cb7"));
                CategoriesActivity.restoreSavedValue(self);
            } else {
                Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb5839273b629f7a687d33ec78ec053a08533f36d4aed2116167d815e39becb992ec0f5b1", "ScKit-8dd87b07a82e1cb7"));
            }
        }
        // The log call after finish still runs, because finish only asks the system to close the
        // activity and returns at once.
        finish();
        Log.d(StringDecoder.decode("ScKit-fed09b2d341da97dba4ea64e563fdb82", "ScKit-8dd87b07a82e1cb7"), StringDecoder.decode("ScKit-1c24c0f59df7c476c6a1cffbb5839273b8d2b45f589ca818eada5635e85c6b41672495019c97e53bf7ab592f13e7510a", "ScKit-8dd87b07a82e1cb7"));
    }
}
