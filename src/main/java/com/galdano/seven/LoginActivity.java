/*
 * Runs the sign-in screen: onCreate finds the views, reads the stored mode from the preferences
 * into the ApiClient settings store, fills the inputs from a saved account and shows or hides
 * views for that mode. attemptLogin picks one of three routes by that mode: an AuthTask, a token
 * flow through sendAuthRequest, or a URL built by performLogin and sent with FileFilterConfig.
 * Replies come back through onResponse, which routes JSON by tag to saveToken or
 * handleLoginSuccess, and through reportSuccess and reportResult, which send a string reply to
 * parseLoginResponse or show an error. The success handlers write encrypted credentials to
 * accountStore and values to the preferences, then start the next Activity and finish this one.
 * The methods share prefs, prefsEditor, progressDialog, the username, password and serverUrl
 * fields, and ApiClient.getSettings(), so onCreate must have set these before any other method
 * runs.
 */
package com.galdano.seven;


import compat.DisplayCutoutHelper;
import insets.WindowInsetsHelper;
import compat.ImageDefaults;
import ui.ButtonClickListener;
import handlers.FocusListener;
import dialogs.DialogButtonListener;
import handlers.NetworkReceiver;
import handlers.AuthTask;

import storage.BackupDatabase;
import storage.ChannelAdapter;

import callbacks.MovieResponseListener;

import ads.AdPlacement;

import settings.SettingsStore;

import text.StringUtils;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.internal.ads.BasicAuthRequest;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;

import helpers.MiscUtils;

import actions.ActivityClickListener;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import request.FileFilterConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Request objects built with this as both context and listener report back through onResponse,
 * onError, reportSuccess and reportResult, which the two implemented interfaces supply; each
 * callback chooses its handler by comparing the tag or id string it receives.
 */
public class LoginActivity extends Activity implements UpdateResultListener, MovieResponseListener {
    /**
     * These view fields are static, so they point at the views of the instance that ran onCreate
     * most recently. onCreate sets them, and loadSavedCredentials, updateViewState and the success
     * handlers read them.
     */
    public static Button submitButton;
    public static Button secondaryButton;
    public static EditText usernameEdit;
    public static EditText passwordEdit;
    public static EditText sessionKeyEdit;
    /**
     * Set by loadSavedCredentials from accountStore; its username, password and baseUrl fields
     * hold encrypted text that goes through Encrypt.decrypt before it reaches the inputs.
     */
    public AdPlacement currentAccount;
    /**
     * onCreate opens the private preferences file named Config.BUNDLE_ID and creates prefsEditor;
     * several methods later reassign prefs to that same file before they edit it.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public JSONObject responseJson;
    /**
     * Created in onCreate and shown by performLogin; reportResult, saveToken, handleLoginSuccess,
     * parseLoginResponse and the failure path of performLogin dismiss it when it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * parseLoginResponse fills these user fields from the reply and copies them into the
     * preferences on success; status also receives a fixed value when the reply cannot be parsed.
     */
    public String sessionToken;
    public String userId;
    public String deviceInfo;
    public String lastLogin;
    public String locale;
    public String region;
    public String phone;
    public String status;
    public String name;
    public String selectedLanguage;
    /**
     * rootJson is the parsed reply string; dataJson and detailsJson are parsed from string fields
     * inside it, so the reply nests JSON text within JSON.
     */
    public JSONObject rootJson;
    public JSONObject dataJson;
    public JSONObject detailsJson;
    public FrameLayout loadingContainer;
    /**
     * Registered with the system in onCreate using a filter for one action and unregistered in
     * onDestroy, so the two calls must stay paired.
     */
    public NetworkReceiver networkReceiver;
    public String username;
    public String password;
    public String serverUrl;
    /**
     * Integer division of densityDpi by DENSITY_DEFAULT (160): 480 dpi gives 3, and 240 dpi gives
     * 1 because 1.5 is truncated. onCreate uses it to size the back button.
     */
    public int densityScale;
    public Button loginButton;
    /**
     * Only showOptionsDialog assigns these markers, so updateIndicators needs that dialog to have
     * been built first. imageLeft, imageCenter and imageRight refer to the same views as
     * optionIcon1, optionIcon2 and optionIcon3.
     */
    public ImageView imageLeft;
    public ImageView imageCenter;
    public ImageView imageRight;
    public ImageView optionIcon1;
    public ImageView optionIcon2;
    public ImageView optionIcon3;
    public ImageView optionIcon4;
    public ImageView optionIcon5;
    public FrameLayout emailLayout;
    public FrameLayout passwordLayout;
    public TextView titleText;
    public ImageButton backButton;
    public TextView nameText;
    public TextView emailText;
    public TextView statusText;
    public FrameLayout overlayLayout;
    public String pendingKey;
    /**
     * Opened in onCreate and closed in onDestroy; attemptLogin clears it, the success handlers add
     * an entry of store key and encrypted user name, password and server URL, and
     * loadSavedCredentials reads that entry back.
     */
    public BackupDatabase accountStore;
    public String pendingValue;
    /**
     * Opened in onCreate and closed in onDestroy together with accountStore.
     */
    public ChannelAdapter storage;
    /**
     * Refers to this instance; it is passed where a Context or a LoginActivity argument is needed.
     */
    public final LoginActivity self = this;
    public String pendingMessage = "";
    public boolean isFirstRun = false;
    /**
     * Starts with a decoded value; onCreate replaces it according to the stored mode, and
     * loadSavedCredentials appends it to a prefix when no saved account key exists.
     */
    public String cachedKey = StringDecoder.decode("ScKit-f80b70847acef597ae1e448d34c40bdb",
            "ScKit-f46d926fc1e6c2ea");
    /**
     * Keeps onResume from registering connectivityReceiver a second time and lets onDestroy
     * unregister it only if it was registered.
     */
    public boolean isRegistered = false;
    public boolean isVerified = false;
    public boolean isLoggedOut = false;
    public boolean isDialogShown = false;
    public String lastError = "";
    public String defaultCode = StringDecoder.decode("ScKit-1010fae29138dbb205189c95c45cee28",
            "ScKit-f46d926fc1e6c2ea");
    public String defaultLabel = StringDecoder.decode("ScKit-161e01337eda3f0aa3a6385f6dcc13a8",
            "ScKit-f46d926fc1e6c2ea");
    public String title = "";
    public String msgYes = "";
    /**
     * Created with the value 0 and registered through LocalBroadcastManager in onResume, so it
     * gets only in-process broadcasts; networkReceiver, created with 1, is a separate receiver
     * registered with the system.
     */
    public final NetworkReceiver connectivityReceiver = new NetworkReceiver(this, 0);

    /**
     * Builds a JSON body holding the token, a device data object and a device info object. It
     * sends the body with the stored username and password to serverUrl plus a fixed path. A
     * failure to create the request is only logged, and no dialog is shown or dismissed here.
     */
    public final void sendAuthRequest(String token) {

        // Key names for the two nested objects; nameKey and versionKey are shared by the device
        // data and device info objects.
        String versionKey = StringDecoder.decode("ScKit-59c7621fdf24196d514e04b914da6516", "ScKit-f46d926fc1e6c2ea");
        String nameKey = StringDecoder.decode("ScKit-dffdbdf604218e51ed4d3d6893155bb6", "ScKit-f46d926fc1e6c2ea");
        String versionPrefix = StringDecoder.decode("ScKit-55414115f27c1012950b786ec6054d36", "ScKit-f46d926fc1e6c2ea");

        // deviceInfoJson and deviceDataJson are built first and then placed as nested objects
        // inside body under their own keys.
        JSONObject deviceDataJson = new JSONObject();
        JSONObject deviceInfoJson = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            // The value is the app's string resource with this id.
            deviceInfoJson.put(nameKey, getString(2132017219));
            // The value is versionPrefix with the digits 910 appended.
            deviceInfoJson.put(versionKey, versionPrefix + String.valueOf(910));
            deviceDataJson.put(nameKey, StringDecoder.decode("ScKit-0c6b092e5306e8f7f16c1f784f5ec708", "ScKit-f46d926fc1e6c2ea"));
            // Build.VERSION.RELEASE is the user-visible Android release string, for example "14".
            deviceDataJson.put(versionKey, Build.VERSION.RELEASE);
            // System.getProperty returns null for an unknown property, and putting null into a
            // JSONObject removes that key instead of storing null.
            deviceDataJson.put(StringDecoder.decode("ScKit-6e7b5f6419d5ce7109e3e55a07888294", "ScKit-f46d926fc1e6c2ea"),
                    System.getProperty(StringDecoder.decode("ScKit-50f1c16c8adcd3071126bef4f7ad7bc7", "ScKit-f46d926fc1e6c2ea")));
            deviceDataJson.put(StringDecoder.decode("ScKit-9bf3975751af01737be47d4cbb6a48f9", "ScKit-f46d926fc1e6c2ea"), 0);
            deviceDataJson.put(StringDecoder.decode("ScKit-5d155a003a7576e4b3b825f6da02fd87", "ScKit-f46d926fc1e6c2ea"), 0);
            // The token passed in is the only caller-supplied value in the body; the last key is
            // sent with an empty string.
            body.put(StringDecoder.decode("ScKit-18e3c301e78336c60d6457e71081991b", "ScKit-f46d926fc1e6c2ea"), token);
            body.put(StringDecoder.decode("ScKit-cc40478df7d99116d199d09a75b4e249", "ScKit-f46d926fc1e6c2ea"), deviceDataJson);
            body.put(StringDecoder.decode("ScKit-1f6c639ac59140cb99b60427945efd43", "ScKit-f46d926fc1e6c2ea"), deviceInfoJson);
            body.put(StringDecoder.decode("ScKit-396a162c69c590e2fc10d5b23683cd0b", "ScKit-f46d926fc1e6c2ea"), "");
        } catch (JSONException e) {
            // A JSONException is only printed; the body keeps whatever keys were added before the
            // failure and the request below is still built.
            e.printStackTrace();
        }
        String logMessage = StringDecoder.decode("ScKit-83f96586ff6d6cfd12719b173a766776221c0721367ad126229caeaa9d68ff24fae973f00e5fa55171c33a59aae9b518",
                "ScKit-f46d926fc1e6c2ea");
        String logTag = StringDecoder.decode("ScKit-d82605d53e0592b733bd98462d377d69", "ScKit-f46d926fc1e6c2ea");
        Log.d(logTag, logMessage);
        // The endpoint is serverUrl followed by a fixed decoded path.
        String authUrl = StringUtils.join(new StringBuilder(), serverUrl,
                StringDecoder.decode("ScKit-a4bb4b0f7ae19b0ef72b0d8afb2a27af33093a15c55d435333d97285466311c3",
                "ScKit-f46d926fc1e6c2ea"));
        try {
            // The request gets this as both context and listener, a tag string, the URL, the JSON
            // body and the username and password fields; the callback that receives the reply is
            // chosen by that tag.
            new BasicAuthRequest(Request.Method.POST, this, this, StringDecoder.decode("ScKit-b1962913efa146efed4c4d2c50044884", "ScKit-f46d926fc1e6c2ea"),
                    authUrl, body, username, password);
        } catch (Exception e) {
            Log.d(logTag,
                    StringDecoder.decode("ScKit-fcba5c60d43ad81361020da6fa5f14835ec112ee6cd88f8f4a498182bfa8a00102e8f002faf55e7b1f7d8e33071d7c386c7bfdafbd134d49ffef6b2112cba1174084c228b6ff2ab16190a44f996fade8",
                    "ScKit-f46d926fc1e6c2ea"));
        }

    }

    @Override
    public final void onError(int code, String message, String id) {
        // Logs the message on each error; only when id matches one decoded value is the numeric
        // code logged as well. No dialog is dismissed or shown here, so progressDialog stays as it
        // was.
        String logMessage = new StringBuilder(StringDecoder.decode("ScKit-ea2fbb5b757207e376b399e871e2fb836645f75b57cf3995ef7116452252eb84b8e955af5c5f138788d387c93af6bbe6",
                "ScKit-96e2be3d0e01ba70")).append(message).toString();
        String logTag = StringDecoder.decode("ScKit-30ad11a30cc35c729cf3725d7e6fea1a", "ScKit-96e2be3d0e01ba70");
        Log.d(logTag, logMessage);
        if (id.equals(StringDecoder.decode("ScKit-4e80f5bee005b11b8ae81091edef35e2", "ScKit-96e2be3d0e01ba70"))) {
            Log.d(logTag,
                    new StringBuilder(StringDecoder.decode("ScKit-ea2fbb5b757207e376b399e871e2fb83d2b8ff8b4a722df8fbe0b2380eef04bdac1a038b91a43fb18cc93c63aa6ad088c31087d4ba882da9ddf36190363534b1",
                    "ScKit-96e2be3d0e01ba70")).append(String.valueOf(code)).toString());
        }
    }

    /**
     * Builds the sign-in URL from serverUrl and the current credentials and sends it with
     * FileFilterConfig; the reply comes back through reportSuccess or reportResult.
     */
    public final void performLogin() {
        String charsetName = StringDecoder.decode("ScKit-af4071697b76e375a788186c0d6425d2", "ScKit-96e2be3d0e01ba70");
        // The dialog is not cancelable, so the user cannot close it while the request runs; the
        // callbacks or the failure path below close it.
        progressDialog.setMessage(self.getString(2132018108));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Working copies, so the case change or encoding below leaves the username and password
        // fields untouched.
        String user = username;
        String pass = password;

        // When the stored case setting matches, both values are upper-cased, for example "ab1"
        // becomes "AB1", and no URL encoding is applied; otherwise they are encoded with
        // URLEncoder.
        String caseSetting = prefs.getString(StringDecoder.decode("ScKit-54c1f431d851ba705ed85a4b3d37b426", "ScKit-96e2be3d0e01ba70"), null);
        if (caseSetting.equals(StringDecoder.decode("ScKit-2e933092a32ea40250e9ba2a0ae562b7", "ScKit-96e2be3d0e01ba70"))) {
            if (username != null || password != null) {
                user = user.toUpperCase();
                pass = pass.toUpperCase();
            }
        } else {
            try {
                if (username != null || password != null) {
                    // Form encoding turns a space into '+' and escapes reserved characters such as
                    // '@' and '&' as %XX bytes in the charset named by charsetName.
                    user = URLEncoder.encode(username, charsetName);
                    pass = URLEncoder.encode(password, charsetName);
                }
            } catch (UnsupportedEncodingException e) {
                // the values stay unencoded
            }
        }

        // Which URL form is used depends on whether this mode key exists in the preferences and on
        // its value.
        String modeKey = StringDecoder.decode("ScKit-b6e71d91674b0eaf2b57fa8af675cd00", "ScKit-96e2be3d0e01ba70");
        boolean contains = prefs.contains(modeKey);
        // The query parameter names that sit before the user name and the password in the URL.
        String passwordParam = StringDecoder.decode("ScQfl-2uj1m8q6u867pklo3k98r6z8w5z74z74", "ScKit-96e2be3d0e01ba70");
        String userParam = StringDecoder.decode("ScKit-9305bad483345a952c105cf13687580069e959cb924d09ddfe6a01de821e077c",
                "ScKit-96e2be3d0e01ba70");
        String url;
        // All three branches start with serverUrl + userParam + user + passwordParam + pass. Only
        // the mode matched here appends a further suffix and hands the builder to AppHelpers.appendPreference together
        // with the preferences.
        if (contains) {
            // Only this mode value gets the extra suffix and the preference-based completion;
            // other values and an absent key produce the plain form.
            if (prefs.getString(modeKey, null).equals(StringDecoder.decode("ScKit-6879023f2e2a2223f6872483ef207291", "ScKit-96e2be3d0e01ba70"))) {
                StringBuilder sb = new StringBuilder();
                MiscUtils.appendAll(sb, serverUrl, userParam, user, passwordParam);
                StringBuilder withSuffix = sb.append(pass)
                        .append(StringDecoder.decode("ScKit-51115f554c32752aa4f5d90add120760", "ScKit-96e2be3d0e01ba70"));
                url = AppHelpers.appendPreference(prefs, StringDecoder.decode("ScKit-46b236fc17622a647e2c074b74c0a4b0", "ScKit-96e2be3d0e01ba70"), null, withSuffix);
            } else {
                StringBuilder sb = new StringBuilder();
                MiscUtils.appendAll(sb, serverUrl, userParam, user, passwordParam);
                url = sb.append(pass).toString();
            }
        } else {
            StringBuilder sb = new StringBuilder();
            MiscUtils.appendAll(sb, serverUrl, userParam, user, passwordParam);
            url = sb.append(pass).toString();
        }

        try {
            // The tag passed here is the same decoded string that reportSuccess compares its id
            // with, so a success reply for this request goes to parseLoginResponse.
            new FileFilterConfig(this, this, StringDecoder.decode("ScKit-2383f3fc5793aa0100bcfffe0ecf3dab", "ScKit-96e2be3d0e01ba70"), url);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-30ad11a30cc35c729cf3725d7e6fea1a", "ScKit-96e2be3d0e01ba70"),
                    StringDecoder.decode("ScKit-7dcd30fb04f9bc358c1875730ac475a84823bc6d14e11d313c96340778293a8bc017b7921348b76316e9751f483f4c85",
                    "ScKit-96e2be3d0e01ba70"));
            // The progress dialog is closed before the error dialog opens, so the two do not stay
            // on screen together.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Methods.showMessageDialog(self, getString(2132017608));

        }
    }

    @Override
    public final void reportResult(int code, String message, String id) {
        // Failure callback for the URL request: the code, message and id are not used; it logs,
        // closes the progress dialog and shows the generic error resource text.
        Log.d(StringDecoder.decode("ScKit-30ad11a30cc35c729cf3725d7e6fea1a", "ScKit-96e2be3d0e01ba70"),
                StringDecoder.decode("ScKit-7dcd30fb04f9bc358c1875730ac475a88dd9d83de542c803dda54cc982ca3a0b49011ee39894cbb642a66103f4834843",
                "ScKit-96e2be3d0e01ba70"));
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String msg = getString(2132017608);
        Methods.showMessageDialog(self, msg);

    }

    @Override
    public final void reportSuccess(String message, String id) {
        // Only replies whose id equals the FileFilterConfig tag from performLogin are handled;
        // other ids are ignored.
        if (id.equals(StringDecoder.decode("ScKit-2383f3fc5793aa0100bcfffe0ecf3dab", "ScKit-96e2be3d0e01ba70"))) {
            try {
                parseLoginResponse(message);
            } catch (Exception e) {
                // Any exception thrown while parsing is only logged.
                Log.d(StringDecoder.decode("ScKit-30ad11a30cc35c729cf3725d7e6fea1a", "ScKit-96e2be3d0e01ba70"),
                        StringDecoder.decode("ScKit-7dcd30fb04f9bc358c1875730ac475a8057d2439a62c4123a22ba06844fa440b",
                        "ScKit-96e2be3d0e01ba70"));
            }
        }
    }

    /**
     * Builds a one-button message dialog from a layout; the login paths call
     * Methods.showMessageDialog instead of this method.
     */
    public final void showMessageDialog(LoginActivity activity, String message) {

        View alertLayout = LayoutInflater.from(activity).inflate(2131624245, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // AppHelpers.findDialogView gets the dialog window, a color drawable parsed from a decoded
        // color string, the dialog and the layout, and returns the view with id message_text, cast
        // here to TextView.
        TextView messageTextView = (TextView) AppHelpers.findDialogView(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-8bd296f56d28dc9ac95e922a9afe7ae8", "ScKit-96e2be3d0e01ba70"))),
                alertDialog,
                alertLayout,
                R.id.message_text);
        messageTextView.setText(message);

        Button buttonOk = (Button) alertLayout.findViewById(R.id.message_ok);
        buttonOk.setText(StringDecoder.decode("ScKit-61f0f31c3380ede71fec03be3150c09a", "ScKit-96e2be3d0e01ba70"));
        // The button's click is handled by DialogButtonListener with this activity, the dialog and
        // the value 9.
        buttonOk.setOnClickListener(new DialogButtonListener(this, alertDialog, 9));

        alertDialog.show();
    }


    @Override
    public final void onResponse(JSONObject response, String tag) {
        // One tag sends the reply to handleLoginSuccess and another to saveToken; replies with any
        // other tag are dropped. An exception from either handler is only logged.
        boolean isLogin = tag.equals(StringDecoder.decode("ScKit-d48092907c50dc19315a001284574050", "ScKit-699678fdb26df83a"));
        String logTag = StringDecoder.decode("ScKit-22e04163331dbb2021cbf51718e1c395", "ScKit-699678fdb26df83a");
        if (!isLogin) {
            if (tag.equals(StringDecoder.decode("ScKit-caa30dcc62f350ca4b613599fcc05865", "ScKit-699678fdb26df83a"))) {
                try {
                    saveToken(response);
                } catch (Exception e) {
                    Log.d(logTag,
                            StringDecoder.decode("ScKit-d6b4b5bbf1de2a64001d1598fb452f5174cc70163552dc281af71534d587b8a2",
                            "ScKit-699678fdb26df83a"));
                }
            }
        } else {
            try {
                handleLoginSuccess(response);
            } catch (Exception e) {
                Log.d(logTag,
                        StringDecoder.decode("ScKit-d6b4b5bbf1de2a64001d1598fb452f51158a05db37b7cebb9caaae4d89db7ee5",
                        "ScKit-699678fdb26df83a"));

            }
        }
    }

    /**
     * Restores the last used account into the inputs when a saved account key exists in the
     * preferences; for one build flavor with no saved key it instead stores a key formed from a
     * prefix and cachedKey.
     */
    public final void loadSavedCredentials() {
        String savedKey = StringDecoder.decode("ScKit-f3864047bf4b9bad0b5a93067144a738", "ScKit-699678fdb26df83a");
        boolean contains = prefs.contains(savedKey);
        String accountStoreKey = StringDecoder.decode("ScKit-70cbfd374d10a31d064c90404ee27db5", "ScKit-699678fdb26df83a");
        if (contains) {
            // The saved key is copied from the preferences into the settings store so later reads
            // of the store see it.
            ApiClient.getSettings().putString(accountStoreKey, prefs.getString(savedKey, null));
            String hostKey = StringDecoder.decode("ScKit-a24bf4e4c101ea140a751a127833bdac", "ScKit-699678fdb26df83a");
            boolean containsHost = prefs.contains(hostKey);
            String hostStoreKey = StringDecoder.decode("ScKit-065a463fe86f5f0446c51fc16a89dff1", "ScKit-699678fdb26df83a");
            // The host value comes from the preferences when present, else from a fixed decoded
            // default.
            if (containsHost) {
                ApiClient.getSettings().putString(hostStoreKey, prefs.getString(hostKey, null));
            } else {
                ApiClient.getSettings().putString(hostStoreKey,
                        StringDecoder.decode("ScKit-a2fcde2460fe306cf2478526693d4a30", "ScKit-699678fdb26df83a"));
            }
            SettingsStore store = ApiClient.getSettings();
            String defaultValue = StringDecoder.decode("ScKit-64d725663cc5914e415b16eeb1137df7", "ScKit-699678fdb26df83a");
            // The account is looked up by the key now in the settings store, and the inputs are
            // filled only when findEntry returns the one expected value.
            if (accountStore.findEntry(store.getString(accountStoreKey, defaultValue))
                    .equals(StringDecoder.decode("ScKit-e1ee5551c8f1f572c8ab84ceb8e33f1a", "ScKit-699678fdb26df83a"))) {

                currentAccount = AppHelpers.entryForSetting(accountStoreKey, defaultValue, accountStore);

                // These values were written through Encrypt.encrypt by the success handlers, so
                // decrypt turns them back into the text the user typed.
                usernameEdit.setText(Encrypt.decrypt(currentAccount.username));
                passwordEdit.setText(Encrypt.decrypt(currentAccount.password));

                // When this preference matches, the session input prefers a separately stored
                // encrypted value and falls back to the account's baseUrl; in every other case it
                // gets baseUrl.
                if (prefs.getString(StringDecoder.decode("ScKit-4f7445008252bf41fa4000305c5e784e", "ScKit-699678fdb26df83a"), null)
                        .equals(StringDecoder.decode("ScKit-6e90937b394f74880d05c9dd5dc21142", "ScKit-699678fdb26df83a"))) {
                    String sessionKey = StringDecoder.decode("ScKit-6a99ee0d522a581a1f20707166dbcf2b2dff9d4ef321eac8db1343804445d1cf",
                            "ScKit-699678fdb26df83a");
                    if (prefs.contains(sessionKey)) {
                        sessionKeyEdit.setText(Encrypt.decrypt(prefs.getString(sessionKey, null)));
                    } else {
                        sessionKeyEdit.setText(Encrypt.decrypt(currentAccount.baseUrl));
                    }
                } else {
                    sessionKeyEdit.setText(Encrypt.decrypt(currentAccount.baseUrl));
                }
            }

        } else if (Config.flavor.equals(StringDecoder.decode("ScKit-c6eb9f1ef4a4e2b1d98f9776b0cb5494", "ScKit-699678fdb26df83a"))) {
            String keyPrefix = StringDecoder.decode("ScKit-57b00d41da06973fb483714d6e6dcabf", "ScKit-699678fdb26df83a");
            // The stored value is keyPrefix followed by cachedKey; with keyPrefix "a_" and
            // cachedKey "b" it is "a_b". The same string is written to the settings store and to
            // the preferences.
            ApiClient.getSettings().putString(accountStoreKey, new StringBuilder(keyPrefix).append(cachedKey).toString());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(savedKey, new StringBuilder(keyPrefix).append(cachedKey).toString());
            editor.apply();
            editor.commit();
        }
    }

    /**
     * Expects response.resultKey.tokenHolderKey to hold the token field, and an absent level or a
     * JSONException shows the generic error. The progress dialog is dismissed on every path that
     * returns normally.
     */
    public final void saveToken(JSONObject response) {
        String tokenHolderKey = StringDecoder.decode("ScKit-0f2eb75f82599defba5dfdb4556d9bd8", "ScKit-699678fdb26df83a");
        String resultKey = StringDecoder.decode("ScKit-fc7c99c2e3468474996c050da24d443e", "ScKit-699678fdb26df83a");
        LoginActivity activity = self;
        try {
            if (response.has(resultKey)) {
                JSONObject jsonObject = response.getJSONObject(resultKey);
                if (jsonObject.has(tokenHolderKey)) {
                    // The token sits two levels deep: response, then the object under resultKey,
                    // then the object under tokenHolderKey.
                    String token = jsonObject.getJSONObject(tokenHolderKey)
                            .getString(StringDecoder.decode("ScKit-4575cdc79f8b80ac04fb24b0f7d84591", "ScKit-699678fdb26df83a"));

                    // The token is saved encrypted through prefsEditor before it is sent, so
                    // attemptLogin can later reuse it from the preferences and skip the token
                    // request.
                    prefsEditor.putString(StringDecoder.decode("ScKit-5ab5fe2497d6637a3e3412600ebc3b51", "ScKit-699678fdb26df83a"),
                            Encrypt.encrypt(token));
                    prefsEditor.apply();

                    // Starts the second request of the token flow; the progress dialog is closed
                    // below once that request has been created.
                    sendAuthRequest(token);

                } else {
                    Methods.showMessageDialog(activity, getString(2132017608));
                }
            } else {
                Methods.showMessageDialog(activity, getString(2132017608));
            }
        } catch (JSONException e) {
            Methods.showMessageDialog(activity, getString(2132017608));
        }

        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Accepts a JSON reply whose object under key0x006 holds a status field, then stores encrypted
     * expiry and status, saves the account, writes a set of preferences and opens
     * CategoriesActivity. A missing level or a JSONException shows the generic error instead.
     */
    public final void handleLoginSuccess(JSONObject response) {

        String key0x001 = StringDecoder.decode("ScKit-3854335aad265f473508dc004efc033a", "ScKit-5ddb611b95e3d7a0");
        String key0x002 = StringDecoder.decode("ScKit-1e25b5353273bbb9732dd6f2e816914c", "ScKit-5ddb611b95e3d7a0");
        String key0x003 = StringDecoder.decode("ScKit-0ef0e39fc5f73292fc28d4a16172ea64", "ScKit-5ddb611b95e3d7a0");
        String key0x004 = StringDecoder.decode("ScKit-61ea361a0ef2581ca2168d20b8148d30", "ScKit-5ddb611b95e3d7a0");
        String key0x005 = StringDecoder.decode("ScKit-39105cbefcb8a640d76bfd50e7266486", "ScKit-5ddb611b95e3d7a0");
        String key0x006 = StringDecoder.decode("ScKit-be8064cd56accf00b1aa86edb1c70ca5", "ScKit-5ddb611b95e3d7a0");
        final LoginActivity activity = self;

        // The formatter uses a decoded pattern and the default locale; it stamps the current time
        // into the preferences below.
        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-19c99d7e46e9e15245f2053f293fe394334bd96d57bfb029d9b718adbcd95b43",
                "ScKit-5ddb611b95e3d7a0"));
        try {
            if (response.has(key0x006)) {

                Log.d(key0x005, StringDecoder.decode("ScKit-a3e1747f5734d82e644b3c81db5639581d98132a3404aa68277b9d2612ab3e9b",
                        "ScKit-5ddb611b95e3d7a0"));

                JSONObject obj = response.getJSONObject(key0x006);

                if (obj.has(key0x004)) {

                    Log.d(key0x005, StringDecoder.decode("ScKit-a3e1747f5734d82e644b3c81db563958053354190b1f2283e0b395f19170ba37985c9275c951d448172f0d2cacd970c6",
                            "ScKit-5ddb611b95e3d7a0"));

                    // Both fields are read before anything is written, so a missing expiry field
                    // throws JSONException and nothing below runs.
                    String expiry = obj.getString(StringDecoder.decode("ScKit-72b4b65d23c76afabc6c2227b5fdf44b", "ScKit-5ddb611b95e3d7a0"));
                    String status = obj.getString(key0x004);

                    prefsEditor.putString(StringDecoder.decode("ScKit-e3135c543663518f6438e7244b2435fa38e1e90a9798b683a46e0ee6ce105794",
                            "ScKit-5ddb611b95e3d7a0"), Encrypt.encrypt(expiry));
                    prefsEditor.putString(StringDecoder.decode("ScKit-7aab23ac8f79f88c48b516e4a8f73f2a22bc6f1f3b2c7de2dc8055fd3f197b93",
                            "ScKit-5ddb611b95e3d7a0"), Encrypt.encrypt(status));

                    prefsEditor.apply();
                    // The account entry key comes from the settings store, with key0x002 as the
                    // default; user name, password and server URL are stored encrypted.
                    accountStore.saveEntry(
                            ApiClient.getSettings().getString(key0x003, key0x002),
                            Encrypt.encrypt(usernameEdit.getText().toString()),
                            Encrypt.encrypt(passwordEdit.getText().toString()),
                            Encrypt.encrypt(serverUrl));
                    // prefs is reopened on the same file and a fresh editor is used for the values
                    // below.
                    SharedPreferences.Editor editor = (prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE)).edit();
                    editor.putString(StringDecoder.decode("ScKit-04532ae7234e2bd83bf3488f745c3290", "ScKit-5ddb611b95e3d7a0"),
                            StringDecoder.decode("ScKit-bacd2f8807713f83caa779c9bd02432f", "ScKit-5ddb611b95e3d7a0"));
                    editor.putString(StringDecoder.decode("ScKit-61a56084c7b607a2863481ab24898ffb", "ScKit-5ddb611b95e3d7a0"),
                            StringDecoder.decode("ScKit-a8dbdb202a06a4d3e8285066f75f731f", "ScKit-5ddb611b95e3d7a0"));
                    // Several keys are reset to an empty string and others are set to key0x001,
                    // replacing what an earlier session stored.
                    editor.putString(StringDecoder.decode("ScKit-9be5600bfc08817d543d2b8f130617d4", "ScKit-5ddb611b95e3d7a0"), "");
                    editor.putString(StringDecoder.decode("ScKit-fe48401e72e0baf5c5fc339b1b38354e", "ScKit-5ddb611b95e3d7a0"), "");
                    editor.putString(StringDecoder.decode("ScKit-68c00313b5f20465c1defc6c767b3086", "ScKit-5ddb611b95e3d7a0"), key0x001);
                    editor.putString(StringDecoder.decode("ScKit-6d506c1c755b601dd090e4da7487d95c", "ScKit-5ddb611b95e3d7a0"), "");
                    editor.putString(StringDecoder.decode("ScKit-833bcd1ce54e8395d3df790c13ee538e", "ScKit-5ddb611b95e3d7a0"), key0x001);
                    editor.putString(StringDecoder.decode("ScKit-4c36d47f0e53052cf6a5351d6e191efb", "ScKit-5ddb611b95e3d7a0"), "");
                    editor.putString(StringDecoder.decode("ScKit-373f16a48d696827465fb159d9a144e0", "ScKit-5ddb611b95e3d7a0"),
                            ApiClient.getSettings().getString(key0x003, key0x002));
                    editor.putString(StringDecoder.decode("ScKit-4bb83c11496152c5843bbbcece2559b8", "ScKit-5ddb611b95e3d7a0"),
                            StringDecoder.decode("ScKit-e10378175fd0fdd61ed08f40cafbde8d", "ScKit-5ddb611b95e3d7a0"));
                    // The current time, formatted with dateFormat, is stored under this key.
                    editor.putString(StringDecoder.decode("ScKit-1875d2ab5d939e4f3882d57224234b8ce17ddbd804b7732f8127ada5d96beb03",
                            "ScKit-a5c7203f00bfd555"), dateFormat.format(new Date()));
                    editor.putString(StringDecoder.decode("ScKit-b3127fe2a431bce55448f2b00f4da3e15068bbd7ae949790131d385a8239ceee",
                            "ScKit-a5c7203f00bfd555"),
                            StringDecoder.decode("ScKit-ae24b9ec5cc93dd74992043c064cf444", "ScKit-a5c7203f00bfd555"));

                    // The writes are queued before the next Activity starts, so it reads the
                    // updated preferences.
                    editor.apply();

                    // finish removes this screen from the back stack, so Back from the next screen
                    // does not return to the sign-in form.
                    startActivity(new Intent(this, CategoriesActivity.class));
                    finish();

                } else {
                    Methods.showMessageDialog(activity, getString(2132017608));

                }

            } else {
                Methods.showMessageDialog(activity, getString(2132017608));
            }
        } catch (JSONException e) {
            Methods.showMessageDialog(activity, getString(2132017608));
        }

        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Parses the string reply of the URL request; on success it saves the account and user fields
     * and opens SplashActivity, otherwise it shows a message chosen by a stored type.
     */
    public final void parseLoginResponse(String msg) {
        String nameKey = StringDecoder.decode("ScKit-54d63d06187d90bc448c76327a7fce42", "ScKit-a5c7203f00bfd555");
        String regionKey = StringDecoder.decode("ScKit-2a1dfef0bc5cb8a1f42fffe86f15637e", "ScKit-a5c7203f00bfd555");
        String localeKey = StringDecoder.decode("ScKit-f268f63413621ef2346da2a7e01304a4", "ScKit-a5c7203f00bfd555");
        String expectedUserId = StringDecoder.decode("ScKit-792a5c818f4008da725adfa73d2deab6", "ScKit-a5c7203f00bfd555");
        String successStatus = StringDecoder.decode("ScKit-b5f77a84a8883aa7acc80a3afa65d90e", "ScKit-a5c7203f00bfd555");
        String userIdKey = StringDecoder.decode("ScKit-87fa1bf438f42abf459570b7acbabbef", "ScKit-a5c7203f00bfd555");
        String phoneKey = StringDecoder.decode("ScKit-3b451a95f3c5c34a0a2fee11042b9c22", "ScKit-a5c7203f00bfd555");
        String lastLoginKey = StringDecoder.decode("ScKit-c95480b5f7ff8bb9e84304b451135cda", "ScKit-a5c7203f00bfd555");
        String deviceInfoKey = StringDecoder.decode("ScKit-7e18ea18f919b096f2b828e321f29865", "ScKit-a5c7203f00bfd555");
        String sessionTokenKey = StringDecoder.decode("ScKit-c4ea7520e0c343f2740f4c81ab15c371", "ScKit-a5c7203f00bfd555");
        try {
            rootJson = new JSONObject(msg);
            // The data object is itself JSON text held in a string field of the reply, so it is
            // parsed a second time.
            dataJson = new JSONObject(rootJson.getString(StringDecoder.decode("ScKit-80dc4c74c2695597c73b6539e2781adc", "ScKit-469e71fd74c6fde0")));
            status = dataJson.getString(StringDecoder.decode("ScKit-27957ee6c3deb906e1c2daa200457385", "ScKit-469e71fd74c6fde0"));
            userId = dataJson.getString(userIdKey);
            // The details object and the remaining fields are read only when the status and the
            // user id both match the expected values.
            if (status.equals(successStatus) && userId.equals(expectedUserId)) {
                detailsJson = new JSONObject(rootJson.getString(StringDecoder.decode("ScKit-2e91aaa788a32547bdffe35832dd7876", "ScKit-469e71fd74c6fde0")));
                sessionToken = dataJson.getString(sessionTokenKey);
                userId = dataJson.getString(userIdKey);
                deviceInfo = dataJson.getString(deviceInfoKey);
                lastLogin = dataJson.getString(lastLoginKey);
                locale = dataJson.getString(localeKey);
                region = dataJson.getString(regionKey);
                phone = dataJson.getString(phoneKey);
                // these reads only check that the fields are present
                detailsJson.getString(StringDecoder.decode("ScKit-e5a73ad178b0634f1025cbeda19affed", "ScKit-469e71fd74c6fde0"));
                detailsJson.getString(StringDecoder.decode("ScKit-88c7a1de30145c2fa1493a3e301ef004", "ScKit-469e71fd74c6fde0"));
                detailsJson.getString(StringDecoder.decode("ScKit-4402854e0fb54e60e63e36b84b421b3b", "ScKit-469e71fd74c6fde0"));
                detailsJson.getString(StringDecoder.decode("ScKit-671edb62ed0d22690213046f31f2e97c", "ScKit-469e71fd74c6fde0"));
                detailsJson.getString(StringDecoder.decode("ScKit-728939c79b5965679d700e22170712c7", "ScKit-469e71fd74c6fde0"));
                name = detailsJson.getString(nameKey);
                detailsJson.getString(StringDecoder.decode("ScKit-af97d00eb75c7740dae40fc9fe8068c8", "ScKit-469e71fd74c6fde0"));
                detailsJson.getString(StringDecoder.decode("ScKit-afc6ff85ca98328839b907b094bf8406", "ScKit-469e71fd74c6fde0"));
            }
        } catch (JSONException e) {
            // On a parse failure status is set to a fixed value and the error is logged; the
            // checks below then run on that value.
            status = StringDecoder.decode("ScKit-9449c615936943189b00b0e1a7134e2b", "ScKit-469e71fd74c6fde0");
            Log.d(StringDecoder.decode("ScKit-bb369a3db278e946f1405a36179bcc37", "ScKit-469e71fd74c6fde0"),
                    StringDecoder.decode("ScKit-80e30df081bae7faec44db3f7952a5b6e7d387c5d54df34a1dbdd05d7b42e916eac6cb85648d6ef03f1ae97b2c679810",
                    "ScKit-469e71fd74c6fde0"));
        }

        // Success needs both checks: a matching status with a different user id shows a resource
        // message, and a different status falls to the type-based messages.
        boolean isSuccess = status.equals(successStatus);
        Context context = self;
        if (isSuccess) {

            if (userId.equals(expectedUserId)) {

                String storeKey = StringDecoder.decode("ScKit-9ad3256a6baee967932c005340a9950e", "ScKit-469e71fd74c6fde0");
                String storeDefault = StringDecoder.decode("ScKit-51a8662da539ccf26245fbc9f4e75d50", "ScKit-469e71fd74c6fde0");
                // This is the same entry layout as in handleLoginSuccess: the store value followed
                // by the encrypted user name, password and server URL.
                accountStore.saveEntry(
                        ApiClient.getSettings().getString(storeKey, storeDefault),
                        Encrypt.encrypt(usernameEdit.getText().toString()),
                        Encrypt.encrypt(passwordEdit.getText().toString()),
                        Encrypt.encrypt(serverUrl));
                // prefs is reopened on the same file; the user fields parsed above are copied into
                // it.
                SharedPreferences.Editor editor = (prefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE)).edit();
                editor.putString(sessionTokenKey, sessionToken);
                String userIdPrefKey = StringDecoder.decode("ScKit-9ffccf0a81c29429b48d7fa38380cf22", "ScKit-c95158aeab4700d8");
                editor.putString(userIdPrefKey, userId);
                editor.putString(deviceInfoKey, deviceInfo);
                editor.putString(lastLoginKey, lastLogin);
                editor.putString(localeKey, locale);
                editor.putString(regionKey, region);
                editor.putString(phoneKey, phone);
                editor.putString(nameKey, name);
                // These keys were already written above with the same values; the later write is
                // the one kept, and it matches the first.
                editor.putString(sessionTokenKey, sessionToken);
                editor.putString(lastLoginKey, lastLogin);
                editor.putString(phoneKey, phone);
                editor.putString(deviceInfoKey, deviceInfo);
                editor.putString(userIdPrefKey, userId);
                // The store value used for the account entry is also saved in the preferences
                // under its own key.
                String storeValue = ApiClient.getSettings().getString(storeKey, storeDefault);
                editor.putString(StringDecoder.decode("ScKit-f3352dae0ca4463627bc8fa38b921862", "ScKit-c95158aeab4700d8"), storeValue);
                editor.putString(StringDecoder.decode("ScKit-615ab106f5e275a63cce607984001746", "ScKit-c95158aeab4700d8"),
                        StringDecoder.decode("ScKit-b8db23ad0b61bfe9aeccf538882c3e56", "ScKit-c95158aeab4700d8"));
                // The current time formatted with a decoded pattern is stored below as a
                // timestamp.
                String date = new SimpleDateFormat(StringDecoder.decode("ScKit-526a4ed06c05f728616119e2d319d2afd110d3b99d13a27870da900962c011d9",
                        "ScKit-c95158aeab4700d8")).format(new Date());

                editor.putString(StringDecoder.decode("ScKit-33b8a18754ffc31fd325bf50fa2015b692c1d3bad20701c22a0c81fd808e3510",
                        "ScKit-c95158aeab4700d8"), date);
                editor.putString(StringDecoder.decode("ScKit-ade38011f074a89181ca309208e9a4a369e0305a91bd30c7829482beafbd0e0c",
                        "ScKit-c95158aeab4700d8"),
                        StringDecoder.decode("ScKit-98f7d4a5752b67fc97c7741571b6ea55", "ScKit-c95158aeab4700d8"));

                editor.apply();

                editor.commit();
                // finish after startActivity removes the sign-in screen from the back stack.
                startActivity(new Intent(this, SplashActivity.class));
                finish();

            } else {
                Methods.showMessageDialog(context, getString(2132017203));
            }

        } else {
            // The stored type chooses the message: two types get decoded texts and one gets the
            // generic error resource; a type matching none of the three shows nothing.
            String type = prefs.getString(StringDecoder.decode("ScKit-6e2fa2e2631e09b0b9d1ea6be46ba3f3", "ScKit-c95158aeab4700d8"), null);
            if (type.equals(StringDecoder.decode("ScKit-b9cb79bd40c0bd49e83498a18298e04c", "ScKit-578e95add6ee1951"))) {
                Methods.showMessageDialog(context,
                        StringDecoder.decode("ScKit-4fa88297ef5102c41472da4dfe5a49694b8c3b9bc1e20f2bc806c025765fef995fcafc55db5d103ab8cf98cac3c71558bca3ace5b5d2d0dd1c0429d9b1c6293ce82390313e7c45c84572d73a78aa6bea",
                        "ScKit-578e95add6ee1951"));
            } else if (type.equals(StringDecoder.decode("ScKit-460b2a4fe3f35b35a04fb0bf40a6d669", "ScKit-578e95add6ee1951"))) {
                Methods.showMessageDialog(context, getString(2132017608));
            } else if (type.equals(StringDecoder.decode("ScKit-621904c9e714cae867654449d022dd4c", "ScKit-c95158aeab4700d8"))) {
                Methods.showMessageDialog(context,
                        StringDecoder.decode("ScKit-cb7027d09c5f35289d1598b3ae7522da3e123af53183cf99301777dec6e0f9c0",
                        "ScKit-578e95add6ee1951"));
            }
        }
        // Runs after both outcomes, so the progress dialog is closed even when a message dialog
        // was shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empties the three inputs and records mode in both the shared store and the preferences.
     */
    public final void clearFieldsAndSave(String mode) {
        usernameEdit.setText("");
        passwordEdit.setText("");
        sessionKeyEdit.setText("");
        // The mode goes to both places so code reading either the settings store or the
        // preferences sees the same value.
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-74983c27e1febedeef0997a3b7373851", "ScKit-578e95add6ee1951"), mode);
        MiscUtils.putPreference(prefs, StringDecoder.decode("ScKit-02aac845ba9f20f097ddfaebd06dc25b", "ScKit-578e95add6ee1951"), mode);
    }

    public final void saveSessionKey(String k) {

        // prefs is reopened on the same file before the editor is taken.
        SharedPreferences.Editor editor = (prefs = self.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE)).edit();
        editor.putString(StringDecoder.decode("ScKit-5d7f845f92f79862cdc6d9299a17f9a9", "ScKit-578e95add6ee1951"), k);
        editor.apply();
        editor.commit();
        // The value is written to the preferences and to the settings store under different
        // decoded keys.
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-106ff5bef61fe85ac97997e6d83acbee", "ScKit-578e95add6ee1951"), k);
    }

    /**
     * Builds a chooser dialog with five slot buttons and one device button; labels and visibility
     * come from the preferences, and one marker per slot shows which mode the settings store
     * holds.
     */
    public final void showOptionsDialog() {

        LoginActivity activity = self;
        View alertLayout = LayoutInflater.from(activity).inflate(2131624260, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        Button slot1Button = (Button) AppHelpers.findDialogView(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-88afab8b641b247832320655e28146ae", "ScKit-578e95add6ee1951"))),
                alertDialog,
                alertLayout,
                R.id.buttonSeriesOne);

        Button slot2Button = (Button) alertLayout.findViewById(R.id.buttonSeriesTwo);
        Button slot3Button = (Button) alertLayout.findViewById(R.id.buttonSeriesThree);
        Button slot4Button = (Button) alertLayout.findViewById(R.id.buttonSeriesFour);
        Button slot5Button = (Button) alertLayout.findViewById(R.id.buttonSeriesFive);

        View deviceButton = alertLayout.findViewById(R.id.buttonDevice);

        // The device button starts hidden, is shown when a preference matches after lowercasing
        // (for example "ABC" becomes "abc"), and is hidden again when the switch key exists with
        // one value.
        deviceButton.setVisibility(View.GONE);
        if (prefs.getString(StringDecoder.decode("ScKit-a552604983fe700b9c51d23c0ff9cb4b", "ScKit-578e95add6ee1951"), null).toLowerCase()
                .equals(StringDecoder.decode("ScKit-2a59222a9e0944cf630626abe7c50324", "ScKit-4bbeeaa5f7e6a11c"))) {
            deviceButton.setVisibility(View.VISIBLE);
        }
        String deviceSwitchKey = StringDecoder.decode("ScKit-ef60b4103055edccf970a901a8294260", "ScKit-4bbeeaa5f7e6a11c");
        if (prefs.contains(deviceSwitchKey) && prefs.getString(deviceSwitchKey, null)
                .equals(StringDecoder.decode("ScKit-fb947e82de59d6957efa9cf01ed16ea2", "ScKit-4bbeeaa5f7e6a11c"))) {
            deviceButton.setVisibility(View.GONE);
        }

        // Each slot button's label is a string read from the preferences.
        slot1Button.setText(prefs.getString(StringDecoder.decode("ScKit-dd97460f144e5dc8bcb49fff260ce3dc", "ScKit-4bbeeaa5f7e6a11c"), null));

        slot2Button.setText(prefs.getString(StringDecoder.decode("ScKit-c77328d318fa5ab9d0558e7ae5ac9db0", "ScKit-4bbeeaa5f7e6a11c"), null));

        slot3Button.setText(prefs.getString(StringDecoder.decode("ScKit-5b5fc44a2ca8d78dd584443bde2f2bd3", "ScKit-4bbeeaa5f7e6a11c"), null));

        slot4Button.setText(prefs.getString(StringDecoder.decode("ScKit-3b687fb70a31b4496b162349955724f4", "ScKit-4bbeeaa5f7e6a11c"), null));

        slot5Button.setText(prefs.getString(StringDecoder.decode("ScKit-4c07d9da255d17ee9417d7cc5ddd6c6a", "ScKit-4bbeeaa5f7e6a11c"), null));

        // The chained assignments make imageLeft and optionIcon1 the same view, and likewise for
        // the next two, so updateIndicators changes the markers in this dialog.
        imageLeft = optionIcon1 = (ImageView) alertLayout.findViewById(R.id.connectionMarkerLeft);
        imageCenter = optionIcon2 = (ImageView) alertLayout.findViewById(R.id.connectionMarkerCenter);
        imageRight = optionIcon3 = (ImageView) alertLayout.findViewById(R.id.connectionMarkerRight);
        optionIcon4 = (ImageView) alertLayout.findViewById(R.id.diskMarkerRight);
        optionIcon5 = (ImageView) alertLayout.findViewById(R.id.accountMarkerRight);

        String firstOption = prefs.getString(StringDecoder.decode("ScKit-5dda4bfc575e26e8907d2609fc1b8df2", "ScKit-4bbeeaa5f7e6a11c"), null);
        String hiddenValue = StringDecoder.decode("ScKit-397722ae400792d296d2430e24b8646e", "ScKit-4bbeeaa5f7e6a11c");
        // A slot and its marker are hidden together when their preference equals hiddenValue.
        if (firstOption.equals(hiddenValue)) {
            slot1Button.setVisibility(View.GONE);
            optionIcon1.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-e484c1fb8fb6634a9f7bec289cbd2a6c", "ScKit-4bbeeaa5f7e6a11c"), null).equals(hiddenValue)) {
            slot2Button.setVisibility(View.GONE);
            optionIcon2.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-101a8711840621a80f06faa4dabd6828", "ScKit-4bbeeaa5f7e6a11c"), null).equals(hiddenValue)) {
            slot3Button.setVisibility(View.GONE);
            optionIcon3.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-376641c2757c4a4a0e4ac777480538d8", "ScKit-4bbeeaa5f7e6a11c"), null).equals(hiddenValue)) {
            slot4Button.setVisibility(View.GONE);
            optionIcon4.setVisibility(View.GONE);
        }
        if (prefs.getString(StringDecoder.decode("ScKit-7f34a20ffedfd7fb47f7d68fd8d7887f", "ScKit-4bbeeaa5f7e6a11c"), null).equals(hiddenValue)) {
            slot5Button.setVisibility(View.GONE);
            optionIcon5.setVisibility(View.GONE);
        }

        // The listener values 0 to 4 follow the slot order, so the value tells
        // DialogButtonListener which slot was pressed.
        slot1Button.setOnClickListener(new DialogButtonListener(this, alertDialog, 0));

        slot2Button.setOnClickListener(new DialogButtonListener(this, alertDialog, 1));

        slot3Button.setOnClickListener(new DialogButtonListener(this, alertDialog, 2));

        slot4Button.setOnClickListener(new DialogButtonListener(this, alertDialog, 3));

        slot5Button.setOnClickListener(new DialogButtonListener(this, alertDialog, 4));

        deviceButton.setOnClickListener(new ButtonClickListener(this, 3));

        SettingsStore store = ApiClient.getSettings();
        String modeKey = StringDecoder.decode("ScKit-ddad8ede6ad2ce75dd7d5fecf2e04d66", "ScKit-c609d2d6ff855928");
        String modeDefault = StringDecoder.decode("ScKit-ede38948a75d2b99ad286cf8d3b5daef", "ScKit-c609d2d6ff855928");
        // The checks use contains, not equals, and run in order, so a mode string holding several
        // of these substrings lights the first matching marker; when none match, all five keep
        // their layout alpha.
        if (store.getString(modeKey, modeDefault)
                .contains(StringDecoder.decode("ScKit-80558def23329af458e3ec6e1cf66ab5", "ScKit-c609d2d6ff855928"))) {
            optionIcon1.setAlpha(1.0F);
            optionIcon2.setAlpha(0.0F);
            optionIcon3.setAlpha(0.0F);
            optionIcon4.setAlpha(0.0F);
            optionIcon5.setAlpha(0.0F);
        } else {
            if (ApiClient.getSettings().getString(modeKey, modeDefault)
                    .contains(StringDecoder.decode("ScKit-288e3a65bb67c21a641ac29040a85486", "ScKit-c609d2d6ff855928"))) {
                optionIcon1.setAlpha(0.0F);
                optionIcon2.setAlpha(1.0F);
                optionIcon3.setAlpha(0.0F);
                optionIcon4.setAlpha(0.0F);
                optionIcon5.setAlpha(0.0F);
            } else {
                if (ApiClient.getSettings().getString(modeKey, modeDefault)
                        .contains(StringDecoder.decode("ScKit-606a0c1397c840422dc5ef5b74fba9fc", "ScKit-c609d2d6ff855928"))) {
                    optionIcon1.setAlpha(0.0F);
                    optionIcon2.setAlpha(0.0F);
                    optionIcon3.setAlpha(1.0F);
                    optionIcon4.setAlpha(0.0F);
                    optionIcon5.setAlpha(0.0F);
                } else {
                    if (ApiClient.getSettings().getString(modeKey, modeDefault)
                            .contains(StringDecoder.decode("ScKit-b4e10997decb5d256f135c7e7e76b553", "ScKit-c609d2d6ff855928"))) {
                        optionIcon1.setAlpha(0.0F);
                        optionIcon2.setAlpha(0.0F);
                        optionIcon3.setAlpha(0.0F);
                        optionIcon4.setAlpha(1.0F);
                        optionIcon5.setAlpha(0.0F);
                    } else {
                        if (ApiClient.getSettings().getString(modeKey, modeDefault)
                                .contains(StringDecoder.decode("ScKit-5e2b671fe3ab92f766ebad8ddeb74198", "ScKit-c609d2d6ff855928"))) {
                            optionIcon1.setAlpha(0.0F);
                            optionIcon2.setAlpha(0.0F);
                            optionIcon3.setAlpha(0.0F);
                            optionIcon4.setAlpha(0.0F);
                            optionIcon5.setAlpha(1.0F);
                        }
                    }
                }
            }
        }

        alertDialog.show();
    }

    /**
     * Maps the mode in the settings store to an index from 0 to 3, or -1, which changes no view,
     * and shows or hides the title, inputs and overlay to match.
     */
    public final void updateViewState() {
        SettingsStore store = ApiClient.getSettings();
        String modeKey = StringDecoder.decode("ScKit-2ed5c3031373484ea27e6417d9c87a86", "ScKit-e3b35d17804ed78f");
        String defaultMode = StringDecoder.decode("ScKit-16a25eb83f234b5a9449bfa6ca857fe8", "ScKit-e3b35d17804ed78f");
        String mode = store.getString(modeKey, defaultMode);
        int modeIndex;
        if (mode.equals(StringDecoder.decode("ScKit-c54a88cb45ba3296cac06f34f3eee729", "ScKit-e3b35d17804ed78f"))) {
            modeIndex = 0;
        } else if (mode.equals(StringDecoder.decode("ScKit-6d656406d3f778063ee80343063883ed", "ScKit-e3b35d17804ed78f"))) {
            modeIndex = 1;
        } else if (mode.equals(StringDecoder.decode("ScKit-25e6ee5aa399c80ff390deeef734f60f", "ScKit-e3b35d17804ed78f"))) {
            modeIndex = 2;
        } else if (mode.equals(defaultMode)) {
            modeIndex = 3;
        } else {
            modeIndex = -1;
        }
        // Type values and labels shared by the branches below; the type itself is read from the
        // preferences under typeKey.
        String sessionType = StringDecoder.decode("ScKit-dfecb0a5e7ae413ee4ff8ff87366a7f7", "ScKit-e3b35d17804ed78f");
        String emailType = StringDecoder.decode("ScKit-3d560a8166ce1d4eb4de4bb643daadc8", "ScKit-e3b35d17804ed78f");
        String overlayType = StringDecoder.decode("ScKit-579fb25afa4191e49797adf2c42e104c", "ScKit-e3b35d17804ed78f");
        String overlaySubmitLabel = StringDecoder.decode("ScKit-d1a0f4a06669981ea05fbbc4dbc631cf", "ScKit-e3b35d17804ed78f");
        String typeKey = StringDecoder.decode("ScKit-75a78634d1225a29c4be659bde415c39", "ScKit-e3b35d17804ed78f");
        String sessionSubmitLabel = StringDecoder.decode("ScKit-32bc00613fd3397823a94ca372b20aae", "ScKit-e3b35d17804ed78f");
        String sessionKeyHint = StringDecoder.decode("ScKit-6296b7effc804afc9534537d3781de3f", "ScKit-e3b35d17804ed78f");
        // Modes 0 and 3 also depend on the stored type; modes 1 and 2 depend on the mode alone.
        if (modeIndex == 0) {
            String deviceType = prefs.getString(typeKey, null);
            int typeIndex;
            if (deviceType.equals(overlayType)) {
                typeIndex = 0;
            } else if (deviceType.equals(emailType)) {
                typeIndex = 1;
            } else if (deviceType.equals(sessionType)) {
                typeIndex = 2;
            } else {
                typeIndex = -1;
            }
            switch (typeIndex) {
                // The overlay case hides the title, the loading area and both input layouts and
                // relabels the submit button.
                case 0:
                    overlayLayout.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.GONE);
                    submitButton.setText(overlaySubmitLabel);
                    break;
                // Each case changes only some views, so a view hidden by an earlier call stays
                // hidden unless a later case shows it again; this case sets the title text but not
                // its visibility.
                case 1:
                    titleText.setText(2132017464);
                    emailLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    usernameEdit.setHint(StringDecoder.decode("ScKit-72a40e53709122a087d86d9990cd868e4082beb40d7504a1ba13451e0043fe29",
                            "ScKit-25c943352873579d"));
                    break;
                case 2:
                    titleText.setText(2132017390);
                    loadingContainer.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    sessionKeyEdit.setHint(sessionKeyHint);
                    submitButton.setText(sessionSubmitLabel);
                    break;
                default:
                    break;
            }
        } else if (modeIndex == 1) {
            // Both input layouts are hidden in this mode, though the user name hint is still
            // changed.
            titleText.setText(2132017621);
            emailLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            usernameEdit.setHint(StringDecoder.decode("ScKit-2050a13b948c862688e9ffa9b411f0ae", "ScKit-25c943352873579d"));
        } else if (modeIndex == 2) {
            titleText.setText(StringDecoder.decode("ScKit-67aef8f7e9a5e3ee869d0e717d121ac118cd7b5d5319ef273dd3a556a105282a",
                    "ScKit-25c943352873579d"));
            emailLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            usernameEdit.setHint(StringDecoder.decode("ScKit-39acafe0ca1e00265a54694375d8559f12906eec82803a4a8a3b8267da99f8ec",
                    "ScKit-25c943352873579d"));
        } else if (modeIndex == 3) {
            String deviceType = prefs.getString(typeKey, null);
            int typeIndex;
            if (deviceType.equals(overlayType)) {
                typeIndex = 0;
            } else if (deviceType.equals(emailType)) {
                typeIndex = 1;
            } else if (deviceType.equals(StringDecoder.decode("ScKit-1b354312722265208bd0b07604d70b03", "ScKit-e3b35d17804ed78f"))) {
                typeIndex = 2;
            } else if (deviceType.equals(sessionType)) {
                typeIndex = 3;
            } else {
                typeIndex = -1;
            }
            switch (typeIndex) {
                case 0:
                    overlayLayout.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.GONE);
                    loadingContainer.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.GONE);
                    submitButton.setText(overlaySubmitLabel);
                    break;
                case 1:
                    titleText.setText(2132018036);
                    emailLayout.setVisibility(View.VISIBLE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    usernameEdit.setHint(StringDecoder.decode("ScKit-d6e05fc4e28cb622a2990c51eed058f20f1323689d39c87245fdeebc74117eb3",
                            "ScKit-e3b35d17804ed78f"));
                    break;
                case 2:
                    titleText.setText(2132017390);
                    loadingContainer.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    sessionKeyEdit.setHint(sessionKeyHint);
                    submitButton.setText(sessionSubmitLabel);
                    break;
                case 3:
                    titleText.setText(2132017390);
                    loadingContainer.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.GONE);
                    passwordLayout.setVisibility(View.VISIBLE);
                    sessionKeyEdit.setHint(sessionKeyHint);
                    submitButton.setText(sessionSubmitLabel);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // SignatureChecker.check runs with this before super.onCreate, so it runs before any view
        // or field of this class is set up.
        new SignatureChecker().check(this);
        super.onCreate(savedInstanceState);
        setContentView(2131623991);
        int sdk = Build.VERSION.SDK_INT;
        // Display cutout handling is set only from API 28, where the cutout mode attribute exists;
        // the changed attributes are written back to the window.
        if (sdk >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(lp);
            getWindow().setAttributes(lp);
        }
        View logo = findViewById(R.id.logo);
        final LoginActivity activity = self;
        if (Methods.isFlagSet(activity)) {
            logo.setBackgroundResource(2131232210);
        }

        // The system receiver is registered for one decoded action with the value 1.
        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-e47e7b9abc6c898995ad7a686f0bd85782ffafcaaa8814f82fa4499042c532cd",
                "ScKit-25c943352873579d"));
        NetworkReceiver receiver = new NetworkReceiver(this, 1);
        networkReceiver = receiver;

        // From API 33 the receiver goes through ImageDefaults.registerReceiver; older versions use
        // the plain registerReceiver call.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            ImageDefaults.registerReceiver(activity, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }

        String logTag = StringDecoder.decode("ScKit-349eb9c47fe126a63b83852a4da0736a", "ScKit-4165aa436ae4829d");
        Log.d(logTag, StringDecoder.decode("ScKit-dccedf7c561cf78f18db538b1c8853539ea36fad4e67c6b15bb20bc179be286d55603666b90c5b913b64ec64b8d60f0c",
                "ScKit-4165aa436ae4829d"));
        DisplayMetrics dm = new DisplayMetrics();
        // From API 30 getDisplay gives the real metrics; before that getRealMetrics overwrites the
        // result of getMetrics, so the full screen size is used either way.
        if (sdk >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(dm);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        }
        densityScale = dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        // prefs and prefsEditor are set here, before any code that reads the preferences;
        // densityScale is also set here, before the back button is sized.
        prefsEditor = (prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE)).edit();
        accountStore = new BackupDatabase(this, 0);
        storage = new ChannelAdapter(activity);

        progressDialog = new ProgressDialog(this);

        loadingContainer = (FrameLayout) findViewById(R.id.loadingView);

        // The overlay starts hidden; updateViewState shows it for the overlay type.
        overlayLayout = (FrameLayout) findViewById(R.id.overlayContainer);
        overlayLayout.setVisibility(View.GONE);

        nameText = (TextView) findViewById(R.id.name_txt);
        emailText = (TextView) findViewById(R.id.text_view_email);
        statusText = (TextView) findViewById(R.id.text_view_status);
        // The stored name is shown upper-cased; the email and status texts are shown unchanged.
        nameText.setText(prefs.getString(StringDecoder.decode("ScKit-390a7284e71ed08d837ef1f347063e01", "ScKit-4165aa436ae4829d"), null).toUpperCase());
        emailText.setText(prefs.getString(StringDecoder.decode("ScKit-98ec7b0f8394340764948c89a5a1ca74", "ScKit-4165aa436ae4829d"), null));
        statusText.setText(prefs.getString(StringDecoder.decode("ScKit-c671046cb9778d8a42d74748602f1be1", "ScKit-4165aa436ae4829d"), null));

        usernameEdit = (EditText) findViewById(R.id.username_edt);

        passwordEdit = (EditText) findViewById(R.id.password_edt);
        passwordEdit.setFocusable(true);
        passwordEdit.requestFocus();
        sessionKeyEdit = (EditText) findViewById(R.id.txt_sessionkey);
        submitButton = (Button) findViewById(R.id.editChangeUSession);
        secondaryButton = (Button) findViewById(R.id.deleteEdit);
        // The secondary button starts hidden and is shown only by the language check below.
        secondaryButton.setVisibility(View.GONE);

        ImageView menuEntry = (ImageView) findViewById(R.id.menuEntry);

        findViewById(R.id.tvLogindiv).bringToFront();
        loginButton = (Button) findViewById(R.id.buttonLogin);
        emailLayout = (FrameLayout) findViewById(R.id.emailLayout);
        passwordLayout = (FrameLayout) findViewById(R.id.passwordLayout);
        titleText = (TextView) findViewById(R.id.textViewLogin);
        backButton = (ImageButton) findViewById(R.id.imageViewExit);

        String flavor = Config.flavor;
        String referenceValue = StringDecoder.decode("ScKit-db60ef870477600b5d4c9496c3195cbf", "ScKit-4165aa436ae4829d");
        // For this flavor the loading area is hidden and its height cut to 1 pixel, so it takes no
        // space even if it is made visible again.
        if (flavor.equals(referenceValue)) {

            loadingContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams loadingParams = (LinearLayout.LayoutParams) loadingContainer.getLayoutParams();
            loadingParams.height = 1;
            loadingContainer.setLayoutParams(loadingParams);
            titleText.setVisibility(View.GONE);
        }

        String modePrefKey = StringDecoder.decode("ScKit-05c2068c7f760f8697d50494b1107d94", "ScKit-4165aa436ae4829d");
        boolean contains = prefs.contains(modePrefKey);
        String defaultMode = StringDecoder.decode("ScKit-36310eccbd6c47d5021fb98228ab06ad", "ScKit-4165aa436ae4829d");
        String defaultKey = StringDecoder.decode("ScKit-3aa6e9d841469b260fb62cb75ca06731", "ScKit-4165aa436ae4829d");
        String storeKey = StringDecoder.decode("ScKit-2dffdca45b5f252324733b3aa74c6a2b", "ScKit-96d5f67190581066");
        // The mode is copied from the preferences into the settings store and picks cachedKey;
        // with no stored mode the default mode and default key are used.
        if (contains) {
            ApiClient.getSettings().putString(storeKey, prefs.getString(modePrefKey, null));
            String mode = ApiClient.getSettings().getString(storeKey, defaultMode);
            int modeIndex = -1;
            if (mode.equals(StringDecoder.decode("ScKit-0725a3fe0f6b3f30200aea578cc2418c", "ScKit-96d5f67190581066"))) {
                modeIndex = 0;
            } else if (mode.equals(StringDecoder.decode("ScKit-047e3cf55768c93c53b68f456004542b", "ScKit-96d5f67190581066"))) {
                modeIndex = 1;
            } else if (mode.equals(StringDecoder.decode("ScKit-fa483b422b13f1a9ec09bfec821c1855", "ScKit-96d5f67190581066"))) {
                modeIndex = 2;
            } else if (mode.equals(defaultMode)) {
                modeIndex = 3;
            }
            // Mode 3 and an unknown mode both give the default key.
            switch (modeIndex) {
                case 0:
                    cachedKey = StringDecoder.decode("ScKit-b13817133c1ac940617f38d74c2b1ba9", "ScKit-96d5f67190581066");
                    break;
                case 1:
                    cachedKey = StringDecoder.decode("ScKit-6e53e1a9565ba2b8aa046664700a7da2", "ScKit-96d5f67190581066");
                    break;
                case 2:
                    cachedKey = StringDecoder.decode("ScKit-b41e6c83413f859434771a9042155f2c", "ScKit-96d5f67190581066");
                    break;
                case 3:
                    cachedKey = defaultKey;
                    break;
                default:
                    cachedKey = defaultKey;
                    break;
            }
        } else {
            ApiClient.getSettings().putString(storeKey, defaultMode);
            cachedKey = defaultKey;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backButton.getLayoutParams();
        // The back button is made square at 35 times densityScale; with a scale of 2 it is 70 by
        // 70 pixels.
        params.width = params.height = densityScale * 35;
        backButton.setLayoutParams(params);

        String exitSetting = prefs.getString(StringDecoder.decode("ScKit-e10b9ca7a19c7aafac85b400d74b1383", "ScKit-96d5f67190581066"), null);
        if (exitSetting.equals(StringDecoder.decode("ScKit-ad3d61b7ad0a716d1395acf6fc42ede9", "ScKit-96d5f67190581066")))
            backButton.setVisibility(View.GONE);

        // The number given to each listener tells it which button it serves.
        backButton.setOnClickListener(new ButtonClickListener(this, 0));

        backButton.setOnFocusChangeListener(new FocusListener(this, 0));
        submitButton.setOnClickListener(new ButtonClickListener(this, 1));
        secondaryButton.setOnClickListener(new ActivityClickListener(this, 9));

        loginButton.setOnClickListener(new ButtonClickListener(this, 2));
        loginButton.setOnFocusChangeListener(new FocusListener(this, 1));

        String languageKey = StringDecoder.decode("ScKit-7e88635ef53d0fc99220c4841a74fde1", "ScKit-f3e3ef48ef608ee3");
        if (prefs.contains(languageKey)) {
            selectedLanguage = prefs.getString(languageKey, null);
            Log.d(logTag, new StringBuilder(StringDecoder.decode("ScKit-e4420f047eea45123971fa8a86d72bc71fcf0de97dc43a17ca55884168763456",
                    "ScKit-f3e3ef48ef608ee3")).append(selectedLanguage).toString());
            // The secondary button is shown only when a language is stored, is not empty and
            // differs from referenceValue.
            if (!selectedLanguage.equals(referenceValue) && selectedLanguage.length() != 0) {
                secondaryButton.setVisibility(View.VISIBLE);
            } else {
                secondaryButton.setVisibility(View.GONE);
            }
        }

        Methods.deleteCachedFile();
        SharedPreferences.Editor editor = prefs.edit();

        String staleKey1 = StringDecoder.decode("ScKit-89602fcb8e163bd098ecee92ae4aa709625e2cce54fe87d116bde6a9b088389f", "ScKit-f3e3ef48ef608ee3");
        // Each stale key is removed only when present, and the removal is written at once with
        // commit.
        if (prefs.contains(staleKey1)) {
            editor.remove(staleKey1).commit();
        }

        String staleKey2 = StringDecoder.decode("ScKit-01b8ea6b73749c6dfeb56a25f105c95a", "ScKit-f3e3ef48ef608ee3");
        if (prefs.contains(staleKey2)) {
            editor.remove(staleKey2).commit();
        }

        // Sends a broadcast with this decoded action at startup.
        Intent closeDialog = new Intent(StringDecoder.decode("ScKit-c989d8f87f6614e58846992623e2b77a", "ScKit-f3e3ef48ef608ee3"));
        sendBroadcast(closeDialog);
        // Restores the saved account before the layout is set for the mode; both need the inputs
        // found above.
        loadSavedCredentials();
        updateViewState();

        // For this flavor the chooser opens unless a preference holds one value; when it holds
        // that value, another preference is written instead.
        if (flavor.equals(referenceValue)) {
            String prefValue = prefs.getString(StringDecoder.decode("ScKit-c6ee9c3364b803ce3aaff04168abf669", "ScKit-f3e3ef48ef608ee3"), null);
            if (!prefValue.equals(StringDecoder.decode("ScKit-7952146140b5d38cebfdeed6a33dcc46", "ScKit-f3e3ef48ef608ee3"))) {
                showOptionsDialog();
            } else {
                prefsEditor = prefs.edit();
                prefsEditor.putString(StringDecoder.decode("ScKit-2f29fbceb57907b9e8aaf9123d05cf072903d267eea7eba138a71939e2b1eeef",
                        "ScKit-662882aa0b252ff2"),
                        StringDecoder.decode("ScKit-fa873223e086b147df68ae5c0d788710", "ScKit-662882aa0b252ff2"));
                prefsEditor.apply();
                prefsEditor.commit();
            }
        }

        // The sign-in button is visible only when this preference has one value.
        if (prefs.getString(StringDecoder.decode("ScKit-6825d76bc19bb4b157dbca3bdef1eda2aa5106265cbdc23c4d84093e7a972369", "ScKit-662882aa0b252ff2"), null)
                .equals(StringDecoder.decode("ScKit-3fc6598f9578fcea2240a91dfa9aa031", "ScKit-662882aa0b252ff2"))) {
            loginButton.setVisibility(View.VISIBLE);
        } else {
            loginButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration of networkReceiver in onCreate.
        unregisterReceiver(networkReceiver);
        // The flag in the settings store is true from onResume until onStop or onDestroy.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-51ee55463dc7cc61a7dd732b3d2d0a007d502fbe67fa90e14247a833d27c9b25",
                "ScKit-662882aa0b252ff2"), false);
        BroadcastReceiver receiver = connectivityReceiver;
        // isRegistered keeps this call from unregistering a receiver that onResume never
        // registered.
        if (isRegistered)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Closes the two database helpers opened in onCreate. No callback may use accountStore or
        // storage after this.
        accountStore.close();
        storage.close();

    }

    @Override
    public final void onResume() {
        super.onResume();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-51ee55463dc7cc61a7dd732b3d2d0a007d502fbe67fa90e14247a833d27c9b25",
                "ScKit-662882aa0b252ff2"), true);
        usernameEdit.setFocusable(true);
        BroadcastReceiver receiver = connectivityReceiver;
        // The local receiver is registered once per instance, on the first onResume.
        if (!isRegistered) {
            isRegistered = true;
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                    new IntentFilter(StringDecoder.decode("ScKit-c017ac0a55570bd4434a9cc4e74e9c40", "ScKit-662882aa0b252ff2")));
        }

        // The preference holds a language code such as "en"; the default locale and the resources
        // are updated, so later getString calls use that language.
        Configuration configuration = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-6a356260565836c0241ec91e51a11682", "ScKit-662882aa0b252ff2"), null));
        Locale.setDefault(locale);
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears the flag set in onResume when the screen is no longer visible.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-51ee55463dc7cc61a7dd732b3d2d0a007d502fbe67fa90e14247a833d27c9b25",
                "ScKit-662882aa0b252ff2"), false);

    }

    @Override
    public final void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus) {
            // Full-screen mode is skipped only when the device is both a known model and a
            // television.
            if ((!Methods.isKnownModel()) || (!Methods.isTelevision(self))) {
                // From API 30 the insets controller hides the status and navigation bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsHelper.prepareWindow(getWindow());
                    if (getWindow().getInsetsController() != null) {
                        getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                        WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                    }
                } else {
                    // setSystemUiVisibility replaces the whole flag set, so the second call's
                    // flags are the ones that stay in effect.
                    getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_IMMERSIVE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
    }

    /**
     * Clears the saved accounts, syncs the mode from the preferences into the settings store,
     * starts the sign-in route for that mode and records deviceModel.
     */
    public final void attemptLogin(String deviceModel) {
        SharedPreferences.Editor editor = prefs.edit();
        String staleKey = StringDecoder.decode("ScKit-dd07166a35e6fa57a23d5f16ac6bc0528f01b4d0bbbc3879828126851102faf5", "ScKit-1032bdcebe70c7dc");
        if (prefs.contains(staleKey))
            editor.remove(staleKey).commit();

        editor.apply();
        editor.commit();
        // Saved accounts are cleared before the request, so a saved entry comes back only if a
        // success handler saves it again.
        accountStore.clearEntries();
        StringBuilder builder = new StringBuilder(StringDecoder.decode("ScKit-9562a8f9c00781b1a95f1102134fff3e9a28083d1886202ee225c8ca2f49e2b9",
                "ScKit-1032bdcebe70c7dc"));
        String modePrefKey = StringDecoder.decode("ScKit-7a09903fb7d2289833e6ef6a39e98dcc", "ScKit-1032bdcebe70c7dc");
        String logMessage = builder.append(prefs.getString(modePrefKey, null)).toString();
        String logTag = StringDecoder.decode("ScKit-9396afc21b0e841eeace01decaf1b4b2", "ScKit-1032bdcebe70c7dc");
        Log.d(logTag, logMessage);
        boolean contains = prefs.contains(modePrefKey);
        String modeStoreKey = StringDecoder.decode("ScKit-46c69867c257d23dc17e1f62c66f4e51", "ScKit-1032bdcebe70c7dc");
        // When the preferences hold no mode, the settings store keeps its current value, or the
        // decoded default if it has none.
        if (contains)
            ApiClient.getSettings().putString(modeStoreKey, prefs.getString(modePrefKey, null));
        String mode = ApiClient.getSettings().getString(modeStoreKey,
                StringDecoder.decode("ScKit-19f4706098a8735d25b06daf9734c0a3", "ScKit-1032bdcebe70c7dc"));
        int modeIndex = -1;
        if (mode.equals(StringDecoder.decode("ScKit-bd5ad7193d1ab800770f1af5e89b9993", "ScKit-1032bdcebe70c7dc"))) {
            modeIndex = 0;
        } else if (mode.equals(StringDecoder.decode("ScKit-1081cf496126bfde3bc3438d451cd6e3", "ScKit-1032bdcebe70c7dc"))) {
            modeIndex = 1;
        } else if (mode.equals(StringDecoder.decode("ScKit-64d8250f082fb92940146668953a1da0", "ScKit-1032bdcebe70c7dc"))) {
            modeIndex = 2;
        } else if (mode.equals(StringDecoder.decode("ScKit-19f4706098a8735d25b06daf9734c0a3", "ScKit-1032bdcebe70c7dc"))) {
            modeIndex = 3;
        }
        switch (modeIndex) {
            case 0:
                // Modes 0 and 1 start an AuthTask, built with one or with two arguments.
                new AuthTask(this).execute(new Void[0]);
                break;
            case 1:
                new AuthTask(this, null).execute(new Void[0]);
                break;
            // Mode 2 reuses a saved encrypted token through sendAuthRequest when one exists;
            // otherwise it posts to a token endpoint, and saveToken later stores the token and
            // calls sendAuthRequest.
            case 2: {
                Log.d(logTag, StringDecoder.decode("ScKit-d310f2136e2bdf0572f796a253c162c3c8eda69a1e1053ebfa4b337c2e7aec7f",
                        "ScKit-1032bdcebe70c7dc"));
                String tokenKey = StringDecoder.decode("ScKit-eaf3a666d5a806d1f762a1bebb3710d9", "ScKit-1032bdcebe70c7dc");
                if (prefs.contains(tokenKey)) {
                    String token = Encrypt.decrypt(prefs.getString(tokenKey, null));
                    Log.d(logTag, StringDecoder.decode("ScKit-d310f2136e2bdf0572f796a253c162c39a7aea92566c614527b56ae63f1071d309a22867ac2928a379b8837c9a618063358b508127521ae3eefcee8d069f2f0a7cc3017bd24307e9b1948e7d55ca0888",
                            "ScKit-1032bdcebe70c7dc"));
                    sendAuthRequest(token);
                    break;
                }
                Log.d(logTag, StringDecoder.decode("ScKit-d310f2136e2bdf0572f796a253c162c39a7aea92566c614527b56ae63f1071d3d71fd3c62347febf87716b865d1a664b24074e71de399f6ad9a437197166a5f427843d9cd590f727fd15269d4d281f90",
                        "ScKit-1032bdcebe70c7dc"));
                final String authUrl = StringUtils.join(new StringBuilder(), serverUrl,
                        StringDecoder.decode("ScKit-5427b495f7857f27b10008c63d7472b39474fc4f7a711f02a2ba7f18ab6745c7e26e397c372d35fc82b49a3daa446128",
                        "ScKit-1032bdcebe70c7dc"));
                try {
                    // The body's single value is the username field, a decoded separator and this
                    // device's Settings.Secure value.
                    String androidId = Settings.Secure.getString(self.getContentResolver(),
                            StringDecoder.decode("ScKit-6d926e68ce27e80779aadf63e9b81b9b", "ScKit-1032bdcebe70c7dc"));
                    HashMap<String, String> body = new HashMap<>();
                    body.put(StringDecoder.decode("ScKit-de8c522c325be0aaccdafd950024cdd4", "ScKit-1032bdcebe70c7dc"),
                            username + StringDecoder.decode("ScKit-1eb027615c0aec600414782a2b7cce6d", "ScKit-dfbc2156f5903ad5") + androidId);
                    // The POST uses the username and password fields and a tag string; the reply
                    // comes back through the listener callbacks with that tag.
                    new BasicAuthRequest(Request.Method.POST, this, this, StringDecoder.decode("ScKit-e5aa6c756050757f95460a4041d4be6b", "ScKit-dfbc2156f5903ad5"),
                            authUrl, new JSONObject(body), username, password);
                    break;
                } catch (Exception e) {
                    Log.d(logTag, StringDecoder.decode("ScKit-44e006b58947185db22a0b8e3dcb735c410b8aa050a941f6759849c6e75aa634d46997d8785fbcccc0c2260e4cf2af1a0a7c7987c79e8813475dc28a9c3a0b05d7fee06f100f223f65d8e9ae3345d469",
                            "ScKit-dfbc2156f5903ad5"));
                    // Mode 2 ends with break on every path, so it never falls through to
                    // performLogin.
                    break;
                }
            }
            // Mode 3 and an unknown mode both use the URL-based sign-in.
            case 3:
                performLogin();
                break;
            default:
                performLogin();
                break;
        }
        // deviceModel goes to both the shared store and the preferences whichever branch ran above.
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-7b5f526e6c9643aaea84873e1bbf991e", "ScKit-dfbc2156f5903ad5"), deviceModel);
        editor.putString(StringDecoder.decode("ScKit-ed37b9fc6406e8c07c796c80f4ea059c", "ScKit-dfbc2156f5903ad5"), deviceModel);
        editor.apply();
        editor.commit();
    }

    /**
     * Makes one of the three markers fully opaque to match the mode in the settings store; an
     * unknown mode leaves them unchanged. It then refreshes the layout for that mode.
     */
    public final void updateIndicators() {
        SettingsStore store = ApiClient.getSettings();
        String modeKey = StringDecoder.decode("ScKit-499ee74aa62f32064f3d5bba9b81b3d1", "ScKit-dfbc2156f5903ad5");
        String defaultMode = StringDecoder.decode("ScKit-65745401b819cd4d822b4463f153107c", "ScKit-dfbc2156f5903ad5");
        String mode = store.getString(modeKey, defaultMode);
        if (mode.equals(StringDecoder.decode("ScKit-1fe1665f75ebe9442328c5abd8e9f8af", "ScKit-dfbc2156f5903ad5"))) {
            // These views are assigned only in showOptionsDialog, which must have run before this
            // method.
            imageLeft.setAlpha(0.0F);
            imageCenter.setAlpha(1.0F);
            imageRight.setAlpha(0.0F);
        } else if (mode.equals(StringDecoder.decode("ScKit-1407d96fc710929914d98da69b8d7bb2", "ScKit-dfbc2156f5903ad5"))) {
            imageLeft.setAlpha(0.0F);
            imageCenter.setAlpha(0.0F);
            imageRight.setAlpha(1.0F);
        } else if (mode.equals(defaultMode)) {
            imageLeft.setAlpha(1.0F);
            imageCenter.setAlpha(0.0F);
            imageRight.setAlpha(0.0F);
        }
        updateViewState();
    }

}
