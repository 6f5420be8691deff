/*
 * Runs an import screen that, when online, shows the progress bar, clears two cached preference
 * entries and starts LoadMovieTask on this activity; when offline it shows a message dialog and
 * enables the button. onCreate sets up preferences, BackupDatabase, ChannelAdapter and an
 * AdPlacement from AppHelpers before binding views. An ApiClient integer setting guards the task:
 * it must read 0 to start, is set to 1 just before launch, and is reset to 0 by onBackPressed
 * while stage still holds its starting value. Button clicks go to ActivityClickListener with code
 * 29.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.R;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import dialogs.DialogButtonListener;

import java.util.ArrayList;

import org.json.JSONArray;

import strings.StringDecoder;

import loaders.LoadMovieTask;

import actions.ActivityClickListener;

public class M3UUpdateContents extends Activity {

    public String[] pathParts;
    public AdPlacement updateInfo;
    public ChannelAdapter helper;

    public TextView statusText;

    public Button updateButton;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public BackupDatabase storage;

    /**
     * Starts at the same decode call that onBackPressed compares against; the online branch of
     * onCreate replaces it, after which back presses are ignored.
     */
    public String stage = StringDecoder.decode("ScKit-2f65686cbf6cd68d0bdd1a5ce6ac848a", "ScKit-9d364031d459b2f1");
    public int retryCount = 1;
    public String sourceUrl;

    /**
     * Self-reference passed as the Context for preferences, dialogs, helpers and the task.
     */
    public final M3UUpdateContents activity = this;

    public JSONArray rootCategories;

    public ArrayList importLiveItems;
    public ArrayList importMovieItems;

    public M3UUpdateContents() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Builds the same one-button message dialog as EZServerUpdateContents.showMessageDialog, with
     * its own decoded background colour and DialogButtonListener code 20 in place of 19; each call
     * shows a new dialog.
     */
    public final void showMessageDialog(String message) {
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.layout_simple_dialog_message, null);
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        ((TextView) AppHelpers.findDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-7f0518510c3fe3e5e9c92fff0403100e", "ScKit-9d364031d459b2f1"))), dialog, dialogView, R.id.ok_message)).setText(message);
        Button button = dialogView.findViewById(R.id.nBtnOk);
        button.setText(this.activity.getString(2132018088));
        button.setOnClickListener(new DialogButtonListener(20, this, dialog));
        dialog.show();
    }

    /**
     * Only while stage still has its starting value does back reset the guard setting to 0 and
     * finish; once onCreate has moved to the online stage the press is swallowed, because
     * super.onBackPressed is not called.
     */
    @Override
    public final void onBackPressed() {
        if (this.stage.equals(StringDecoder.decode("ScKit-2f65686cbf6cd68d0bdd1a5ce6ac848a", "ScKit-9d364031d459b2f1"))) {
            ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1"));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_import_m3u);

        ImageView image = findViewById(R.id.FBAdsIdBackGround);
        if (Methods.isFlagSet(this.activity)) {
            image.setBackgroundResource(R.drawable.img_bg_land);
        }

        this.prefs = this.activity.getSharedPreferences(Config.BUNDLE_ID, 0);

        this.storage = new BackupDatabase(this.activity, 0);

        this.helper = new ChannelAdapter(this.activity);

        new ConfigLoader(this.activity, 0);

        // Looked up by two decoded names in the BackupDatabase created just above, so storage must
        // be built first.
        this.updateInfo = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-02846e2f5bec5c3ced3b196a5c320f88", "ScKit-9d364031d459b2f1"), StringDecoder.decode("ScKit-4e73014a157d06937a809b904b6f8b26", "ScKit-9d364031d459b2f1"), this.storage);

        TextView titleView = findViewById(R.id.appAnalytics);
        this.statusText = findViewById(R.id.appChecker);
        this.updateButton = findViewById(R.id.btnMore);

        this.progressBar = findViewById(R.id.item_SurfaceView);
        this.progressBar.setVisibility(View.GONE);

        if (Methods.isNetworkConnected(this.activity)) {
            this.stage = StringDecoder.decode("ScKit-4144828004c7b1b0cec2f6252f30ab15", "ScKit-9d364031d459b2f1");
            this.updateButton.setEnabled(false);
            this.updateButton.setText(this.activity.getString(2132018108));
            // Unlike the update screen, the progress bar is shown as soon as the online path
            // begins.
            this.progressBar.setVisibility(View.VISIBLE);
            // The guard must read 0 for LoadMovieTask to start; otherwise string 2132018017 is
            // shown in a dialog and the bar stays visible.
            if (ApiClient.getSettings().getInt(StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1")) == 0) {
                // Each of the two keys is removed only if present and committed at once; the
                // closing apply has no further edits to write.
                SharedPreferences.Editor edit = this.prefs.edit();
                if (this.prefs.contains(StringDecoder.decode("ScKit-66f4ecad4f4e05f7bd90b3f10da597f01cb4ca2e0f97a31e5be0507c13ffafdd", "ScKit-9d364031d459b2f1"))) {
                    edit.remove(StringDecoder.decode("ScKit-66f4ecad4f4e05f7bd90b3f10da597f01cb4ca2e0f97a31e5be0507c13ffafdd", "ScKit-9d364031d459b2f1")).commit();
                }
                if (this.prefs.contains(StringDecoder.decode("ScKit-c2ce17e074f4cee590349bedbb2861d6", "ScKit-9d364031d459b2f1"))) {
                    edit.remove(StringDecoder.decode("ScKit-c2ce17e074f4cee590349bedbb2861d6", "ScKit-9d364031d459b2f1")).commit();
                }
                edit.apply();
                // Set to 1 before launch, so re-entering this check while it still reads 1 shows
                // the dialog rather than starting a second task; in this class only onBackPressed
                // in the starting stage sets it back to 0.
                ApiClient.getSettings().putInt(1, StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1"));
                // LoadMovieTask gets this activity and runs with an empty argument array.
                new LoadMovieTask(this).execute(new Void[0]);
            } else {
                showMessageDialog(this.activity.getString(2132018017));
            }
        } else {

            // Offline: a decoded message is shown and the button is enabled with string 2132018035
            // for the click handler attached below.
            showMessageDialog(StringDecoder.decode("ScKit-aa69017da8537f5941efe03e83db41592ede5daa96c19e6e70db7a7b453e2880f01a124a3da9d2a6edba9733953269f3", "ScKit-9d364031d459b2f1"));
            this.updateButton.setEnabled(true);
            this.updateButton.setText(this.activity.getString(2132018035));
        }
        // Attached after both branches, so the click handler with code 29 exists whether or not
        // the device was online.
        this.updateButton.setOnClickListener(new ActivityClickListener(this, 29));
    }
}
