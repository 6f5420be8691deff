/*
 * Runs a VPN client screen that lists server profiles from a local database cache, fills
 * credential fields from the first active profile, and starts connections through an imported
 * .ovpn profile. Each onResume either rebuilds the list from the cache or asks a panel URL for
 * configuration through a Volley queue, depending on a decrypted preference. Connecting imports a
 * config file into the ProfileManager, then one of three launch methods copies the typed
 * credentials onto the imported profile and starts LaunchVPN with its id. onStart registers for
 * VPN state and byte-count callbacks and binds the VPN service, and onStop undoes both, so the two
 * must stay paired. Views, prefs, requestQueue and databaseHelper are all assigned in onCreate,
 * and the other methods assume it has run.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;

import handlers.ErrorListener;

import ui.ButtonClickListener;
import ui.ResponseHandler;
import ui.ServerListAdapter;

import storage.BackupCache;

import text.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.PanelUrl;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import actions.ActivityClickListener;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.StateListener;
import de.blinkt.openvpn.core.LogListener;
import de.blinkt.openvpn.core.VpnHelper;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.VpnController;

import chooser.CountryItemClickListener;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import locale.CountryNames;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import connections.VpnServiceConnection;

import de.blinkt.openvpn.VpnProfile;

import records.ProfileRecord;

import strings.StringDecoder;

import tasks.StatusRunnable;
import tasks.ByteCountRunnable;

public class OpenVPNActivity extends Activity implements StateListener, LogListener {

    /**
     * Set to 1 to make loadRemoteConfig use secondaryUrl() as the base URL.
     */
    public int mode = 0;
    /**
     * Filled by refreshProfileList with an adapter over serverItems, with a new item click
     * listener set on each refresh.
     */
    public ListView serverList;
    public ImageView flagImage;
    public boolean connected;
    /**
     * Holds the path or text that connectByProfileType uses to find the config file, and updateUi
     * writes the first profile's config into it.
     */
    public EditText serverInput;
    /**
     * Created in onCreate. Its loadProfiles(false) result feeds the server list, while
     * loadProfiles(true) results are read at index 0 by updateUi and connectByProfileType.
     */
    public BackupCache databaseHelper;
    /**
     * Created in onCreate, and both loadRemoteConfig and checkUpdate add requests to it, so
     * neither may run before that.
     */
    public RequestQueue requestQueue;
    public TextView subtitleText, infoText, statusText;
    /**
     * Used only by stopVpn. While it is null, the call there throws, and the exception is caught
     * and logged.
     */
    public VpnController vpnService;
    /**
     * One key-value map per profile, rebuilt from scratch on each refreshProfileList and handed to
     * the list adapter, which reads fields by key.
     */
    public ArrayList<HashMap<String, String>> serverItems;
    public Button startButton, connectButton, saveButton, logoutButton;
    /**
     * Always this instance, and onCreate assigns it the same value again. Listeners and helpers
     * receive it as their context.
     */
    public OpenVPNActivity activity = this;
    /**
     * All cached profiles from loadProfiles(false), which is what the visible list is built from.
     */
    public ArrayList<ProfileRecord> profiles = new ArrayList<ProfileRecord>();
    /**
     * Profiles from loadProfiles(true). Only element 0 is read, and its authType decides which
     * input fields updateUi shows.
     */
    public ArrayList<ProfileRecord> currentProfiles = new ArrayList<ProfileRecord>();
    public static final int initialState = 0;
    /**
     * Index into profiles of the last entry whose selected flag matches. It is reset to 0 on each
     * refresh, so 0 is used when none match.
     */
    public int selectedIndex = 0;
    /**
     * Bound in onStart and unbound in onStop with the same instance, which unbindService requires.
     */
    public final VpnServiceConnection vpnConnection = new VpnServiceConnection(this, 1);
    /**
     * Reassigned from ProfileManager.getInstance by most methods before use, rather than relying
     * on an earlier value.
     */
    public ProfileManager profileManager;
    public Switch autoConnectSwitch;
    /**
     * Opened in onCreate under Config.BUNDLE_ID in private mode. It supplies the URL parameters,
     * the switch state and the mode flags checked in updateUi and onResume.
     */
    public SharedPreferences prefs;
    public ImageButton menuButton;
    public TextView versionText;
    public EditText usernameInput, passwordInput;
    public LinearLayout usernameLayout, passwordLayout, keyLayout;
    public FrameLayout progressFrame;

    /**
     * Base URL for loadRemoteConfig while mode is 0. It reads PanelUrl._panelUrl on every call.
     */
    public static String primaryUrl() {
        return PanelUrl._panelUrl;
    }

    public static String secondaryUrl() {
        return PanelUrl._panelUrl;
    }


    /**
     * Resolves a config file, re-imports it as a VPN profile, and launches according to the first
     * current profile's authType. Each failure after the manager lookup ends in the import-failed
     * toast, but an authType matching none of the three branches returns quietly without
     * launching.
     */
    public final void connectByProfileType() {

        // If the input contains either of two markers, a fixed file under the app's files
        // directory is imported. Otherwise the input text itself is taken as the file path.
        String configPath = (serverInput.getText().toString().contains(StringDecoder.decode("ScKit-729c26ba09e545b353f87929f041cb1d", "ScKit-0490c05f0dd4708a")) || serverInput.getText().toString().contains(StringDecoder.decode("ScKit-101c30c4d4dc0d2a99236e0e7fd33cea", "ScKit-94051c028181e072"))) ? activity.getFilesDir().getAbsolutePath() + StringDecoder.decode("ScKit-03e5488c6ec9210867f523a3256be8fd", "ScKit-94051c028181e072") : serverInput.getText().toString();
        Log.d(StringDecoder.decode("ScKit-9c7119338966888b95b47c16c8d13049", "ScKit-94051c028181e072"), StringDecoder.decode("ScKit-108c8cb1859fc466f25a751936cedfe782a3773fbfa9673a0f6f461ce5dc7ff5", "ScKit-94051c028181e072") + configPath);

        Collection<VpnProfile> vpnProfiles;
        try {
            // If the manager cannot be obtained, the method returns here without a toast, unlike
            // the failures further down.
            vpnProfiles = (profileManager = ProfileManager.getInstance(activity)).profiles.values();
        } catch (Exception e) {
            return;
        }
        // Name of the profile that is removed before the import, so that an earlier entry under
        // this name is not left alongside the new one.
        String profileName = StringDecoder.decode("ScKit-443a15142ec67af93ca99e96fd86f1af", "ScKit-94051c028181e072");
        try {
            // Removal happens only when a profile with that name already exists. On a first run
            // the method goes straight to the import.
            if ((vpnProfiles != null || vpnProfiles.size() != 0) && profileManager.getProfile(profileName) != null) {
                profileManager.removeProfile(activity, profileManager.getProfile(profileName));
            }

            // Fetches the manager again after the removal, before the import adds the new profile.
            profileManager = ProfileManager.getInstance(activity);
            // The stream opened on configPath is handed over here. A missing or unreadable file
            // throws, the catch at the end reports it, and no launch happens.
            com.bumptech.glide.MiscHelpers.importOvpnProfile(new FileInputStream(configPath), activity);
            final ArrayList<ProfileRecord> profileList = new ArrayList<ProfileRecord>();
            // profileList.get(0) below throws on an empty list. That exception is also reported,
            // so with no profiles nothing launches.
            profileList.addAll(databaseHelper.loadProfiles(true));


            // The first matching authType picks the launch method: one sets both username and
            // password, one sets nothing, and one sets only the key password.
            if (profileList.get(0).authType.equals(StringDecoder.decode("ScKit-aa9080ae9747fd431004bbb75d30bc77", "ScKit-94051c028181e072"))) {
                launchVpnWithCredentials();
            } else if (profileList.get(0).authType.equals(StringDecoder.decode("ScKit-8bd04780119633fe3fb01c4a52b285b5", "ScKit-94051c028181e072"))) {
                launchVpn();
            } else if (profileList.get(0).authType.equals(StringDecoder.decode("ScKit-721ef1644e35ea5c1d8cd243a4f4abbb", "ScKit-94051c028181e072"))) {
                launchVpnWithPassword();
            }

        } catch (Exception e) {
            // a failed import or launch is reported
            Toast.makeText(activity, R.string.vpn_import_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Looks up the profile by its fixed name, copies passwordInput into its keyPassword, and
     * starts LaunchVPN with the profile id as an extra. If the lookup returns null, the
     * dereference throws to the caller; in connectByProfileType that exception ends in the
     * import-failed toast.
     */
    public final void launchVpnWithPassword() {
        profileManager = ProfileManager.getInstance(this);
        VpnProfile vpnProfile = profileManager.getProfile(StringDecoder.decode("ScKit-efa12a143d0afc0b792c352879e109bb", "ScKit-0490c05f0dd4708a"));
        vpnProfile.keyPassword = passwordInput.getText().toString();

        Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
        intent.putExtra(StringDecoder.decode("ScKit-11ee521c816f1597c04643a449f215172c80b74816c601a4375d74a04053fb0997a3affc2b6062be456ccd79729a6a5f", "ScKit-0490c05f0dd4708a"), vpnProfile.id.toString());
        intent.setAction(StringDecoder.decode("ScKit-9dbd0004c20995da6a8953b5015b4bb070405589947ce9179e5e68ddf08e5de7", "ScKit-0490c05f0dd4708a"));
        startActivity(intent);
    }

    /**
     * Works like launchVpnWithPassword, except that it copies both usernameInput and passwordInput
     * onto the profile's username and password before the launch intent is sent.
     */
    public final void launchVpnWithCredentials() {
        profileManager = ProfileManager.getInstance(this);
        VpnProfile vpnProfile = profileManager.getProfile(StringDecoder.decode("ScKit-efa12a143d0afc0b792c352879e109bb", "ScKit-0490c05f0dd4708a"));
        vpnProfile.username = usernameInput.getText().toString();
        vpnProfile.password = passwordInput.getText().toString();

        Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
        intent.putExtra(StringDecoder.decode("ScKit-11ee521c816f1597c04643a449f215172c80b74816c601a4375d74a04053fb0997a3affc2b6062be456ccd79729a6a5f", "ScKit-0490c05f0dd4708a"), vpnProfile.id.toString());
        intent.setAction(StringDecoder.decode("ScKit-9dbd0004c20995da6a8953b5015b4bb070405589947ce9179e5e68ddf08e5de7", "ScKit-0490c05f0dd4708a"));
        startActivity(intent);
    }

    /**
     * Starts LaunchVPN for the fixed-name profile without changing any of its credential fields.
     */
    public final void launchVpn() {
        profileManager = ProfileManager.getInstance(this);
        VpnProfile vpnProfile = profileManager.getProfile(StringDecoder.decode("ScKit-efa12a143d0afc0b792c352879e109bb", "ScKit-0490c05f0dd4708a"));
        Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
        intent.putExtra(StringDecoder.decode("ScKit-11ee521c816f1597c04643a449f215172c80b74816c601a4375d74a04053fb0997a3affc2b6062be456ccd79729a6a5f", "ScKit-0490c05f0dd4708a"), vpnProfile.id.toString());
        intent.setAction(StringDecoder.decode("ScKit-9dbd0004c20995da6a8953b5015b4bb070405589947ce9179e5e68ddf08e5de7", "ScKit-0490c05f0dd4708a"));
        startActivity(intent);
    }

    /**
     * Takes a View argument so it can serve as a click handler. The view is ignored and the work
     * is done by stopVpn.
     */
    public void disconnect(View v) {
        stopVpn();
    }

    /**
     * Builds a GET URL from the base, a fixed path, two stored preference values and the encoded
     * Config.key, then queues it. A preference that is missing makes getString return null, and
     * string concatenation then inserts the literal text "null" into the URL.
     */
    public final void loadRemoteConfig() {
        String baseUrl = primaryUrl();
        // mode 1 takes the base URL from secondaryUrl() instead of primaryUrl().
        if (mode == 1) {
            baseUrl = secondaryUrl();
        }
        final String prefValue = prefs.getString(StringDecoder.decode("ScKit-8c145ccfa52a0453bdbb0fce494c3e5d", "ScKit-94051c028181e072"), null);
        final String secondPrefValue = prefs.getString(StringDecoder.decode("ScKit-03d8125c8c0384f24f712ffdef1124f4", "ScKit-94051c028181e072"), null);

        String fullUrl = StringUtils.join(baseUrl, StringDecoder.decode("ScKit-c89f0effa608e981593d67af6ca06d258f412a42d5d5bade8669f259420da114d8c56d33ceb842907ced3898769b0012", "ScKit-94051c028181e072")) + prefValue + StringDecoder.decode("ScKit-13d25c0cd24547c5a9c727bfd72b0f6c", "ScKit-94051c028181e072") + secondPrefValue + StringDecoder.decode("ScKit-50765ac977b24ca6c2e0f9a53bfd7053", "ScKit-94051c028181e072") + Methods.encode(Config.key);
        // ResponseHandler mode 0 handles the response body and mode 1 handles errors. Volley
        // delivers both on the main thread after the request completes.
        final StringRequest request = new StringRequest(fullUrl, new ResponseHandler(this, 0), new ResponseHandler(this, 1));

        requestQueue.add(request);
    }

    /**
     * Rebuilds the visible list from loadProfiles(false) and updates the flag, label and form. For
     * example, with four profiles where entries 1 and 3 carry the matching selected flag, the loop
     * finishes with selectedIndex set to 3.
     */
    public final void refreshProfileList() {
        profiles.clear();
        profiles = databaseHelper.loadProfiles(false);
        selectedIndex = 0;
        serverItems = new ArrayList<HashMap<String, String>>();
        // Copies 16 fields of each profile into a map under fixed keys. The adapter and the item
        // click listener read those fields by the same keys.
        for (int i = 0; i < profiles.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode("ScKit-aba983435b5c0fb869609c1d833d7d80", "ScKit-94051c028181e072"), profiles.get(i).id);
            map.put(StringDecoder.decode("ScKit-50354ba1865d6c6d4c424672607543dd", "ScKit-94051c028181e072"), profiles.get(i).name);
            map.put(StringDecoder.decode("ScKit-2fad89f6bd4d88d9611f6d1a9bb3455c", "ScKit-aaa61f637f517b73"), profiles.get(i).host);
            map.put(StringDecoder.decode("ScKit-a3719f23fa92f7ce112f785a1134c718", "ScKit-aaa61f637f517b73"), profiles.get(i).port);
            map.put(StringDecoder.decode("ScKit-678ed5cc1862aad6e9259e8c8a759319", "ScKit-aaa61f637f517b73"), profiles.get(i).countryCode);
            map.put(StringDecoder.decode("ScKit-5fa9770f9adcc88408da8e90b9ee6552", "ScKit-aaa61f637f517b73"), profiles.get(i).city);
            map.put(StringDecoder.decode("ScKit-9e1894207214843ae035c2be49b856e4", "ScKit-aaa61f637f517b73"), profiles.get(i).config);
            map.put(StringDecoder.decode("ScKit-96087ce1f489d92992285b26e3262fa2", "ScKit-aaa61f637f517b73"), profiles.get(i).protocol);
            map.put(StringDecoder.decode("ScKit-140346fded5933a3fe3b33d02637f382", "ScKit-aaa61f637f517b73"), profiles.get(i).authType);
            map.put(StringDecoder.decode("ScKit-e57aeab1bfa40a31742f4ad662219c89", "ScKit-aaa61f637f517b73"), profiles.get(i).remark);
            map.put(StringDecoder.decode("ScKit-bc49a13a96067b0e8af7b72935cb21ec", "ScKit-aaa61f637f517b73"), profiles.get(i).username);
            map.put(StringDecoder.decode("ScKit-f198f9618ad5d71f981c561f5a744a24f5ac381c7b6069ccc157c5f446cc44d9", "ScKit-aaa61f637f517b73"), profiles.get(i).savedUsername);
            map.put(StringDecoder.decode("ScKyv-4fy5877352q079f5882d1rc6yp7sn2s2s4aj658x2x0372rzp402m7l818rq03o7", "ScKit-aaa61f637f517b73"), profiles.get(i).savedPassword);
            map.put(StringDecoder.decode("ScAbx-sg5p030t6c1g4lkmm8mvr07lr0ro15g4", "ScKit-aaa61f637f517b73"), profiles.get(i).password);
            map.put(StringDecoder.decode("ScKit-8e5310983206cf27d449f238f0331d98", "ScKit-aaa61f637f517b73"), profiles.get(i).selected);
            map.put(StringDecoder.decode("ScKit-293ee6f511ad6c2d50ae147f5f772998", "ScKit-aaa61f637f517b73"), profiles.get(i).extra);
            serverItems.add(map);
            if (profiles.get(i).selected.equals(StringDecoder.decode("ScKit-bb7710fe0256628c43f06e06db3406c3", "ScKit-aaa61f637f517b73"))) {
                selectedIndex = i;
            }
        }
        // With at least one profile, the flag and the country-and-city label come from the
        // selected one, with the city placed between two fixed strings.
        if (profiles.size() > 0) {
            updateServerInfo(profiles.get(selectedIndex).countryCode, (CountryNames.getDisplayName(profiles.get(selectedIndex).countryCode) + StringDecoder.decode("ScKit-05cf2851df4cb66d070405c48d82741c", "ScKit-9c78850628734217") + profiles.get(selectedIndex).city + StringDecoder.decode("ScKit-e1fab8fe05da9de42cdb19a9f77e971f", "ScKit-9c78850628734217")));

            // When the cache has no such entry, deleteProfile runs for the selected profile's
            // name, and its updateUi call comes before the one below.
            if (!databaseHelper.hasEntry(StringDecoder.decode("ScKit-01aba26862e3cb6a03532c4a305c715d", "ScKit-9c78850628734217"), true)) {
                deleteProfile(profiles.get(selectedIndex).name);
            }
        } else {
            // With no profiles, every row of the fixed table is deleted and the database is
            // closed.
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.delete(StringDecoder.decode("ScKit-db1bd73ff6e64999db9582039f623af0", "ScKit-9c78850628734217"), null, null);
            db.close();
        }
        // The form is refreshed before the adapter is replaced, so the fields reflect the cache
        // even if the list setup below throws.
        updateUi();

        ServerListAdapter adapter = new ServerListAdapter(1, activity, serverItems);
        serverList.setAdapter(adapter);
        // The listener is attached again on each refresh, together with the new adapter.
        serverList.setOnItemClickListener(new CountryItemClickListener(this, 15));
    }

    /**
     * Asks the controller to stop running. Any exception, including one from a vpnService that is
     * still null, is logged and not rethrown.
     */
    public final void stopVpn() {
        try {
            vpnService.setRunning(false);

        } catch (Exception e) {
            Log.e(StringDecoder.decode("ScKit-51dd3a181813f15b82e828b924d0d4ef", "ScKit-9c78850628734217"), StringDecoder.decode("ScKit-c949e9c10829fa37c44130adfee178b1", "ScKit-9c78850628734217"), e);
        }
    }

    /**
     * Log lines from the VPN core are received here but not used.
     */
    @Override
    public final void onLogLine(String line) {
    }

    /**
     * May be called off the main thread. The state is logged, then StatusRunnable is posted
     * through runOnUiThread, because the views may only be changed on the main thread.
     */
    @Override
    public final void onStateChanged(String state, String message, int progress, VpnStatus vpnStatus, Intent activityIntent) {
        String tag = StringDecoder.decode("ScKit-f53632ac58084da4b25412ad4dcb3db6", "ScKit-0490c05f0dd4708a");
        Log.d(tag, StringDecoder.decode("ScKit-d540fa5a4053c03b7620c2248a1553768e9ca755985d15c11e5e44cbb631bbee", "ScKit-0490c05f0dd4708a") + state);
        Log.d(tag, StringDecoder.decode("ScKit-bc3f2d31818e294edaf0cc687004db8c8b022cec8dc303915e7c347db45ba37a", "ScKit-0490c05f0dd4708a") + message);
        Log.d(tag, StringDecoder.decode("ScKit-bd050965d27f875ca25f3d6c9c245b248b8cf14d81bff7ef25a98029c3690f327cff004f933d1350b3a215e630fb48db", "ScKit-0490c05f0dd4708a") + vpnStatus);

        runOnUiThread(new StatusRunnable(21, this, state));
    }

    /**
     * Only the total byte counts are forwarded to ByteCountRunnable on the UI thread; the
     * per-interval differences are dropped.
     */
    @Override
    public final void onByteCountChanged(long in, long out, long diffIn, long diffOut) {
        runOnUiThread(new ByteCountRunnable(this, in, out, 1));
    }

    /**
     * Runs two parameterized queries, the second bound to a fixed value and the given name, and
     * closes each cursor whatever its row count. It then refreshes the form through updateUi.
     */
    public final void deleteProfile(final String name) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(StringDecoder.decode("ScKit-7782cdd8e0d99731a8f9478c6ca268e07bd77f68f9f2e593310f2eedb524f5d034f3a0579f43a9fee470c1bd22eb1495", "ScKit-9c78850628734217"), new String[]{StringDecoder.decode("ScKit-01aba26862e3cb6a03532c4a305c715d", "ScKit-9c78850628734217")});
        if (cursor.getCount() > 0) {
            cursor.close();
        } else {
            cursor.close();
        }
        // Gets the writable database again before the second query.
        db = databaseHelper.getWritableDatabase();
        cursor = db.rawQuery(StringDecoder.decode("ScKit-7782cdd8e0d99731a8f9478c6ca268e07bd77f68f9f2e593310f2eedb524f5d08667aef4349e4006b3125676ead234b3", "ScKit-9c78850628734217"), new String[]{StringDecoder.decode("ScKit-395c554d9875043aafce3cd9de5b80be", "ScKit-9c78850628734217"), name});
        if (cursor.getCount() > 0) {
            cursor.close();
        } else {
            cursor.close();
        }
        updateUi();
    }

    /**
     * Builds a drawable name from a fixed prefix and the lowercased code, looks it up in the
     * Config.BUNDLE_ID package, and shows it together with the label on connectButton.
     * getIdentifier returns 0 when no drawable matches, and a null code throws at toLowerCase.
     */
    public final void updateServerInfo(final String countryCode, final String label) {
        final String flagDrawableName = StringDecoder.decode("ScKit-f966f60b7287f872bb8d8eecf779c731", "ScKit-9c78850628734217") + countryCode.toLowerCase();
        final int flagResId = activity.getResources().getIdentifier(flagDrawableName, StringDecoder.decode("ScKit-8e5d4909b84c61428648b942ac80126b", "ScKit-9c78850628734217"), Config.BUNDLE_ID);
        flagImage.setImageResource(flagResId);
        connectButton.setText(label);
    }

    /**
     * Compares two fixed strings with StringUtils.matches. On a match it queues a GET to a fixed
     * URL, handled by ResponseHandler mode 2 with ErrorListener 9; otherwise it clears statusText.
     */
    public final void checkUpdate() {
        final String checkInput = StringDecoder.decode("ScKit-4fd645d7e1099bf24d93c8f5e50a2b34ee3b5316c6eaf4c420f5bce553d26cfb", "ScKit-2ee5f8ef7e92f979");
        final String checkArgument = StringDecoder.decode("ScKit-68b83012af106f65f15f14a227529c0b", "ScKit-2ee5f8ef7e92f979");
        if (StringUtils.matches(checkInput, checkArgument, checkArgument)) {
            final String fullUrl = StringDecoder.decode("ScKit-dcbac89aa59a855d05178d586d130a79bceb8008875dfb5ca56904a1309ef885018218b58d226647e478ef4d04083142", "ScKit-2ee5f8ef7e92f979");
            try {
                final StringRequest request = new StringRequest(fullUrl, new ResponseHandler(this, 2), new ErrorListener(9));
                requestQueue.add(request);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-025216e0242e900810ee68ef70c020eb", "ScKit-2ee5f8ef7e92f979"), StringDecoder.decode("ScKit-35e8d2116d2228e2bde942b6977c6fec", "ScKit-2ee5f8ef7e92f979") + e);
            }
        } else {
            statusText.setText("");
        }
    }

    /**
     * Decides which input rows and buttons are visible, and fills the inputs from the first
     * current profile. The lock state takes priority, then a decrypted preference, then the
     * profile's authType; with no current profile, all three input rows are hidden.
     */
    public final void updateUi() {
        currentProfiles = databaseHelper.loadProfiles(true);

        // While locked, only the logout button stays visible and the inputs are left as they are.
        if (VpnHelper.isLocked()) {
            keyLayout.setVisibility(View.GONE);
            usernameLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        } else {
            logoutButton.setVisibility(View.VISIBLE);
            // When the decrypted preference matches, the save button is shown, the input rows are
            // hidden, and the first profile's stored values are copied in.
            if (Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-650c3a7e3db28dbfc2563eeb5e554e6f", "ScKit-2ee5f8ef7e92f979"), null)).equals(StringDecoder.decode("ScKit-21c44e054df96d86b85d964427a13363", "ScKit-2ee5f8ef7e92f979"))) {
                saveButton.setVisibility(View.VISIBLE);
                keyLayout.setVisibility(View.GONE);
                usernameLayout.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                if (currentProfiles.size() > 0) {
                    serverInput.setText(currentProfiles.get(0).config);
                    usernameInput.setText(currentProfiles.get(0).username);
                    passwordInput.setText(currentProfiles.get(0).password);
                }

            } else {
                saveButton.setVisibility(View.GONE);
                if (currentProfiles.size() > 0) {
                    // For this authType, a stored username means no prompt. Without one, saved
                    // values are used if present, otherwise blanks, and the username and password
                    // rows are shown.
                    if (currentProfiles.get(0).authType.equals(StringDecoder.decode("ScKit-25eff6e40cdc42ae2052e4ee0457c5c8", "ScKit-2ee5f8ef7e92f979"))) {
                        if (currentProfiles.get(0).username == null || currentProfiles.get(0).username.equals("")) {
                            if (currentProfiles.get(0).savedUsername == null || currentProfiles.get(0).savedUsername.equals("")) {
                                serverInput.setText(currentProfiles.get(0).config);
                                usernameInput.setText("");
                                passwordInput.setText("");
                            } else {
                                serverInput.setText(currentProfiles.get(0).config);
                                usernameInput.setText(currentProfiles.get(0).savedUsername);
                                passwordInput.setText(currentProfiles.get(0).savedPassword);
                            }
                            keyLayout.setVisibility(View.GONE);
                            usernameLayout.setVisibility(View.VISIBLE);
                            passwordLayout.setVisibility(View.VISIBLE);
                        } else {
                            serverInput.setText(currentProfiles.get(0).config);
                            usernameInput.setText(currentProfiles.get(0).username);
                            passwordInput.setText(currentProfiles.get(0).password);
                            keyLayout.setVisibility(View.GONE);
                            usernameLayout.setVisibility(View.GONE);
                            passwordLayout.setVisibility(View.GONE);
                        }

                    } else if (currentProfiles.get(0).authType.equals(StringDecoder.decode("ScKit-1a51b3fafdaa083a3d79b14e9055111b", "ScKit-2ee5f8ef7e92f979"))) {
                        serverInput.setText(currentProfiles.get(0).config);
                        usernameInput.setText(currentProfiles.get(0).username);
                        passwordInput.setText(currentProfiles.get(0).password);
                        keyLayout.setVisibility(View.GONE);
                        usernameLayout.setVisibility(View.GONE);
                        passwordLayout.setVisibility(View.GONE);
                    } else if (currentProfiles.get(0).authType.equals(StringDecoder.decode("ScKit-e3fc3a993ea0d1d7c132abf6a45dac97", "ScKit-387bfcb499a9017a"))) {
                        if (currentProfiles.get(0).password == null || currentProfiles.get(0).password.equals("")) {
                            if (currentProfiles.get(0).savedPassword == null || currentProfiles.get(0).savedPassword.equals("")) {
                                serverInput.setText(currentProfiles.get(0).config);
                                passwordInput.setText("");
                            } else {
                                serverInput.setText(currentProfiles.get(0).config);
                                passwordInput.setText(currentProfiles.get(0).savedPassword);
                            }
                            keyLayout.setVisibility(View.GONE);
                            usernameLayout.setVisibility(View.GONE);
                            passwordLayout.setVisibility(View.VISIBLE);
                        } else {
                            serverInput.setText(currentProfiles.get(0).config);
                            passwordInput.setText(currentProfiles.get(0).password);
                            keyLayout.setVisibility(View.GONE);
                            usernameLayout.setVisibility(View.GONE);
                            passwordLayout.setVisibility(View.GONE);
                        }

                    }

                } else {
                    // No current profiles means there is nothing to prefill, so all three input
                    // rows are hidden.
                    keyLayout.setVisibility(View.GONE);
                    usernameLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.GONE);

                }
            }

        }

    }

    /**
     * Binds views, preferences, the request queue and the cache, then attaches the listeners. An
     * exception inside the try is logged and stops setup at that point, leaving later fields null.
     * checkUpdate runs afterwards in either case and needs requestQueue.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openvpn_layout);

        profileManager = ProfileManager.getInstance(this);
        activity = OpenVPNActivity.this;
        final String switchKey = StringDecoder.decode("ScKit-aa401d1d68d428e3ee15ff64b1fa373f", "ScKit-387bfcb499a9017a");
        try {

            // The cutout mode is only applied from API 28, where the display-cutout window
            // attributes exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.applyCutoutMode(lp);
                getWindow().setAttributes(lp);
            }

            ImageView backgroundImageView = (ImageView) findViewById(R.id.backgroundImageView);
            if (Methods.isFlagSet(activity)) {
                backgroundImageView.setBackgroundResource(R.drawable.bg);
            }

            startButton = findViewById(R.id.startButton);
            connectButton = findViewById(R.id.connectButton);
            saveButton = findViewById(R.id.saveButton);
            logoutButton = findViewById(R.id.logoutButton);
            menuButton = findViewById(R.id.menuButton);

            serverList = findViewById(R.id.serverList);
            statusText = findViewById(R.id.statusText);
            subtitleText = findViewById(R.id.subtitleText);
            infoText = findViewById(R.id.infoText);
            versionText = findViewById(R.id.versionText);
            progressFrame = findViewById(R.id.progressFrame);
            // The progress overlay and the three input rows start hidden, and updateUi decides
            // later which rows become visible.
            progressFrame.setVisibility(View.GONE);

            flagImage = findViewById(R.id.flagImageView);
            serverInput = findViewById(R.id.serverInput);

            usernameInput = findViewById(R.id.usernameInput);
            passwordInput = findViewById(R.id.passwordInput);

            usernameLayout = findViewById(R.id.usernameLayout);
            usernameLayout.setVisibility(View.GONE);
            passwordLayout = findViewById(R.id.passwordLayout);
            passwordLayout.setVisibility(View.GONE);

            keyLayout = findViewById(R.id.keyLayout);
            keyLayout.setVisibility(View.GONE);

            autoConnectSwitch = findViewById(R.id.autoConnectSwitch);


            prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
            profileManager = ProfileManager.getInstance(this);

            requestQueue = Volley.newRequestQueue(this);
            databaseHelper = new BackupCache(activity, 0);
            // The listener is attached before the saved state is restored. setChecked therefore
            // calls it whenever the restored state differs from the current one.
            autoConnectSwitch.setOnCheckedChangeListener(new toggles.CheckedChangeListener(this, 3));
            // When no value is stored under the key, the switch keeps its state from the layout.
            if (prefs.contains(switchKey)) {

                if (prefs.getString(switchKey, null).equals(StringDecoder.decode("ScKit-1c9a6a5da0567b5f32c58e9a2fcf1c2d", "ScKit-700e39389b03ef05"))) {
                    autoConnectSwitch.setChecked(true);

                } else {
                    autoConnectSwitch.setChecked(false);

                }
            }
            // Each button gets a shared listener class whose mode number, 0 to 3, routes the
            // click. Logout uses ActivityClickListener with mode 19.
            connectButton.setOnClickListener(new ButtonClickListener(this, 0));
            startButton.setOnClickListener(new ButtonClickListener(this, 1));
            menuButton.setOnClickListener(new ButtonClickListener(this, 2));
            saveButton.setOnClickListener(new ButtonClickListener(this, 3));
            logoutButton.setOnClickListener(new ActivityClickListener(this, 19));

        } catch (Exception e) {
            Log.e(StringDecoder.decode("ScKit-b085bf8a7e3b2a1e6466ef24e62f6f4f", "ScKit-700e39389b03ef05"), StringDecoder.decode("ScKit-8f2dc4470fee0bea534095c4a5e72087", "ScKit-700e39389b03ef05"), e);
        }
        checkUpdate();
    }

    /**
     * Runs after every onCreate and each return to the screen. A matching decrypted preference
     * rebuilds the list from the cache; otherwise remote configuration is requested.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (Encrypt.decrypt(prefs.getString(StringDecoder.decode("ScKit-2e42d1fdaeacf79c40b17352642b138e", "ScKit-700e39389b03ef05"), null)).equals(StringDecoder.decode("ScKit-bc98f1b9a8485c737e01e6a739ca0f1a", "ScKit-700e39389b03ef05"))) {
            refreshProfileList();
        } else {
            loadRemoteConfig();
        }
    }

    /**
     * Registers both listeners before binding. BIND_AUTO_CREATE creates the service if it is not
     * already running.
     */
    @Override
    public final void onStart() {
        super.onStart();
        VpnHelper.registerListener(this);
        VpnHelper.registerStateListener(this);

        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction(StringDecoder.decode("ScKit-6e799e3c3af42504f43d27c21f78c42d079f862c3a60fe45fa5465db75f6f7c1", "ScKit-700e39389b03ef05"));
        bindService(intent, vpnConnection, BIND_AUTO_CREATE);
    }

    /**
     * Mirrors onStart. unbindService throws IllegalArgumentException for a connection that is not
     * bound, so the bind in onStart and this unbind must stay paired.
     */
    @Override
    public final void onStop() {
        super.onStop();
        VpnHelper.unregisterListener(this);
        VpnHelper.unregisterStateListener(this);
        unbindService(vpnConnection);
    }

}
