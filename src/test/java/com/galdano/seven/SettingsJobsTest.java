/*
 * Exercises the settings screens' background jobs, dialogs and receivers by building each activity
 * without creating it, filling the fields its onCreate would set, and running the job, listener or
 * receiver directly. AsyncTask work runs on the calling thread, so results are in place once
 * execute returns, with the main looper idled wherever a job posts back. The stores are real
 * SQLite helpers under Robolectric, filled with ContentValues rows, and results are read back from
 * views, stored settings, started intents, toasts and a written backup file.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdano.Setting.Prefs;
import com.galdano.seven.util.OTRApp;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import actions.BackupButtonListener;
import actions.SyncTask;
import api.ApiClient;
import loading.LoadTask;
import series.LoadSeriesTask;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;
import storage.DeviceTable;
import storage.ItemTable;
import storage.RestoreTable;
import strings.StringDecoder;
import tasks.LoadMovieTask;
import ui.MenuItemClickListener;
import ui.SettingsReceiver;

/**
 * The settings jobs below screens whose onCreate stops at Methods (its date pattern is protected
 * text): each is driven through the parts the screen joins, on an activity that was not created.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void runTasksInPlace() {
        // Runs every AsyncTask at once on the caller, so each job below has finished when execute
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void theStatusScreenShowsWhenTheMoviesWereStored() throws Exception {
        ServiceStatusActivity status = Robolectric.buildActivity(ServiceStatusActivity.class).get();
        status.dbController = new ChannelAdapter(status);
        status.movieCacheText = new TextView(status);
        // With an empty movie store the text shows the never-cached string.
        new LoadMovieTask(status).execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status.getString(R.string.cache_never), status.movieCacheText.getText().toString());

        status.dbController.saveMovies(new JSONArray("[{\"name\":\"Film\"}]"));
        new LoadMovieTask(status).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // After one movie is saved the text turns into a time stamp of four-digit year, month,
        // day, hours and minutes.
        assertTrue(status.movieCacheText.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void parentalControlListsTheRowsOfItsSettingsStore() {
        ParentalControlActivity parental = Robolectric.buildActivity(ParentalControlActivity.class).get();
        parental.settingsHelper = new ConfigLoader(parental, 1);
        // Each pair is a table name and the name value stored in it: two rows go to locked, one to
        // blocked and one to pending.
        String[][] rows = {{"locked", "Adults"}, {"locked", "News"}, {"blocked", "22:00"}, {"pending", "Sunday"}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("name", row[1]);
            parental.settingsHelper.getWritableDatabase().insert(row[0], null, values);
        }
        parental.menuList = new ListView(parental);
        parental.timeList = new ListView(parental);
        parental.dayList = new ListView(parental);
        parental.progressBar = new ProgressBar(parental);
        // Each table fills its own list in insertion order: locked into the menu list, blocked
        // into the time list, pending into the day list.
        new LoadTask(parental, null).execute();
        assertEquals(2, parental.menuList.getAdapter().getCount());
        assertEquals("News", parental.menuList.getAdapter().getItem(1));
        assertEquals("22:00", parental.timeList.getAdapter().getItem(0));
        assertEquals("Sunday", parental.dayList.getAdapter().getItem(0));
    }

    @Test
    public void aBackupHoldsEveryStoresRowsAndARestoreBringsThemBack() throws Exception {
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).get();
        // The six stores as onCreate opens them.
        backup.backupDB = new BackupDatabase(backup, 0);
        backup.devicesDB = new DeviceTable(backup, 0);
        backup.restoreDB = new RestoreTable(backup, 1);
        backup.backupTimeDB = new DeviceTable(backup, 1);
        backup.itemsDB = new ItemTable(backup);
        backup.dataTable = new RestoreTable(backup, 2);
        // The short code names the file, written as backup/AB12CD.json under the files directory.
        backup.shortCode = "AB12CD";
        backup.backupDB.saveEntry("main", "user", "pass", "url");
        // The two DeviceTables share the table name devices and the two RestoreTables restore,
        // each within its own database.
        SQLiteOpenHelper[] stores = {backup.devicesDB, backup.restoreDB, backup.backupTimeDB, backup.itemsDB, backup.dataTable};
        String[] tables = {"devices", "restore", "devices", "items", "restore"};
        for (int i = 0; i < stores.length; i++) {
            ContentValues values = new ContentValues();
            values.put("name", "row" + i);
            values.put("value", "value" + i);
            stores[i].getWritableDatabase().insert(tables[i], null, values);
        }
        // The closing message is built with a protected colour, which stops it once the file is written.
        assertThrows(IllegalArgumentException.class, () -> new BackupButtonListener(backup, 0).onClick(null));
        // The file is a JSON array: element 0 holds the accounts and element i + 1 holds store i's
        // rows under its table name, in the order of the stores array.
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(new File(backup.getFilesDir(), "backup/AB12CD.json").toPath())));
        assertEquals("user", saved.getJSONObject(0).getJSONArray("accounts").getJSONObject(0).getString("username"));
        for (int i = 0; i < stores.length; i++) {
            assertEquals("value" + i, saved.getJSONObject(i + 1).getJSONArray(tables[i]).getJSONObject(0).getString("value"));
            // Each store is emptied so the restore below has to refill it.
            stores[i].getWritableDatabase().delete(tables[i], null, null);
        }

        // The restore finds the AB12CD file from the lower-case code and also ends in
        // IllegalArgumentException, but only after it has written rows back.
        assertThrows(IllegalArgumentException.class, () -> new SyncTask(backup, 1, "ab12cd").run());
        // Exactly one items row with value3 shows the items store was refilled from the file.
        assertEquals(1, DatabaseUtils.queryNumEntries(backup.itemsDB.getReadableDatabase(), "items", "value = ?", new String[]{"value3"}));
    }

    @Test
    public void credentialsTypedOnTheVpnScreenReachTheLaunchedProfile() {
        OpenVPNActivity vpn = Robolectric.buildActivity(OpenVPNActivity.class).get();
        VpnProfile profile = new VpnProfile(StringDecoder.decode("ScKit-efa12a143d0afc0b792c352879e109bb", "ScKit-0490c05f0dd4708a"));
        // Registered under its id string, since LaunchVPN looks the profile up by the id carried
        // in its intent.
        ProfileManager.getInstance(vpn).profiles.put(profile.id.toString(), profile);
        vpn.usernameInput = new EditText(vpn);
        vpn.usernameInput.setText("user");
        vpn.passwordInput = new EditText(vpn);
        vpn.passwordInput.setText("secret");
        // Starts LaunchVPN for the registered profile with the typed user name and password.
        vpn.launchVpnWithCredentials();

        Intent launch = shadowOf(vpn).getNextStartedActivity();
        assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
        // Setup runs LaunchVPN's own lookup, which must find the very same profile object holding
        // the typed values.
        LaunchVPN launched = Robolectric.buildActivity(LaunchVPN.class, launch).setup().get();
        VpnProfile used = ProfileManager.getInstance(launched).profiles.get(launch.getStringExtra(
                StringDecoder.decode("ScKit-11ee521c816f1597c04643a449f215172c80b74816c601a4375d74a04053fb0997a3affc2b6062be456ccd79729a6a5f", "ScKit-0490c05f0dd4708a")));
        assertSame(profile, used);
        assertEquals("user", used.username);
        assertEquals("secret", used.password);
    }

    @Test
    public void aVpnConfigThatIsMissingIsReportedOnConnect() {
        OpenVPNActivity vpn = Robolectric.buildActivity(OpenVPNActivity.class).get();
        vpn.serverInput = new EditText(vpn);
        // A path to a file that does not exist, so the import fails and a toast reports it.
        vpn.serverInput.setText(new File(vpn.getFilesDir(), "missing.ovpn").getPath());
        vpn.connectByProfileType();
        assertEquals(vpn.getString(R.string.vpn_import_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScreenResumedTwiceTakesTheRemotesTextOnce() {
        // A one-slot array lets the anonymous watcher change the count.
        int[] changes = {0};
        EditText field = new EditText(OTRApp.instance);
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { changes[0]++; }
        });
        // Both screens' static fields point at the same field, so one counter sees the text from
        // either screen.
        BackupActivity.input = ParentalControlActivity.pinField = field;
        Intent typed = new Intent().putExtra(StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), "1234");
        // Resuming a second time must still leave one live receiver, so each broadcast changes the
        // field once.
        Robolectric.buildActivity(BackupActivity.class).resume().pause().resume();
        // sendBroadcastSync delivers on this thread before returning, so the count can be checked
        // straight after.
        LocalBroadcastManager.getInstance(OTRApp.instance).sendBroadcastSync(new Intent(typed).setAction("ScKit-0f807131cfa3357ce5aa915d12cfe609"));
        assertEquals(1, changes[0]);
        // The parental screen follows the same rule, bringing the total to 2.
        Robolectric.buildActivity(ParentalControlActivity.class).resume().pause().resume();
        LocalBroadcastManager.getInstance(OTRApp.instance).sendBroadcastSync(new Intent(typed).setAction("ScKit-5ad541f2a4f5892450d392ad9f6b3a8132f918c7f9386a377854e5dac225dee0"));
        assertEquals(2, changes[0]);
    }

    /**
     * Leaves the menu with a single entry carrying the given icon and clicks position 0, so the
     * listener picks its dialog by icon; returns the dialog it showed.
     */
    private AlertDialog openMenuEntry(SettingsMenuActivity menu, int icon) {
        menu.menuIcons = new int[]{icon};
        new MenuItemClickListener(menu, 3).onItemClick(null, null, 0, 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void personalizeAndDefaultCategoriesWriteTheSettingsTheHomeScreenReads() {
        SettingsMenuActivity menu = Robolectric.buildActivity(SettingsMenuActivity.class).get();
        // Item 1 of the personalize dialog stores a value in the shared settings.
        shadowOf(openMenuEntry(menu, R.drawable.ic_personalize_gray_24dp)).clickOnItem(1);
        assertEquals(StringDecoder.decode("ScKit-bf9c7462bff75d62ca3dfe133e8d37a4", "ScKit-5cc79d4d0e9a2844"),
                ApiClient.getSettings().getString(StringDecoder.decode("ScKit-85c4e3121b154909c2cd78d7c019d692", "ScKit-8177a96eb1c3a465"), null));
        // Item 2 of the default categories dialog stores its own value the same way.
        shadowOf(openMenuEntry(menu, R.drawable.ic_def_categ_24dp)).clickOnItem(2);
        assertEquals(StringDecoder.decode("ScKit-c5baaab35bd2f34475c456fbddc1c1b2", "ScKit-9bf7c4e9c74087e3"),
                ApiClient.getSettings().getString(StringDecoder.decode("ScKit-a2636ab8013ea3ddf41be8b3bced9b0f", "ScKit-9bf7c4e9c74087e3"), null));
    }

    @Test
    public void thePlayerSettingsEntryReachesTheStreamBlock() {
        SettingsMenuActivity menu = Robolectric.buildActivity(SettingsMenuActivity.class).get();
        // Item 1 starts PlayerSettingsActivity with an intent that shows the stream block and
        // hides the local one.
        shadowOf(openMenuEntry(menu, R.drawable.ic_settings_tv_gray_24dp)).clickOnItem(1);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        PlayerSettingsActivity settings = Robolectric.buildActivity(PlayerSettingsActivity.class, intent).setup().get();
        assertEquals(android.view.View.VISIBLE, settings.streamLayout.getVisibility());
        assertEquals(android.view.View.GONE, settings.localLayout.getVisibility());
    }

    @Test
    public void textTypedOnTheRemoteLandsInTheRemoteEntrysPortField() {
        SettingsMenuActivity menu = Robolectric.buildActivity(SettingsMenuActivity.class).get();
        AlertDialog dialog = openMenuEntry(menu, R.drawable.ic_remote_gray_24dp);
        // The receiver is fed a broadcast carrying 9000 directly, which fills the open dialog's
        // port field.
        new SettingsReceiver(menu, 0).onReceive(menu, new Intent().putExtra(
                StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc"), "9000"));
        // OK saves 9000 as the remote port and clears the static input field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9000, Prefs.get().getInt(OTRApp.REMOTE_PORT, 0));
        assertNull(SettingsMenuActivity.inputText);
        // A number past the last port is not saved.
        dialog = openMenuEntry(menu, R.drawable.ic_remote_gray_24dp);
        // 70000 is past 65535, so OK keeps the stored port at 9000.
        SettingsMenuActivity.inputText.setText("70000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9000, Prefs.get().getInt(OTRApp.REMOTE_PORT, 0));
    }

    @Test
    public void aCachedRowIsFoundByTheIdTheOtrUpdateStoresItUnder() throws Exception {
        ChannelAdapter store = new ChannelAdapter(Robolectric.buildActivity(ServiceStatusActivity.class).get());
        // OTRUpdateContents' movie row: its id, and a title and a category that hold other values.
        store.saveMovies(new JSONArray().put(new JSONObject().put("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "m42")
                .put("ScKit-018eb8fbd157fd96c5214b341fd2aa4e", "m7").put("ScKit-1d2a6ce7322c63e8ced207bf2732bb8d", "m7")));
        // findRow matches on the id field only: m7 appears in two other fields yet finds nothing,
        // while m42 finds the row.
        assertNull(LoadSeriesTask.findRow(store.getReadableDatabase(), "movies", "m7"));
        assertEquals("m7", LoadSeriesTask.findRow(store.getReadableDatabase(), "movies", "m42").getString("ScKit-018eb8fbd157fd96c5214b341fd2aa4e"));
    }

    @Test
    public void closingTheConfigFilePickerFocusesThePathField() {
        OpenVPNAddConfigActivity form = Robolectric.buildActivity(OpenVPNAddConfigActivity.class).get();
        form.pathInput = new EditText(form);
        // The field is placed in the window so it can take focus.
        form.setContentView(form.pathInput);
        form.showFilePicker();
        // The picker is closed without a choice; focus moves once the main looper runs.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.pathInput.isFocused());
    }
}
