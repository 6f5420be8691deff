package com.galdano.seven;

import actions.BackupButtonListener;
import actions.CancelListener;
import actions.DismissListener;
import actions.SyncTask;

import storage.BackupDatabase;
import storage.DeviceTable;
import storage.ItemTable;
import storage.RestoreTable;

import ads.AdPlacement;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import receivers.ChannelReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Backup and restore screen. onCreate opens six table helpers, and onDestroy closes them. The
 * ApiClient flag is true while the screen is resumed and false after onStop or onDestroy.
 */
public class BackupActivity extends Activity {
    public static EditText input;
    public BackupDatabase backupDB;
    public Button btnBackup;
    public Button btnCancel;
    public Button btnRestore;
    public JSONObject dataJson;
    public ProgressBar pbar;
    public final BackupActivity self = this;
    public ArrayList listPhotos = new ArrayList<>();
    public ArrayList listRestore = new ArrayList<>();
    public ArrayList listImages = new ArrayList<>();
    public ArrayList listVideos = new ArrayList<>();
    public ArrayList listAudios = new ArrayList<>();
    public ArrayList listDocs = new ArrayList<>();
    public ArrayList listSelected = new ArrayList<>();
    public ArrayList listUnfinished = new ArrayList<>();
    public ArrayList listInvalid = new ArrayList<>();
    public ArrayList listValid = new ArrayList<>();
    public SyncTask backupService = null;
    public String bkTag = "";
    public String hashValue = "";
    public String bkDate = "";
    public String bkDir = "";
    public String bkDate2 = "";
    public String bkLabel = "";
    public String shortCode = "";
    public String bkTag2 = "";
    public String storedValue = "";
    public String bkLabel2 = "";
    public String errorTitle = "";
    public boolean isScanned = true;
    public SharedPreferences pref;
    public DeviceTable devicesDB;
    public RestoreTable restoreDB;
    public DeviceTable backupTimeDB;
    public ItemTable itemsDB;
    public RestoreTable dataTable;
    public TextView txtInfo;
    public Button btnConfirm;
    public final ChannelReceiver receiver = new ChannelReceiver(this, 13);

    /**
     * Static and takes the activity explicitly, so code outside this class can show a message; it
     * builds from backupActivity.self, the same instance.
     */
    public static void showMessage(BackupActivity backupActivity, String message) {
        BackupActivity activity = backupActivity.self;
        View dialogView = LayoutInflater.from(activity).inflate(2131624245, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // Objects.requireNonNull throws NullPointerException if the dialog has no window, so null
        // is never passed on.
        TextView messageView = (TextView) AppHelpers.findDialogView(Objects.requireNonNull(dialog.getWindow()), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-08257b6a4bf9bf7b885981c8b08492b9", "ScKit-c67900bdf38e7bdc"))), dialog, dialogView, 2131428740);
        messageView.setText(message);
        Button okButton = (Button) dialogView.findViewById(2131427653);
        okButton.setText(2132018088);
        okButton.setOnClickListener(new DismissListener(dialog, 1));
        dialog.show();
    }

    /**
     * input is static and btnConfirm is reassigned, so after each call both refer to the most
     * recently shown dialog's views.
     */
    public final void showInputDialog(String title, String subtitle) {
        View dialogView = LayoutInflater.from(this.self).inflate(2131624248, null);
        AlertDialog dialog = new AlertDialog.Builder(this.self).create();
        input = (EditText) AppHelpers.findDialogView(Objects.requireNonNull(dialog.getWindow()), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-9d93a39b6455f011f292bf51563554e8", "ScKit-c67900bdf38e7bdc"))), dialog, dialogView, 2131427772);
        TextView titleView = (TextView) dialogView.findViewById(2131428636);
        TextView subtitleView = (TextView) dialogView.findViewById(2131428637);
        titleView.setText(title);
        subtitleView.setText(subtitle);
        this.btnConfirm = (Button) dialogView.findViewById(2131427562);
        Button cancelButton = (Button) dialogView.findViewById(2131427495);
        cancelButton.setOnClickListener(new DismissListener(dialog, 0));
        // The confirm listener receives the activity, the dialog and the cancel button together.
        this.btnConfirm.setOnClickListener(new CancelListener(this, dialog, cancelButton, 0));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131623964);
        // Both preference lookups in onCreate default to null when the key is absent.
        this.pref = this.self.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        this.storedValue = this.pref.getString(StringDecoder.decode("ScKit-8760e441c16e790ba15a286d7d383315", "ScKit-c67900bdf38e7bdc"), null);
        this.backupDB = new BackupDatabase(this.self, 0);
        this.devicesDB = new DeviceTable(this.self, 0);
        this.restoreDB = new RestoreTable(this.self, 1);
        this.backupTimeDB = new DeviceTable(this.self, 1);
        this.itemsDB = new ItemTable(this.self);
        this.dataTable = new RestoreTable(this.self, 2);
        String defaultName = StringDecoder.decode("ScKit-74c464f49d10c435013fbb725b9286d8", "ScKit-c67900bdf38e7bdc");
        AdPlacement account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-35f02d156ceea925b24f7459f05a7987", "ScKit-c67900bdf38e7bdc"), defaultName, this.backupDB);
        this.pbar = (ProgressBar) findViewById(2131428309);
        this.txtInfo = (TextView) findViewById(2131428722);
        this.btnCancel = (Button) findViewById(2131427495);
        this.btnBackup = (Button) findViewById(2131427494);
        this.btnRestore = (Button) findViewById(2131427599);
        ImageView imageView = (ImageView) findViewById(2131427974);
        if (Methods.isFlagSet(this.self)) {
            imageView.setBackgroundResource(2131232210);
        }
        // If this preference is missing, string concatenation turns null into the text "null", so
        // the hash is still computed.
        String prefValue = this.pref.getString(StringDecoder.decode("ScKit-8c796a035e3bf28f2db926379a5f92a0", "ScKit-c67900bdf38e7bdc"), null);
        String separator = StringDecoder.decode("ScKit-05d7e4b0409a32a129711c63a67304a3", "ScKit-c67900bdf38e7bdc");
        // Hash input is the stored preference, the account's name and its username, joined by the
        // same separator each time.
        String hash = Methods.hashToHex(prefValue + separator + account.name + separator + account.username);
        this.hashValue = hash;
        // Short code: the last six characters of the hash, upper-cased
        this.shortCode = hash.substring(hash.length() - 6).toUpperCase();
        // One listener class serves all three buttons; the index is the only thing that tells them
        // apart.
        this.btnBackup.setOnClickListener(new BackupButtonListener(this, 0));
        this.btnRestore.setOnClickListener(new BackupButtonListener(this, 1));
        this.btnCancel.setOnClickListener(new BackupButtonListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is cleared here as well as in onStop, using the same key that onResume sets.
        String key = StringDecoder.decode("ScKit-74197b2436d889725543b5efbdc59d6a3caec83bb6b463e373f8fc28022f797c", "ScKit-28816ebbccbaa0e9");
        ApiClient.getSettings().putBoolean(key, false);
        LocalBroadcastManager.getInstance(this.self).unregisterReceiver(this.receiver);
        // Every helper opened in onCreate is closed here, so any helper added there needs a
        // matching close here.
        this.backupDB.close();
        this.devicesDB.close();
        this.restoreDB.close();
        this.backupTimeDB.close();
        this.itemsDB.close();
        this.dataTable.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, so returning from onStop turns the flag back on.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-74197b2436d889725543b5efbdc59d6a3caec83bb6b463e373f8fc28022f797c", "ScKit-28816ebbccbaa0e9"), true);
        ChannelReceiver channelReceiver = this.receiver;
        if (channelReceiver.isOrderedBroadcast()) {
            return;
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(channelReceiver, new IntentFilter(StringDecoder.decode("ScKit-0f807131cfa3357ce5aa915d12cfe609", "ScKit-28816ebbccbaa0e9")));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so each resume registers the receiver once.
        LocalBroadcastManager.getInstance(this.self).unregisterReceiver(this.receiver);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-74197b2436d889725543b5efbdc59d6a3caec83bb6b463e373f8fc28022f797c", "ScKit-28816ebbccbaa0e9"), false);
    }
}
