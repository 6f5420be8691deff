/*
 * Shows an update screen that, when the device is online, clears two cached preference entries and
 * starts UpdateContentsTask on this activity, and when offline shows a message dialog and leaves
 * the button enabled. onCreate first builds the preferences, BackupDatabase, ChannelAdapter and
 * the AdPlacement read through AppHelpers, then binds the views and derives mergedPath from that
 * entry's decrypted baseUrl. An integer setting in ApiClient acts as a guard: the task starts only
 * while it reads 0, it is set to 1 just before launch, and onBackPressed resets it to 0 when stage
 * matches. Button clicks go to ActivityClickListener with code 28.
 */
package com.galdano.seven.updatecontents;

import storage.BackupDatabase;
import storage.ChannelAdapter;

import storage.ConfigLoader;

import ads.AdPlacement;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.R;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import actions.ActivityClickListener;

import dialogs.DialogButtonListener;

import tasks.UpdateContentsTask;

import java.util.ArrayList;

import org.json.JSONArray;

import strings.StringDecoder;

public class EZServerUpdateContents extends Activity {

    /**
     * Fetched in onCreate from storage; its baseUrl is decrypted to build mergedPath, so it must
     * be set before that step runs.
     */
    public AdPlacement updateInfo;
    public ChannelAdapter helper;

    public TextView titleText;
    public TextView subtitleText;
    public TextView messageText;
    public TextView versionText;

    public Button updateButton;
    public ProgressBar progressBar;
    /**
     * Opened with mode 0 (Context.MODE_PRIVATE) under Config.BUNDLE_ID; the online branch of
     * onCreate removes two keys from it before the task is started.
     */
    public SharedPreferences prefs;
    public BackupDatabase storage;

    public String storageKey = StringDecoder.decode("ScKit-e16886133e893216f523a5585ea0bcdb", "ScKit-837ed21f9b0460ef");
    public int retryCount = 1;
    public String serverResponse;

    /**
     * Self-reference passed wherever a Context or this activity is needed, including the dialog
     * builder and the helpers created in onCreate.
     */
    public final EZServerUpdateContents activity = this;

    public ArrayList importBlacklistItemsA;
    public ArrayList importBlacklistItemsB;

    public ArrayList allCategoriesA;
    public ArrayList allCategoriesB;
    public ArrayList allCategoriesC;
    public ArrayList allCategoriesD;

    public JSONArray rootCategoriesA;
    public JSONArray rootCategoriesB;
    public JSONArray rootCategoriesC;
    public JSONArray rootCategoriesD;
    public JSONArray rootCategoriesE;

    /**
     * Decrypted baseUrl cut down to its first two separator-delimited pieces; set once in
     * onCreate.
     */
    public String mergedPath;

    /**
     * Screen state tested by onBackPressed; onCreate replaces it on the online path, so whether
     * back finishes the screen depends on the value it holds at that moment.
     */
    public String stage = StringDecoder.decode("ScKit-5f79a452c3ea0f0cfef70c790f2c7898", "ScKit-837ed21f9b0460ef");
    public boolean isRunning = false;
    public boolean hasChecked = false;

    public EZServerUpdateContents() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Builds a one-button dialog from layout_simple_dialog_message. AppHelpers.findDialogView gets
     * the dialog window, a ColorDrawable parsed from a decoded colour string, the dialog and the
     * inflated view, and its result is cast to the TextView R.id.ok_message that receives the
     * message. The OK button is labelled from string resource 2132018088 and its click goes to
     * DialogButtonListener with code 19 and this dialog. Nothing checks for a dialog already on
     * screen, so each call shows a new one.
     */
    public final void showMessageDialog(String message) {
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.layout_simple_dialog_message, null);
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        ((TextView) AppHelpers.findDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-7e266655e0a4aedf008673866670e853", "ScKit-dba0e32eb59c99a2"))), dialog, dialogView, R.id.ok_message)).setText(message);
        Button button = dialogView.findViewById(R.id.nBtnOk);
        button.setText(this.activity.getString(2132018088));
        button.setOnClickListener(new DialogButtonListener(19, this, dialog));
        dialog.show();
    }

    /**
     * Back is consumed unless stage equals one decoded value; only then is the ApiClient guard
     * setting put back to 0 and the activity finished, so a later open can start the task again.
     * In any other stage the press does nothing, because super.onBackPressed is never called.
     */
    @Override
    public final void onBackPressed() {
        if (this.stage.equals(StringDecoder.decode("ScKit-9de2e8ac4aecbb1332a1a072e9ea5751", "ScKit-dba0e32eb59c99a2"))) {
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-1b48ed619c095866e8669f0e55686d682995c1bb8b484564e35d0d2117fc9de0", "ScKit-dba0e32eb59c99a2"));
            finish();
        }
    }

    /**
     * Order matters: storage must exist before updateInfo is looked up, updateInfo before
     * mergedPath is derived, and the button listener is attached only after the online or offline
     * branch has set the button's state.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_update);

        Log.d(StringDecoder.decode("ScKit-a1417ad7a8129ae037c244d6bc267cb6", "ScKit-dba0e32eb59c99a2"), StringDecoder.decode("ScKit-0dda3b85d4d23d001811936864227d3a464c9d608af0b911f15d226fc6a592e03161f26b2ac152ea81fd9d212c504132f48524d9e2a104114efd2622699fab51", "ScKit-dba0e32eb59c99a2"));

        // img_bg_land replaces the layout's background only when Methods.isFlagSet returns true;
        // otherwise the layout default stays.
        ImageView image = findViewById(R.id.FBAdsIdBackGround);
        if (Methods.isFlagSet(this.activity)) {
            image.setBackgroundResource(R.drawable.img_bg_land);
        }

        this.prefs = this.activity.getSharedPreferences(Config.BUNDLE_ID, 0);

        this.storage = new BackupDatabase(this.activity, 0);

        this.helper = new ChannelAdapter(this.activity);

        // The instance is not stored; any effect comes from its constructor alone.
        new ConfigLoader(this.activity, 0);

        this.updateInfo = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-49cc62da27b28b8fef91ed129fbbb0dd", "ScKit-dba0e32eb59c99a2"), StringDecoder.decode("ScKit-ff13a9922485bce8c75b726d2a93f8d6", "ScKit-dba0e32eb59c99a2"), this.storage);

        this.titleText = findViewById(R.id.appAnalytics);
        this.subtitleText = findViewById(R.id.appnameAnalytics);
        this.versionText = findViewById(R.id.txtAnalyticsIdTitle);
        this.messageText = findViewById(R.id.appChecker);
        this.updateButton = findViewById(R.id.btnMore);

        // baseUrl is decrypted, split on a decoded separator and rebuilt from parts[0] and
        // parts[1] only; for example, with separator "/" the text "a/b/c" gives parts [a, b, c]
        // and mergedPath "a/b". Fewer than two parts throws ArrayIndexOutOfBoundsException, and
        // split reads the separator as a regular expression while the rejoin inserts it literally.
        String endecPath = Encrypt.decrypt(this.updateInfo.baseUrl);
        String[] parts = endecPath.split(StringDecoder.decode("ScKit-f9099a50effe5ef5c82e8c23c0064ab3", "ScKit-dba0e32eb59c99a2"));
        mergedPath = parts[0] + StringDecoder.decode("ScKit-f9099a50effe5ef5c82e8c23c0064ab3", "ScKit-dba0e32eb59c99a2") + parts[1];

        this.progressBar = findViewById(R.id.item_SurfaceView);
        this.progressBar.setVisibility(View.GONE);

        if (Methods.isNetworkConnected(this.activity)) {
            // Online path: stage moves off its starting value and the button is disabled and
            // relabelled from string 2132018108 while the work runs.
            this.stage = StringDecoder.decode("ScKit-5187949bcd65fa6169accc6cce50c74c", "ScKit-dba0e32eb59c99a2");
            this.updateButton.setEnabled(false);
            this.updateButton.setText(this.activity.getString(2132018108));
            // The guard setting is written as 0 here, before the pending-job check and the guard
            // test below read it.
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-1b48ed619c095866e8669f0e55686d682995c1bb8b484564e35d0d2117fc9de0", "ScKit-dba0e32eb59c99a2"));

            // A pending CategoriesActivity job is cancelled before the update starts; each outcome
            // is logged under the same tag.
            if (CategoriesActivity.isJobPending(this.activity)) {
                Log.d(StringDecoder.decode("ScKit-a1417ad7a8129ae037c244d6bc267cb6", "ScKit-dba0e32eb59c99a2"), StringDecoder.decode("ScKit-03daa76cac46e8fdb8ad3d9b32c9b8a70a60b420f4c92628e837df1547c6389be33b953e5cd613a58c52612a6d7a1338", "ScKit-dba0e32eb59c99a2"));
                CategoriesActivity.cancelJob(this.activity);
            } else {
                Log.d(StringDecoder.decode("ScKit-a1417ad7a8129ae037c244d6bc267cb6", "ScKit-dba0e32eb59c99a2"), StringDecoder.decode("ScKit-03daa76cac46e8fdb8ad3d9b32c9b8a70a60b420f4c92628e837df1547c6389b01b62b59d8a8467a6224d89a487686e974b583026529647f874722c576776c41", "ScKit-dba0e32eb59c99a2"));
            }

            // The task starts only when the guard reads 0; otherwise a dialog with string
            // 2132018017 is shown instead.
            if (ApiClient.getSettings().getInt(StringDecoder.decode("ScKit-1b48ed619c095866e8669f0e55686d682995c1bb8b484564e35d0d2117fc9de0", "ScKit-dba0e32eb59c99a2")) == 0) {
                // Each of the two keys is removed only if present and committed at once; the
                // closing apply has no further edits to write.
                SharedPreferences.Editor edit = this.prefs.edit();
                if (this.prefs.contains(StringDecoder.decode("ScKit-5d29525e8c2e8d170f5c7e367389e03153d6b184366c2f32d29dbfae6340a2a1", "ScKit-dba0e32eb59c99a2"))) {
                    edit.remove(StringDecoder.decode("ScKit-5d29525e8c2e8d170f5c7e367389e03153d6b184366c2f32d29dbfae6340a2a1", "ScKit-dba0e32eb59c99a2")).commit();
                }
                if (this.prefs.contains(StringDecoder.decode("ScKit-b151c45bbd4a56c11210cb60a2a042f1", "ScKit-dba0e32eb59c99a2"))) {
                    edit.remove(StringDecoder.decode("ScKit-b151c45bbd4a56c11210cb60a2a042f1", "ScKit-dba0e32eb59c99a2")).commit();
                }
                edit.apply();
                // Set to 1 before launch, so a second pass through this check while it still reads
                // 1 shows the dialog rather than starting another task.
                ApiClient.getSettings().putInt(1, StringDecoder.decode("ScKit-1b48ed619c095866e8669f0e55686d682995c1bb8b484564e35d0d2117fc9de0", "ScKit-dba0e32eb59c99a2"));
                // UpdateContentsTask receives this activity and the value 0 and runs with an empty
                // argument array.
                new UpdateContentsTask(this, 0).execute(new Void[0]);
            } else {
                showMessageDialog(this.activity.getString(2132018017));
            }

        } else {

            // Offline: a decoded message is shown and the button is enabled with string
            // 2132018035, so the click handler attached below can be used.
            showMessageDialog(StringDecoder.decode("ScKit-8b94a963c3a4f8fc697325ddddb03db43d98cd1b8910b4382cc720dcf654943e8288cc8141f8dd31165caa0840a7eb85", "ScKit-dba0e32eb59c99a2"));
            this.updateButton.setEnabled(true);
            this.updateButton.setText(this.activity.getString(2132018035));
        }

        // Attached after both branches, so the click handler with code 28 exists whether or not
        // the device was online.
        this.updateButton.setOnClickListener(new ActivityClickListener(this, 28));

        // This pending-job check runs on both branches, so an offline start also cancels a pending
        // CategoriesActivity job.
        if (CategoriesActivity.isJobPending(this.activity)) {
            Log.d(StringDecoder.decode("ScKit-a1417ad7a8129ae037c244d6bc267cb6", "ScKit-dba0e32eb59c99a2"), StringDecoder.decode("ScKit-03daa76cac46e8fdb8ad3d9b32c9b8a70a60b420f4c92628e837df1547c6389be33b953e5cd613a58c52612a6d7a1338", "ScKit-dba0e32eb59c99a2"));
            CategoriesActivity.cancelJob(this.activity);
        } else {
            Log.d(StringDecoder.decode("ScKit-a1417ad7a8129ae037c244d6bc267cb6", "ScKit-dba0e32eb59c99a2"), StringDecoder.decode("ScKit-03daa76cac46e8fdb8ad3d9b32c9b8a70a60b420f4c92628e837df1547c6389b01b62b59d8a8467a6224d89a487686e974b583026529647f874722c576776c41", "ScKit-dba0e32eb59c99a2"));
        }
    }
}
