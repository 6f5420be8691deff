/*
 * Runs a category menu screen. onCreate picks one of several layouts from a stored setting, finds
 * the menu buttons and sizes them from the screen height. It also wires numbered click and focus
 * listeners and copies many SharedPreferences values into the ApiClient settings store, then may
 * start update checks and a content load. onResume then calls updateButtonVisibility, which
 * decides from stored preferences which buttons, welcome text and banner ad appear, unless a
 * runtime permission is still missing on API 23 to 32. The prefs and editor fields are shared by
 * the methods and must be set in onCreate before anything reads them, while screen metrics go into
 * static fields; the system receiver is paired between onCreate and onDestroy, and the local
 * receiver and a settings flag between onResume and onPause.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;
import insets.WindowInsetsHelper;
import compat.ImageDefaults;
import androidx.core.app.ActivityCompat;

import listeners.ClickListener;
import handlers.NetworkReceiver;
import dialogs.DialogButtonListener;
import handlers.FocusListener;
import listeners.ItemLoadTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;

import callbacks.MovieResponseListener;

import ads.AdPlacement;

import jobs.UpdateScheduler;

import settings.SettingsStore;

import text.StringUtils;

import api.ApiClient;

import tasks.InitTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import updates.UpdateManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AppHelpers;
import com.google.android.gms.internal.measurement.p1_2;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.fastogt.updatecontent.OTRUpdateContents;
import com.galdano.seven.services.OTRServices;
import com.galdano.seven.updatecontents.EZServerUpdateContents;
import com.galdano.seven.updatecontents.M3UUpdateContents;
import com.galdano.seven.updatecontents.XCUpdateContents;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.OTRApp;
import com.galdano.seven.util.UpdateResultListener;

import theme.DarkModeChecker;

import request.FileFilterConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Serves both as the screen and as the callback target for update results and movie responses, so
 * reportResult, reportSuccess, onError and onResponse run when other components call back with
 * this instance.
 */
public class CategoriesActivity extends Activity implements UpdateResultListener, MovieResponseListener {
    /**
     * Filled in onCreate from getRealMetrics; density is densityDpi divided by 160 in integer
     * math. Being static, the values outlive this instance and are overwritten by each onCreate.
     */
    public static int screenWidth, realHeight, realWidth, density;
    /**
     * Set in onCreate from the application context; its encrypted form is written to prefs there
     * on every creation.
     */
    public static String packageName;
    /**
     * Base for every button size computed in onCreate; for example a height of 1080 gives
     * buttonSizeBase 83.
     */
    public static int screenHeight;
    public static String THEME = StringDecoder.decode("ScKit-bcba4959adcef4355ace90cd65ef1c13",
            "ScKit-c0a52a00df0601c5");
    public static boolean isInitialized;
    /**
     * Holds, as a decimal string, the size in kilobytes of the first drawable after PNG
     * compression; assigned once in the static initializer.
     */
    public static final String cat_tv;
    /**
     * Same measure as cat_tv for the second drawable, also assigned once in the static
     * initializer.
     */
    public static final String cat_vod;
    /**
     * Alias of this; methods that need a Context either pass it directly or copy it into a local
     * first.
     */
    public final CategoriesActivity context = this;
    /**
     * Assigned by findViewById in onCreate; updateButtonVisibility and onResume dereference them,
     * so those must run after onCreate has set the content view.
     */
    public ImageButton recordButton, tvButton, radioButton,
            vodButton, searchButton, catchupButton, seriesButton, playlistButton, settingsButton, exitButton, infoButton, reminderButton, guideButton,
            favoritesButton, lockButton, profileButton, themeButton, sportButton;
    public ImageView logoImage, backgroundImage;
    public TextView welcomeText, statusText, timeText;
    public FrameLayout bannerContainer;
    /**
     * Assigned in onCreate from the private preferences file named by Config.BUNDLE_ID; until then
     * any read through it throws NullPointerException.
     */
    public SharedPreferences prefs;
    /**
     * Reassigned from prefs.edit() before each batch of writes, so each write path works on a
     * fresh editor instead of one left over from another method.
     */
    public SharedPreferences.Editor editor;
    /**
     * Created lazily by updateButtonVisibility when the banner preference matches; pauseAdView and
     * onResume check it for null before calling pause or resume.
     */
    public AdView adView;
    /**
     * Built in onCreate before AppHelpers.entryForSetting receives it as the store to look in.
     */
    public BackupDatabase accountStore;
    /**
     * Built in onCreate and loaded as the very last step there.
     */
    public ChannelAdapter contentStore;
    /**
     * Unregistered in onDestroy with the system, matching its registration in onCreate.
     */
    public NetworkReceiver receiver;
    public FrameLayout adContainer;
    /**
     * Stays null unless onCreate takes the branch where the source setting does not match the
     * default update address; its name, username, baseUrl and password are then copied into the
     * settings store.
     */
    public AdPlacement adConfig;
    /**
     * Pixel sizes computed in onCreate from screenHeight; the layout branch decides which of them
     * are equal. They are zero until onCreate reaches that point.
     */
    public int buttonSizeBase = 0, textSize = 0, largeButtonSize = 0, mainButtonSize = 0, mainButtonHeight = 0,
            largeButtonHeight = 0, smallButtonSize = 0, smallButtonHeight = 0, sideButtonSize = 0, sideButtonHeight = 0;
    /**
     * Built in onCreate with a fixed pattern; currentDate then holds the formatted creation time.
     */
    public SimpleDateFormat dateFormat;
    /**
     * activeSubscription ends up holding the raw stored expiry value, its formatted date, or the
     * un_limited string, depending on the path updateButtonVisibility takes.
     */
    public String currentDate, activeSubscription = "", pendingValue = "";
    public boolean isPlaying = false;
    public JSONArray categoryList;
    /**
     * This instance (mode 0) is registered with LocalBroadcastManager in onResume. The receiver
     * field (mode 1) is a separate instance registered with the system in onCreate.
     */
    public final NetworkReceiver connectivityReceiver = new NetworkReceiver(this, 0);
    public ArrayList pendingItems = new ArrayList<>();
    public ArrayList loadedItems = new ArrayList<>();

    static {
        // Runs once when the class is first loaded; OTRApp.instance must already be set then, or
        // the resource lookups below throw and the class fails to initialize.
        StringDecoder.decode("ScKit-33204e3d2b11a1d13b343731f74f7ae5",
                "ScKit-c0a52a00df0601c5");
        isInitialized = false;
        SharedPreferences preferences = Methods.preferences;
        // Sizes in KB of the two category drawables once compressed as PNG.
        Bitmap bitmap = BitmapFactory.decodeResource(OTRApp.instance.getResources(), 2131232181);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // PNG is lossless, so the quality of 100 does not change the output; the byte count
        // depends only on the bitmap decoded from the resource.
        bitmap.compress(format, 100, stream);
        // Integer division rounds down, so a 2047-byte PNG gives "1" and anything under 1024 bytes
        // gives "0".
        cat_tv = String.valueOf(stream.toByteArray().length / 1024);
        Bitmap vodBitmap = BitmapFactory.decodeResource(OTRApp.instance.getResources(), 2131232183);
        ByteArrayOutputStream vodStream = new ByteArrayOutputStream();
        vodBitmap.compress(format, 100, vodStream);
        cat_vod = String.valueOf(vodStream.toByteArray().length / 1024);
    }

    public CategoriesActivity() {
        new ArrayList<>();
    }

    /**
     * Looks up the JobScheduler and scans its pending jobs for id 123, the same id cancelJob
     * removes. With no pending jobs the loop does nothing and the result is false.
     */
    public static boolean isJobPending(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(StringDecoder.decode("ScKit-324f825072faeda84129a413b9f28895",
                "ScKit-c0a52a00df0601c5"));
        for (JobInfo jobInfo : scheduler.getAllPendingJobs()) {
            if (jobInfo.getId() == 123) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies one string from the private preferences file into the settings store under a
     * different key, and only when the key exists, so the null default of getString is never what
     * gets copied.
     */
    public static void restoreSavedValue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        String key = StringDecoder.decode("ScKit-e46afc3102a8f0c722c3d867a6dea932",
                "ScKit-c0a52a00df0601c5");

        if (prefs.contains(key)) {
            SettingsStore store = ApiClient.getSettings();
            String savedValue = prefs.getString(key, null);

            store.putString(StringDecoder.decode("ScKit-9049c73e3f989e0ae7d46f677c527b68",
                    "ScKit-c0a52a00df0601c5"), savedValue);
        }
    }

    /**
     * Removes job 123 from the same scheduler service that isJobPending reads.
     */
    public static void cancelJob(Activity activity) {
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(StringDecoder.decode("ScKit-324f825072faeda84129a413b9f28895",
                "ScKit-c0a52a00df0601c5"));
        scheduler.cancel(123);
    }

    /**
     * Decides whether to schedule a content update. Nothing happens when a settings integer is
     * nonzero; scheduling happens at once when no last-update date is stored, and otherwise only
     * when more than 12 hours have passed. onResume runs it on a new thread, so it touches only
     * preferences, the log and the scheduler, never a view.
     */
    public final void checkUpdateInterval() {
        String hoursLabel = StringDecoder.decode("ScKit-efd2610d5f1bed50cc3e40b8953c88b5f9f5447973f78aa76386f547665f902c",
                "ScKit-c0a52a00df0601c5");
        String logTag = StringDecoder.decode("ScKit-9e64d952f9dc5d95fe13c21f1470193e",
                "ScKit-a0d02ff815eb37cc");
        Log.d(logTag, StringDecoder.decode("ScKit-6274ff419295f6649bb2bd11d24d1962924e37cafec538d0a07393ada953d9b949b64c92723849629d84f63cb7493f15f1ed346f54b2113f61aca79441ca370f",
                "ScKit-a0d02ff815eb37cc"));

         if (ApiClient.getSettings().getInt(StringDecoder.decode("ScKit-a0383e2b71c65c05f0ab67a27ea997cc5ca93b8814792d301deb154e84269f54",
                 "ScKit-a0d02ff815eb37cc")) != 0) {
             return;
         }

         String updateKey = StringDecoder.decode("ScKit-87c6776ceee8df3f260c840b433e7cee",
                 "ScKit-a0d02ff815eb37cc");
         boolean contains = prefs.contains(updateKey);
         String scheduleMessage = StringDecoder.decode("ScKit-9b3ca245cad05a4897343dc81cffd93a56e8c7ff81c132d4c5c3ba9cc1f7313f62b97fc00a3ff835211b643b05ddb1cc",
                 "ScKit-a0d02ff815eb37cc");

         // A missing date schedules the job but writes no date, so the next call that also finds
         // no date schedules again.
         if (!contains) {
             Log.d(logTag, scheduleMessage);
             UpdateScheduler.schedule(context);
         } else {
            try {
                // Formatting now and parsing it back gives a Date at the same precision as the
                // stored one, since both values pass through this one pattern.
                DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-6cd81bf01327bc23f66801c5455b384385de5bc9a59983507f7e550a9105ac09",
                        "ScKit-a0d02ff815eb37cc"));
                String currentDate = dateFormat.format(new Date());
                Date now = dateFormat.parse(currentDate);
                // The stored value must parse with the same pattern; if it does not, the
                // ParseException is swallowed and nothing is scheduled or logged.
                Date lastSavedDate = dateFormat.parse(prefs.getString(updateKey, null));
                // Hours come from Methods.getHoursBetween; if it returns 13 for the stored time
                // and now, the test below passes, while a result of exactly 12 does not.
                int intervalHours = Methods.getHoursBetween(lastSavedDate, now);
                Log.d(logTag, hoursLabel + String.valueOf(intervalHours));

                if (Methods.getHoursBetween(lastSavedDate, now) > 12) {
                    Log.d(logTag, scheduleMessage);
                    SharedPreferences.Editor editor = prefs.edit();

                    // The new date is stored before scheduling, so the next 12-hour window counts
                    // from this run. apply queues the write and commit then writes it
                    // synchronously.
                    editor.putString(updateKey, currentDate);
                    editor.apply();
                    editor.commit();
                    UpdateScheduler.schedule(context);
                } else {
                    Log.d(logTag, StringDecoder.decode("ScKit-9b3ca245cad05a4897343dc81cffd93a549153d41428b965988cf6e4d5b8364f2630ba6f483ae7773090d24de33a9f41e1a336cd30f5f09978d4951013590044e96fb2a3470502059f67daa8e2d61e03c4b74cf8aa45936cb495e57dacb145bc",
                            "ScKit-a0d02ff815eb37cc"));
                }
            } catch (ParseException ignored) {
            }
        }
    }

    /**
     * Only the data string is logged; statusCode and messageType have no effect on anything.
     */
    @Override
    public final void onError(int statusCode, String data, String messageType) {
        String tag = StringDecoder.decode("ScKit-9e64d952f9dc5d95fe13c21f1470193e",
                "ScKit-a0d02ff815eb37cc");
        Log.d(tag, data);
    }

    /**
     * Shows a one-button dialog with msg. AppHelpers.findDialogView is given the dialog window, a
     * background drawable in a decoded color, the dialog, the inflated view and the id
     * messageText, and its result is used as the message TextView. The OK button gets
     * DialogButtonListener mode 0, while onBackPressed uses modes 1 and 2 of the same listener
     * class. updateButtonVisibility calls this for the expiry warning.
     */
    public final void showMessageDialog(String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.message_box, null);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        TextView textView = (TextView) AppHelpers.findDialogView(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-b1f2d5fcb4d55edf27429c11c5f02477",
                        "ScKit-a0d02ff815eb37cc"))), dialog, view, R.id.messageText);

        textView.setText(msg);
        Button dismissBtn = view.findViewById(R.id.yesButton);

        dismissBtn.setText(context.getString(R.string.xml_ok));
        dismissBtn.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        dialog.show();
    }

    /**
     * Stores a fixed decoded value under one preference key when message equals a decoded
     * constant; any other message only logs. Here message is compared, while reportSuccess
     * compares its messageType against the same constant, and both write the same key, so
     * whichever callback runs last decides the stored value.
     */
    @Override
    public final void reportResult(final int requestCode, final String messageType, String message) {
        String TAG = StringDecoder.decode("ScKit-9e64d952f9dc5d95fe13c21f1470193e",
                "ScKit-a0d02ff815eb37cc");
        Log.d(TAG, StringDecoder.decode("ScKit-9b3ca245cad05a4897343dc81cffd93accb9c0a1286b07af7795663b6fb69fd542cd7d441cd1e51bf543c9a8601c41c2",
                "ScKit-a0d02ff815eb37cc"));

        if (message.equals(StringDecoder.decode("ScKit-27a8670c8a1fb4fb1c9ff9d3080075b8",
                "ScKit-a0d02ff815eb37cc"))) {
            // A failure during the write is caught and logged, leaving the previously stored value
            // in place.
            try {
                String savedType = StringDecoder.decode("ScKit-a5a3e73950398f61890cab5cc408daef",
                        "ScKit-a0d02ff815eb37cc");

                editor = prefs.edit();
                editor.putString(StringDecoder.decode("ScKit-b8d506f255eb1c4e769bfbc0da6db5a4",
                        "ScKit-a0d02ff815eb37cc"), savedType);
                editor.apply();
                editor.commit();
            } catch (Exception e) {
                Log.d(TAG, StringDecoder.decode("ScKit-5d1bccfac32602ea2d0bd88e1439250abb0707b1ee2a90e10b1dddd021c8cb4f",
                        "ScKit-a0d02ff815eb37cc"));
            }
        }
    }

    /**
     * On the matching messageType, parses message as a JSON object and stores one of its string
     * fields under the key reportResult also writes. A body that is not JSON or lacks the field
     * throws inside the try, which logs and leaves the stored value as it was.
     */
    @Override
    public final void reportSuccess(String message, String messageType) {
        if (messageType.equals(StringDecoder.decode("ScKit-27a8670c8a1fb4fb1c9ff9d3080075b8",
                "ScKit-a0d02ff815eb37cc"))) {
            try {
                JSONObject obj = new JSONObject(message);
                String typeFromServer = obj.getString(StringDecoder.decode("ScKit-d8b100f0a0b148ff373246596e9c8a6f",
                        "ScKit-a0d02ff815eb37cc"));
                editor = prefs.edit();
                editor.putString(StringDecoder.decode("ScKit-b8d506f255eb1c4e769bfbc0da6db5a4",
                        "ScKit-a0d02ff815eb37cc"), typeFromServer);
                editor.apply();
                editor.commit();
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-9e64d952f9dc5d95fe13c21f1470193e",
                        "ScKit-a0d02ff815eb37cc"),
                        StringDecoder.decode("ScKit-5d1bccfac32602ea2d0bd88e1439250abb0707b1ee2a90e10b1dddd021c8cb4f",
                        "ScKit-a0d02ff815eb37cc"));
            }
        }
    }

    /**
     * Sets which menu buttons, welcome text and banner are visible, and mirrors several
     * preferences into the settings store; onResume calls it on each resume once any needed
     * permission is granted. The blocks run in order and later blocks set the same buttons again,
     * so for each button the last block that touches it decides. Many preference keys below must
     * exist, since their getString results are dereferenced directly and a missing key throws
     * NullPointerException.
     */
    public final void updateButtonVisibility() {
        final CategoriesActivity context = this.context;

        if (!Methods.isAppLabel(context, gan())) {
        }

        String typeKey = StringDecoder.decode("ScKit-a2636ab8013ea3ddf41be8b3bced9b0f",
                "ScKit-9bf7c4e9c74087e3");
        String defaultType = StringDecoder.decode("ScKit-989b29e4cea31a98ffec37d5054b7acd",
                "ScKit-9bf7c4e9c74087e3");
        String LAYOUT_KEY = StringDecoder.decode("ScKit-d8fbc86a37d5b6a923a721cc469c15be",
                "ScKit-9bf7c4e9c74087e3");

        // First layout check, in the same call shape as onCreate's layout selection: a settings
        // key, its default and a candidate value. This branch shows tv, vod, catchup, settings,
        // exit and info; the next shows only settings, exit, info and playlist. Both hide the
        // logo.
        if (StringUtils.matches(typeKey, defaultType, LAYOUT_KEY)) {
             tvButton.setVisibility(View.VISIBLE);
             recordButton.setVisibility(View.GONE);
             vodButton.setVisibility(View.VISIBLE);
             catchupButton.setVisibility(View.VISIBLE);
             seriesButton.setVisibility(View.GONE);
             radioButton.setVisibility(View.GONE);
             settingsButton.setVisibility(View.VISIBLE);
             exitButton.setVisibility(View.VISIBLE);
             infoButton.setVisibility(View.VISIBLE);
             playlistButton.setVisibility(View.GONE);
             logoImage.setVisibility(View.GONE);
         } else if (StringUtils.matches(typeKey, defaultType, StringDecoder.decode("ScKit-c5baaab35bd2f34475c456fbddc1c1b2",
                 "ScKit-9bf7c4e9c74087e3"))) {
              tvButton.setVisibility(View.GONE);
              recordButton.setVisibility(View.GONE);
              vodButton.setVisibility(View.GONE);
              catchupButton.setVisibility(View.GONE);
              seriesButton.setVisibility(View.GONE);
              radioButton.setVisibility(View.GONE);
              settingsButton.setVisibility(View.VISIBLE);
              exitButton.setVisibility(View.VISIBLE);
              infoButton.setVisibility(View.VISIBLE);
              playlistButton.setVisibility(View.VISIBLE);
              logoImage.setVisibility(View.GONE);
         }

        String FIRST_ACTIVITY_KEY = StringDecoder.decode("ScKit-fb61ec823b56545c463fe3c34a9e6627",
                "ScKit-9bf7c4e9c74087e3");
        boolean prefsSubscription = prefs.contains(FIRST_ACTIVITY_KEY);
        String storeKey = StringDecoder.decode("ScKit-f3233082151f4467e7ed8ade61e95be7588e9bb75b25a5b38b87ec628ea3bac4",
                "ScKit-9bf7c4e9c74087e3");

        // Copies a flag into the settings store under storeKey. When the first key exists the
        // stored value becomes either enabledValue or a second decoded value; otherwise another
        // preference is copied, which is null if that key is absent too.
        if (prefsSubscription) {
            String sub = prefs.getString(FIRST_ACTIVITY_KEY, null);
            String enabledValue = StringDecoder.decode("ScKit-39eb6339293298e2d98cc2c4ddd14cc6",
                    "ScKit-bd6f9891314ace96");
             if (sub.equals(enabledValue)) {
                ApiClient.getSettings().putString(storeKey, enabledValue);
            } else {
                ApiClient.getSettings().putString(storeKey, StringDecoder.decode("ScKit-546af9e5f2873cff0f3472c0fb5cb897",
                        "ScKit-bd6f9891314ace96"));
            }
        } else {
            String sub = prefs.getString(StringDecoder.decode("ScKit-c92f6fe9dbb36ac53f3aebadc898e364",
                    "ScKit-bd6f9891314ace96"), null);

            ApiClient.getSettings().putString(storeKey, sub);
        }

        final String ACTIVITY_KEY = StringDecoder.decode("ScKit-2095247f2a36ceb83200645ee3ab20f9",
                "ScKit-bd6f9891314ace96");
        if (prefs.contains(ACTIVITY_KEY)) {
            prefs.getString(ACTIVITY_KEY, null);
        }

        String variant = Config.variant;
        String currentSubscription = StringDecoder.decode("ScKit-9729288ed71ab0eca64df08327e494ca",
                "ScKit-bd6f9891314ace96");
        // currentSubscription is compared three times in this method: with Config.variant here,
        // with a stored preference before the welcome text, and with the banner preference near
        // the end.
        boolean isFullVariant = variant.equals(currentSubscription);
        String EXPIRY_KEY = StringDecoder.decode("ScKit-f5299c497ef21605d432d23ef2d7ff86",
                "ScKit-bd6f9891314ace96");

        // In the full-variant case every media button is shown and playlist is hidden, overriding
        // the first block; logo and welcome visibility are left as they were.
        if (isFullVariant) {
            tvButton.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.VISIBLE);
            vodButton.setVisibility(View.VISIBLE);
            catchupButton.setVisibility(View.VISIBLE);
            seriesButton.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.VISIBLE);
            settingsButton.setVisibility(View.VISIBLE);
            exitButton.setVisibility(View.VISIBLE);
            infoButton.setVisibility(View.VISIBLE);
            playlistButton.setVisibility(View.GONE);
            // The raw expiry preference is taken as is, so activeSubscription is null here when
            // the key is absent.
            activeSubscription = prefs.getString(EXPIRY_KEY, null);
        } else {

            final String SIDE_BUTTON_TEXT = StringDecoder.decode("ScKit-68a1006330ccf6ae39ad7e227feb164e2dd857bf4ce3ca301c0044b20cc2bde3",
                    "ScKit-34410439b225b615");

            // SIDE_BUTTON_TEXT must be stored, because getString returns null for a missing key
            // and equals on it throws. Its value picks one of five branches below; a value
            // matching none leaves the buttons as the earlier blocks set them.
            final boolean isModerateSubscription = prefs.getString(SIDE_BUTTON_TEXT, null)
                    .equals(StringDecoder.decode("ScKit-3fab2dadbbca0641c4d62e1384fb950f",
                    "ScKit-34410439b225b615"));

            final String INFO_KEY = StringDecoder.decode("ScKit-dd8edc4bfc0bf30277aa2758cb54cabc",
                    "ScKit-34410439b225b615");
            final String EXIT_KEY = StringDecoder.decode("ScKit-8a6b721f7fc33b0b7a0c8f43f56603a3",
                    "ScKit-34410439b225b615");
            final String SETTINGS_KEY = StringDecoder.decode("ScKit-ca164b2634c1fad8bcc61aa5afe040b3",
                    "ScKit-34410439b225b615");
            final String hiddenValue = StringDecoder.decode("ScKit-68a8de561d59b89eb13815253f22f88f",
                    "ScKit-34410439b225b615");
            final String MESSAGE_EMPTY = StringDecoder.decode("ScKit-c97b69d43cf9d71fe1438ef783e12738",
                    "ScKit-e61b9062226002bf");

            // Each of the five branches has the same structure with its own keys for the six media
            // buttons: a button is hidden when its key holds MESSAGE_EMPTY and shown otherwise.
            // Settings, exit and info use the three shared keys and are hidden when they hold
            // hiddenValue. Every key read in the chosen branch must exist.
            if (isModerateSubscription) {
                if (prefs.getString(StringDecoder.decode("ScKit-028a17734e6dab67a7e24d39b61887a6",
                        "ScKit-e61b9062226002bf"), null).equals(MESSAGE_EMPTY)) {
                    tvButton.setVisibility(View.GONE);
                } else {
                    tvButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-57fa1c30ec1c0c63b5876e12be51fbac",
                        "ScKit-e61b9062226002bf"), null).equals(MESSAGE_EMPTY)) {
                    recordButton.setVisibility(View.GONE);
                } else {
                    recordButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-79b4fdc625b21c1f7275f8399084a945",
                        "ScKit-e61b9062226002bf"), null).equals(MESSAGE_EMPTY)) {
                    vodButton.setVisibility(View.GONE);
                } else {
                    vodButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-69b420e7158edb567b87f7c966b7a06d",
                        "ScKit-e61b9062226002bf"), null).equals(MESSAGE_EMPTY)) {
                    catchupButton.setVisibility(View.GONE);
                } else {
                    catchupButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-6e5d2605a5ad4c621dec3ba0833e7f6c",
                        "ScKit-c617be9836fef2e2"), null).equals(MESSAGE_EMPTY)) {
                    seriesButton.setVisibility(View.GONE);
                } else {
                    seriesButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-3eea017941beb6624e43287a215facae",
                        "ScKit-c617be9836fef2e2"), null).equals(MESSAGE_EMPTY)) {
                    radioButton.setVisibility(View.GONE);
                } else {
                    radioButton.setVisibility(View.VISIBLE);
                }
                // The three shared keys are read identically in all five branches, so settings,
                // exit and info visibility does not depend on which branch is chosen.
                if (prefs.getString(SETTINGS_KEY, null).equals(hiddenValue)) {
                    settingsButton.setVisibility(View.GONE);
                } else {
                    settingsButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(EXIT_KEY, null).equals(hiddenValue)) {
                    exitButton.setVisibility(View.GONE);
                } else {
                    exitButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(INFO_KEY, null).equals(hiddenValue)) {
                    infoButton.setVisibility(View.GONE);
                } else {
                    infoButton.setVisibility(View.VISIBLE);
                }
            } else if (prefs.getString(SIDE_BUTTON_TEXT, null)
                    .equals(StringDecoder.decode("ScKit-2b7c58b2644a4eaa97e8eecd50ab6a2a",
                    "ScKit-c617be9836fef2e2"))) {
                // Second SIDE_BUTTON_TEXT value, with the same rules as the first and a different
                // set of media keys.
                if (prefs.getString(StringDecoder.decode("ScKit-baaba8049c0c73b20c291006704ab140",
                        "ScKit-c617be9836fef2e2"), null).equals(MESSAGE_EMPTY)) {
                    tvButton.setVisibility(View.GONE);
                } else {
                    tvButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-1099d6078a0a470df07e5aa650bd72ca",
                        "ScKit-6b62cd489dc3692a"), null).equals(MESSAGE_EMPTY)) {
                    recordButton.setVisibility(View.GONE);
                } else {
                    recordButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-e18d462add89120e37d60d8793ab41f8",
                        "ScKit-6b62cd489dc3692a"), null).equals(MESSAGE_EMPTY)) {
                    vodButton.setVisibility(View.GONE);
                } else {
                    vodButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-aa0f3dd8add54ae3045be8cc8fddbb20",
                        "ScKit-6b62cd489dc3692a"), null).equals(MESSAGE_EMPTY)) {
                    catchupButton.setVisibility(View.GONE);
                } else {
                    catchupButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-14923f3f28d7eb10497815fa0370b729",
                        "ScKit-6b62cd489dc3692a"), null).equals(MESSAGE_EMPTY)) {
                    seriesButton.setVisibility(View.GONE);
                } else {
                    seriesButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-67a30e1b56383b41e2b81b5d5f559d9f",
                        "ScKit-222e7f872908f551"), null).equals(MESSAGE_EMPTY)) {
                    radioButton.setVisibility(View.GONE);
                } else {
                    radioButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(SETTINGS_KEY, null).equals(hiddenValue)) {
                    settingsButton.setVisibility(View.GONE);
                } else {
                    settingsButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(EXIT_KEY, null).equals(hiddenValue)) {
                    exitButton.setVisibility(View.GONE);
                } else {
                    exitButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(INFO_KEY, null).equals(hiddenValue)) {
                    infoButton.setVisibility(View.GONE);
                } else {
                    infoButton.setVisibility(View.VISIBLE);
                }
            } else if (prefs.getString(SIDE_BUTTON_TEXT, null)
                    .equals(StringDecoder.decode("ScKit-49e37c0978264795914a5b25f3928f6a",
                    "ScKit-222e7f872908f551"))) {
                // Third SIDE_BUTTON_TEXT value, again the same rules with its own media keys.
                if (prefs.getString(StringDecoder.decode("ScKit-2486cca229ddebdc9d8a1c98624c584a",
                        "ScKit-222e7f872908f551"), null).equals(MESSAGE_EMPTY)) {
                    tvButton.setVisibility(View.GONE);
                } else {
                    tvButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-68391d393578a249325170051c0eea52",
                        "ScKit-222e7f872908f551"), null).equals(MESSAGE_EMPTY)) {
                    recordButton.setVisibility(View.GONE);
                } else {
                    recordButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-49edb728360d29108b37f65f132a8046",
                        "ScKit-6752716977cf246e"), null).equals(MESSAGE_EMPTY)) {
                    vodButton.setVisibility(View.GONE);
                } else {
                    vodButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-8efcd99e1aa3f12b0a839a5c61874c3c",
                        "ScKit-6752716977cf246e"), null).equals(MESSAGE_EMPTY)) {
                    catchupButton.setVisibility(View.GONE);
                } else {
                    catchupButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-fc1e174beb131a834da6ae20f8513e26",
                        "ScKit-6752716977cf246e"), null).equals(MESSAGE_EMPTY)) {
                    seriesButton.setVisibility(View.GONE);
                } else {
                    seriesButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-9bcd9603c912c83004f12525d647e453",
                        "ScKit-959c80dffc8ff575"), null).equals(MESSAGE_EMPTY)) {
                    radioButton.setVisibility(View.GONE);
                } else {
                    radioButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(SETTINGS_KEY, null).equals(hiddenValue)) {
                    settingsButton.setVisibility(View.GONE);
                } else {
                    settingsButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(EXIT_KEY, null).equals(hiddenValue)) {
                    exitButton.setVisibility(View.GONE);
                } else {
                    exitButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(INFO_KEY, null).equals(hiddenValue)) {
                    infoButton.setVisibility(View.GONE);
                } else {
                    infoButton.setVisibility(View.VISIBLE);
                }
            } else if (prefs.getString(SIDE_BUTTON_TEXT, null)
                    .equals(StringDecoder.decode("ScKit-dff4f6de892b2088de253074d3d3a54e",
                    "ScKit-959c80dffc8ff575"))) {
                // Fourth SIDE_BUTTON_TEXT value, again the same rules with its own media keys.
                if (prefs.getString(StringDecoder.decode("ScKit-92b5bdc65c21805e8cb0c1d460458c78",
                        "ScKit-959c80dffc8ff575"), null).equals(MESSAGE_EMPTY)) {
                    tvButton.setVisibility(View.GONE);
                } else {
                    tvButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-c5004fd9c9d14ae05881139700e421e1",
                        "ScKit-d2063f230c56fb9c"), null).equals(MESSAGE_EMPTY)) {
                    recordButton.setVisibility(View.GONE);
                } else {
                    recordButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-37e23c01abf438f1b6042560a0f0f793",
                        "ScKit-d2063f230c56fb9c"), null).equals(MESSAGE_EMPTY)) {
                    vodButton.setVisibility(View.GONE);
                } else {
                    vodButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-21f93d6e1def178807800c8a7949530a",
                        "ScKit-d2063f230c56fb9c"), null).equals(MESSAGE_EMPTY)) {
                    catchupButton.setVisibility(View.GONE);
                } else {
                    catchupButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-645f40109aee0aeeebad4768df72b75c",
                        "ScKit-d2063f230c56fb9c"), null).equals(MESSAGE_EMPTY)) {
                    seriesButton.setVisibility(View.GONE);
                } else {
                    seriesButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-d1515db2f6142abbe1f77d8733dfbe35",
                        "ScKit-b98740dec3b8611f"), null).equals(MESSAGE_EMPTY)) {
                    radioButton.setVisibility(View.GONE);
                } else {
                    radioButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(SETTINGS_KEY, null).equals(hiddenValue)) {
                    settingsButton.setVisibility(View.GONE);
                } else {
                    settingsButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(EXIT_KEY, null).equals(hiddenValue)) {
                    exitButton.setVisibility(View.GONE);
                } else {
                    exitButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(INFO_KEY, null).equals(hiddenValue)) {
                    infoButton.setVisibility(View.GONE);
                } else {
                    infoButton.setVisibility(View.VISIBLE);
                }
            } else if (prefs.getString(SIDE_BUTTON_TEXT, null)
                    .equals(StringDecoder.decode("ScKit-471d9b1c2828d8716e13d475b78bab74",
                    "ScKit-b98740dec3b8611f"))) {
                // Fifth SIDE_BUTTON_TEXT value. playlistButton is set by none of the five
                // branches, so it keeps the visibility from the first block.
                if (prefs.getString(StringDecoder.decode("ScKit-5293ad5f11ab78dc758c791cd0b7f0b0",
                        "ScKit-7f29d4599c57c5ad"), null).equals(MESSAGE_EMPTY)) {
                    tvButton.setVisibility(View.GONE);
                } else {
                    tvButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-0a4826d25001c2c5d37ab11a87dcd6b1",
                        "ScKit-7f29d4599c57c5ad"), null).equals(MESSAGE_EMPTY)) {
                    recordButton.setVisibility(View.GONE);
                } else {
                    recordButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-ae7f1c262e98c7d32a0669492fc267d4",
                        "ScKit-7f29d4599c57c5ad"), null).equals(MESSAGE_EMPTY)) {
                    vodButton.setVisibility(View.GONE);
                } else {
                    vodButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-515d51e15affa9e9d53d32a3e5c0550f",
                        "ScKit-7c746250175768cc"), null).equals(MESSAGE_EMPTY)) {
                    catchupButton.setVisibility(View.GONE);
                } else {
                    catchupButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-fc7020c7c4b62ce341e123503701ac4c",
                        "ScKit-7c746250175768cc"), null).equals(MESSAGE_EMPTY)) {
                    seriesButton.setVisibility(View.GONE);
                } else {
                    seriesButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(StringDecoder.decode("ScKit-f017bf8a72ce224550397c2fa334ffa0",
                        "ScKit-7c746250175768cc"), null).equals(MESSAGE_EMPTY)) {
                    radioButton.setVisibility(View.GONE);
                } else {
                    radioButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(SETTINGS_KEY, null).equals(hiddenValue)) {
                    settingsButton.setVisibility(View.GONE);
                } else {
                    settingsButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(EXIT_KEY, null).equals(hiddenValue)) {
                    exitButton.setVisibility(View.GONE);
                } else {
                    exitButton.setVisibility(View.VISIBLE);
                }
                if (prefs.getString(INFO_KEY, null).equals(hiddenValue)) {
                    infoButton.setVisibility(View.GONE);
                } else {
                    infoButton.setVisibility(View.VISIBLE);
                }
            }

            // Expiry text, reached only in the non-full-variant case and when this matches call
            // with defaultType as the candidate succeeds. The expiry preference must exist. A
            // value equal to the decoded sentinel, or an empty one, gives the un_limited string;
            // anything else is turned into display text by Methods.formatUnixMillis.
            if (StringUtils.matches(typeKey, defaultType, defaultType)) {
                if (!(activeSubscription = prefs.getString(EXPIRY_KEY, null))
                        .equals(StringDecoder.decode("ScKit-cc2f12112d2e5b26f25044be9d6566e1",
                        "ScKit-6c84bcfb1d9ddd2b")) && !activeSubscription.isEmpty() && !activeSubscription.equals("")) {
                    activeSubscription = Methods.formatUnixMillis(prefs.getString(EXPIRY_KEY, null));

                    // If a further preference equals currentSubscription, the welcome text shows
                    // the welcome_guest string, a decoded separator and the formatted date. When
                    // Methods.isRecentDate accepts the raw stored value, a warning dialog repeats
                    // the date; otherwise the welcome text is hidden.
                    if (prefs.getString(StringDecoder.decode("ScKit-b6b1295f6987d5377604d88f84180932",
                            "ScKit-9578eb2e9ea7cf5c"), null).equals(currentSubscription)) {
                        welcomeText.setText(getString(R.string.welcome_guest)
                                + StringDecoder.decode("ScKit-6ff78f7e3cb3298d002c3ec6f9b44d50",
                                "ScKit-9578eb2e9ea7cf5c") + activeSubscription);

                        if (Methods.isRecentDate(prefs.getString(EXPIRY_KEY, null))) {
                            showMessageDialog(getString(R.string.your_account_will_exprie) + activeSubscription);
                        }
                    } else {
                        welcomeText.setVisibility(View.GONE);
                    }
                } else {
                    // A sentinel or empty expiry replaces activeSubscription with the localized
                    // un_limited text, and the welcome text is not changed on this path.
                    activeSubscription = getString(R.string.un_limited);
                }
            }
        }

        // Runs on every call with this layout, so each resume starts a new ItemLoadTask, always
        // with a null second argument.
        if (StringUtils.matches(typeKey, defaultType, LAYOUT_KEY)) {
            welcomeText.setVisibility(View.VISIBLE);
             new ItemLoadTask(this, null).execute();
        }

        // The banner branch builds the AdView the first time it runs and keeps it after that, and
        // that is the one pauseAdView and onResume act on.
        if (prefs.getString(StringDecoder.decode("ScKit-24919535304025195c390b44ff1dfbca",
                "ScKit-e76a7d6a6dabaab0"), null).equals(currentSubscription)) {
            Log.d(StringDecoder.decode("ScKit-c643b2bf2c37c2c3501e88721c326727",
                    "ScKit-e76a7d6a6dabaab0"),
                    StringDecoder.decode("ScKit-449d2b6820ad88dfe5343e9308d500aeecf843625c3ffdba3ce5b8bd337e7790",
                    "ScKit-e76a7d6a6dabaab0"));
            bannerContainer.setVisibility(View.VISIBLE);
            // updateButtonVisibility runs on each resume, so without this null check every resume
            // would add another AdView to bannerContainer and send another ad request.
            if (adView == null) {
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // Size and ad unit id are set before loadAd, as AdView needs both before a request;
            // the unit id comes from the banner_ad_home_screen string.
            adView.setAdUnitId(context.getString(R.string.banner_ad_home_screen));
            bannerContainer.addView(adView);
            AdRequest.Builder requestBuilder = new AdRequest.Builder(4);

            AdRequest adRequest = new AdRequest(requestBuilder);
            adView.loadAd(adRequest);
            }
        }
        // If tvButton was hidden above it cannot take focus, and the request returns false with no
        // effect.
        tvButton.requestFocus();
    }

    /**
     * Logs the response as text; String.valueOf writes "null" for a null response, and type is not
     * used.
     */
    @Override
    public final void onResponse(JSONObject response, String type) {
        String responseText = String.valueOf(response);
        Log.d(StringDecoder.decode("ScKit-74bee3c0d015de3ff4a4c831facdf7ee",
                "ScKit-914b3ded422cf7de"), responseText);
    }

    /**
     * Pauses the banner only when a decoded preference holds a decoded value and the AdView
     * exists. onPause and onStop both call it, so a stop right after a pause pauses it again.
     */
    public final void pauseAdView() {
        String bannerKey = StringDecoder.decode("ScKit-4be097beb9d490dbc35c496bee48b782",
                "ScKit-914b3ded422cf7de");
        if (prefs.contains(bannerKey) && prefs.getString(bannerKey, null)
                .equals(StringDecoder.decode("ScKit-b0a776ce9765bab77f69a27f8b124ccb",
                "ScKit-914b3ded422cf7de"))) {
            if (adView != null) {
                adView.pause();
            }
        }
    }

    /**
     * Undoes onResume: pauses the banner, unregisters the local receiver onResume registered, and
     * sets back to false the settings flag onResume sets to true, so that flag is true only
     * between a resume and the next pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        pauseAdView();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);

        SettingsStore store = ApiClient.getSettings();
        store.putBoolean(StringDecoder.decode("ScKit-f22b3c9c769aab3e5bfcdd4c9076d2eeacfa3a48921c02994441d7dee642f12e",
                "ScKit-274246c1876b3aef"), false);
    }

    /**
     * Resumes the banner, sets the resume flag, refreshes button visibility, applies the stored
     * locale, registers the local receiver and then either checks the update interval or opens the
     * update screen. It runs after onCreate and on each return to the screen, so each step here is
     * repeated many times in one activity life.
     */
    @Override
    public final void onResume() {
        super.onResume();

        String bannerKey = StringDecoder.decode("ScKit-f6f4a9716113644aaed3049cfa0d561c",
                "ScKit-274246c1876b3aef");
        if (prefs.contains(bannerKey) && prefs.getString(bannerKey, null)
                .equals(StringDecoder.decode("ScKit-8e17ae4f6eaba43b72ae108848f4aaa7",
                "ScKit-274246c1876b3aef"))) {
            if (adView != null) {
                // Resume is gated by a preference check like the one in pauseAdView, and a null
                // adView means the banner was never built.
                adView.resume();
            }
        }

        SettingsStore store = ApiClient.getSettings();
        store.putBoolean(StringDecoder.decode("ScKit-f22b3c9c769aab3e5bfcdd4c9076d2eeacfa3a48921c02994441d7dee642f12e",
                "ScKit-274246c1876b3aef"), true);
        int sdk = Build.VERSION.SDK_INT;

        // On API 33 and up, and below API 23, visibility is refreshed at once. From API 23 to 32
        // it waits for Methods.hasRequiredPermission; on a resume without it, a request with code
        // 2 is made and the main buttons keep the state they had, GONE after onCreate.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            updateButtonVisibility();
        } else if (sdk >= Build.VERSION_CODES.M) {
            if (Methods.hasRequiredPermission(this)) {
                updateButtonVisibility();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{StringDecoder.decode("ScKit-43b4c992016c094e2978345d613cce5c47a9a84282433e6afbed85a25d94b45d58dc5674d6da3137a28bff3f20b37061",
                        "ScKit-274246c1876b3aef")}, 2);
            }
        } else {
            updateButtonVisibility();
        }

        // Unlike onCreate, both themes set an icon here, so the icon follows the current dark-mode
        // state on each resume.
        if (DarkModeChecker.isEnabled()) {
            lockButton.setBackgroundResource(R.drawable.ic_sun2);
        } else {
            lockButton.setBackgroundResource(R.drawable.ic_moon);
        }

        Context ctx = this.context;
        Methods.startServiceIfNotRunning(ctx, OTRServices.class);
        Configuration config = getBaseContext().getResources().getConfiguration();

        // The language preference must exist, since new Locale throws NullPointerException for a
        // null language. The locale becomes the JVM default and is pushed into the base context's
        // resources, so strings loaded afterwards follow it.
        Locale locale = new Locale(prefs.getString(StringDecoder.decode("ScKit-abec1dda641e8dda0b2cd01a8a8be4bb",
                "ScKit-274246c1876b3aef"), null));
        Locale.setDefault(locale);
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        BroadcastReceiver receiver = connectivityReceiver;

        // Outside onReceive there is no current broadcast and isOrderedBroadcast returns false, so
        // this registration runs on each resume; onPause unregisters it.
        if (!receiver.isOrderedBroadcast()) {
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver,
                    new IntentFilter(StringDecoder.decode("ScKit-7b25174389096fae3e39898d1880028184951f086fa889379f8495c10b9a5c0f472468af7c4a46f84a5ffdab7362d640",
                    "ScKit-de7d3bad58f3f3dc")));
        }

        final String lowerCaseKey = StringDecoder.decode("ScKit-a9ebbd58629372677dfcaf6183ae1b8f",
                "ScKit-de7d3bad58f3f3dc");

        // Copies a preference into the settings store in lower case; for example "EN" is stored as
        // "en". An absent key leaves the settings entry untouched.
        if (prefs.contains(lowerCaseKey)) {
            SettingsStore settings = ApiClient.getSettings();
            String lowerCaseValue = prefs.getString(lowerCaseKey, null).toLowerCase();
            settings.putString(StringDecoder.decode("ScKit-27c108e6d92dd5a6f2536fda70e24679348c83cdcaee12cfef13149da98efea8",
                    "ScKit-de7d3bad58f3f3dc"), lowerCaseValue);
        }

        // With the decoded key present, the interval check runs on a new thread on every resume;
        // without it, openUpdateScreen runs here on the main thread and may start an update
        // activity.
        if (prefs.contains(StringDecoder.decode("ScKit-df3714c6381890342e23f93f8f3bade1ab15ce3c1b438e5e39102e08526b3b9c",
                "ScKit-de7d3bad58f3f3dc"))) {
            new Thread(this::checkUpdateInterval).start();
        } else {
            openUpdateScreen();
        }

        if (!AN().equals(ctx.getString(R.string.setting_content))) {
        }
    }

    /**
     * Picks the update activity for the configured source. It copies the source preference into
     * the settings store under NEXT_KEY, puts 0 into a settings integer, then compares NEXT_KEY's
     * value with four choices. A value equal to defaultString selects XCUpdateContents after
     * saving time-zone settings; three matches calls select EZServerUpdateContents,
     * M3UUpdateContents and OTRUpdateContents; anything else starts nothing.
     */
    public final void openUpdateScreen() {
        final String source = StringDecoder.decode("ScKit-674261287f56bc01256bcac6fcbdb4bc",
                "ScKit-914b3ded422cf7de");
        boolean contains = prefs.contains(source);
        String NEXT_KEY = StringDecoder.decode("ScKit-843647482c609973fedf085981f38c73",
                "ScKit-914b3ded422cf7de");
        if (contains) {
            ApiClient.getSettings().putString(NEXT_KEY, prefs.getString(source, null));
        }
        // putInt here takes the value first and the decoded key second.
        ApiClient.getSettings().putInt(0,
                StringDecoder.decode("ScKit-f90b0e906275dea33e2a96be602e29097fd7ff91f0c5be1ac4a5f67d981c81d1",
                "ScKit-914b3ded422cf7de"));
        SettingsStore s = ApiClient.getSettings();
        String defaultString = StringDecoder.decode("ScKit-841c73de33afdd4b5b7594ce64e1b593",
                "ScKit-914b3ded422cf7de");

        // getString is given defaultString as its fallback, and the result is compared against
        // that same string, so this first branch also covers the fallback case.
        if (s.getString(NEXT_KEY, defaultString).equals(defaultString)) {
            Methods.saveTimeZoneSettings(context,
                    StringDecoder.decode("ScKit-235efee3cc60156c478541543f811fa4",
                    "ScKit-914b3ded422cf7de"));
            Intent intent = new Intent(this, XCUpdateContents.class);
            startActivity(intent);
        } else if (StringUtils.matches(NEXT_KEY, defaultString,
                StringDecoder.decode("ScKit-150fbade246c2e3c4156cb180f3bfd9f",
                "ScKit-914b3ded422cf7de"))) {
            Intent intent = new Intent(this, EZServerUpdateContents.class);
            startActivity(intent);
        } else if (StringUtils.matches(NEXT_KEY, defaultString,
                StringDecoder.decode("ScKit-dc6e7b8852290dfae8331d62f1a66fdf",
                "ScKit-914b3ded422cf7de"))) {
            Intent intent = new Intent(this, M3UUpdateContents.class);
            startActivity(intent);
        } else if (StringUtils.matches(NEXT_KEY, defaultString,
                StringDecoder.decode("ScKit-e25e3207d08d85d0a101170c997b490c",
                "ScKit-914b3ded422cf7de"))) {
            Intent intent = new Intent(this, OTRUpdateContents.class);
            startActivity(intent);
        }
    }

    /**
     * Writes one preference under a fixed decoded key. A null value removes the key, since
     * SharedPreferences.Editor treats putString with null as remove; onCreate passes null when
     * initValueKey is not stored.
     */
    public final void saveValue(String value) {
        editor = prefs.edit();
        editor.putString(StringDecoder.decode("ScKit-7eace258ab3cba82a3fc25f89969a26e",
                "ScKit-914b3ded422cf7de"), value);
        editor.apply();
        editor.commit();
    }

    /**
     * Replaces the default back action: super is not called, so back does not finish the activity
     * here. It shows a yes/no dialog whose buttons get DialogButtonListener modes 1 and 2, and
     * what each answer does is decided by that listener with those modes.
     */
    @Override
    public final void onBackPressed() {
        final CategoriesActivity context = this.context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.message_quite_box, null);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        TextView textView = (TextView) AppHelpers.findDialogView(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-fbef53a610d099ab9a06caf2f81946ad",
                        "ScKit-e2073ba1da679c5b"))), dialog, view, R.id.messageText);

        // The message is set from a raw resource id rather than an R.string constant.
        textView.setText(2132017223);

        Button yesBtn = view.findViewById(R.id.yesButton);
        yesBtn.setText(context.getString(R.string.xml_yes));

        yesBtn.setOnClickListener(new DialogButtonListener(this, dialog, 1));

        Button noBtn = view.findViewById(R.id.noButton);
        noBtn.setText(context.getString(R.string.xml_no));
        noBtn.setOnClickListener(new DialogButtonListener(this, dialog, 2));

        dialog.show();
    }

    /**
     * Steps run in a required order: prefs is assigned before any pref read, accountStore exists
     * before AppHelpers.entryForSetting receives it, and views are found before their layout params change.
     */
    @Override
    public final void onCreate(Bundle savedInstanceStateBundle) {
        // These keys are decoded up front but read much later in onCreate, after prefs has been
        // assigned.
        String moviesDirKey = StringDecoder.decode("ScKit-16190c2a8e9bfc9744cd85087c576e6c",
                "ScKit-e2073ba1da679c5b");
        String startKey = StringDecoder.decode("ScKit-400a1aaedcc8e0142edd02e238c6493c",
                "ScKit-e2073ba1da679c5b");
        String savedValueKey = StringDecoder.decode("ScKit-7150075f136e4a918bac83f826b84c4b2f215f72d400fa6400288d53ad5a0129",
                "ScKit-e2073ba1da679c5b");
        String themeValue = StringDecoder.decode("ScKit-32420eff7dcbc43d7841b53b1050d22f",
                "ScKit-8177a96eb1c3a465");

        super.onCreate(savedInstanceStateBundle);

        // Keep text at a fixed scale regardless of the system font size.
        Configuration config = getResources().getConfiguration();
        config.fontScale = 1.0f;

        DisplayMetrics metrics = new DisplayMetrics();
        int sdkVersion = Build.VERSION.SDK_INT;

        // On API 30 and up the activity's display gives the real metrics; below it getMetrics is
        // called and then overwritten by getRealMetrics, so both paths end with the full display
        // size.
        if (sdkVersion >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        // With fontScale at 1.0, scaledDensity equals density, for example 3.0 at 480 dpi, so sp
        // units resolve exactly like dp.
        metrics.scaledDensity =
                config.fontScale * metrics.density;

        getBaseContext().getResources().updateConfiguration(config, metrics);

        SettingsStore store = ApiClient.getSettings();
        String layoutKey = StringDecoder.decode("ScKit-85c4e3121b154909c2cd78d7c019d692",
                "ScKit-8177a96eb1c3a465");
        String defaultLayout = StringDecoder.decode("ScKit-0a9cfe594ed7c62755fb9d2e32127c56",
                "ScKit-8177a96eb1c3a465");

        // When the stored layout name equals its default, layout three is used; the chain below
        // picks four, main, five, six or two, and falls back to three for an unknown value. The
        // sizing branches further down test layoutMain and layoutTwo with the same call, so a new
        // layout value must be handled in both places.
        boolean isDefaultLayout = store.getString(layoutKey, defaultLayout).equals(defaultLayout);

        String layoutTwo = StringDecoder.decode("ScKit-676e45c7a95008c4f9e153d48b60e19e",
                "ScKit-8177a96eb1c3a465");
        String layoutMain = StringDecoder.decode("ScKit-2671bde80f822116b5f961fd7a2e6f15",
                "ScKit-5cc79d4d0e9a2844");
        String layoutSix = StringDecoder.decode("ScKit-d92f78716b4894a33b5ffb69ab8f0620",
                "ScKit-5cc79d4d0e9a2844");
        String layoutFive = StringDecoder.decode("ScKit-91eacd7664ad57fe99a4c2417823b7be",
                "ScKit-5cc79d4d0e9a2844");

        int layoutRes;

        if (isDefaultLayout) {

            layoutRes = R.layout.activity_categories_three;

        } else if (StringUtils.matches(layoutKey, defaultLayout,
                StringDecoder.decode("ScKit-bf9c7462bff75d62ca3dfe133e8d37a4",
                "ScKit-5cc79d4d0e9a2844"))) {

            layoutRes = R.layout.activity_categories_four;

        } else if (StringUtils.matches(layoutKey, defaultLayout, layoutMain)) {

            layoutRes = R.layout.activity_categories;

        } else if (StringUtils.matches(layoutKey, defaultLayout, layoutFive)) {

            layoutRes = R.layout.activity_categories_five;

        } else if (StringUtils.matches(layoutKey, defaultLayout, layoutSix)) {

            layoutRes = R.layout.activity_categories_six;

        } else if (StringUtils.matches(layoutKey, defaultLayout, layoutTwo)) {

            layoutRes = R.layout.activity_categories_two;

        } else {

            layoutRes = R.layout.activity_categories_three;
        }

        // The content view must be set before any findViewById below, which would otherwise return
        // null.
        setContentView(layoutRes);

        // On API 28 and up the window's cutout mode is set through DisplayCutoutHelper on a copy
        // of the attributes, which are then applied back.
        if (sdkVersion >= Build.VERSION_CODES.P) {

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(lp);
            getWindow().setAttributes(lp);

        }

        // This receiver lives until onDestroy. API 33 and up route registration through
        // ImageDefaults.registerReceiver with the same arguments instead of calling
        // registerReceiver directly.
        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-8184749bc0f01c40d5c40ea57bc93409",
                "ScKit-e5276084aee9a274"));
        NetworkReceiver networkReceiver = new NetworkReceiver(this, 1);
        receiver = networkReceiver;

        CategoriesActivity activity = this.context;

        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            ImageDefaults.registerReceiver(activity, networkReceiver, filter);
        } else {
            registerReceiver(networkReceiver, filter);
        }

        // First preference access in onCreate; everything above only reads the settings store,
        // resources and display.
        this.prefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        packageName = getApplicationContext().getPackageName();

        editor = prefs.edit();

        // The package name is stored encrypted by Encrypt.encrypt under a decoded key each time
        // the screen is created.
        String encrypted = Encrypt.encrypt(packageName);

        editor.putString(StringDecoder.decode("ScKit-79c0cb2ab9f99017fdee6e4663e3a253",
                "ScKit-e5276084aee9a274"), encrypted);
        editor.apply();
        editor.commit();

        // accountStore must exist before it is passed to AppHelpers.entryForSetting below.
        accountStore = new BackupDatabase(activity, 0);
        // ConfigLoader is built with mode 1 here and with mode 0 after contentStore; neither
        // object is kept in a field.
        new ConfigLoader(activity, 1);

        String accountPrefKey = StringDecoder.decode("ScKit-95f04fe5fd05917853fe6179d4443ca4",
                "ScKit-e5276084aee9a274");
        boolean hasAccountKey = prefs.contains(accountPrefKey);
        String accountStoreKey = StringDecoder.decode("ScKit-92ad2243ab388e01b31855fd8c8ea847",
                "ScKit-e5276084aee9a274");

        // Copies the account preference into the settings store; the same accountStoreKey is later
        // passed to AppHelpers.entryForSetting together with accountStore.
        if (hasAccountKey) {
            ApiClient.getSettings().putString(accountStoreKey, this.prefs.getString(accountPrefKey, null));
        }

        contentStore = new ChannelAdapter(activity);

        new ConfigLoader(activity, 0);

        logoImage = findViewById(R.id.logo_imageView);
        logoImage.setVisibility(View.GONE);

        bannerContainer = findViewById(R.id.bgLayout);
        bannerContainer.setVisibility(View.GONE);

        final int GONE = View.GONE;

        searchButton = findViewById(R.id.searchImageButton);
        recordButton = findViewById(R.id.archiveImageButton);

        tvButton = findViewById(R.id.vlcImageButton);
        vodButton = findViewById(R.id.vodButton);

        catchupButton = findViewById(R.id.catchupImageButton);
        seriesButton = findViewById(R.id.seriesButton);

        radioButton = findViewById(R.id.radioImageButton);
        settingsButton = findViewById(R.id.settingsButton);

        exitButton = findViewById(R.id.exitImageButton);
        infoButton = findViewById(R.id.infoImageButton);

        favoritesButton = findViewById(R.id.favoriteImageButton);
        guideButton = findViewById(R.id.guideImageButton);

        reminderButton = findViewById(R.id.reminderImageButton);
        lockButton = findViewById(R.id.lockImageButton);

        profileButton = findViewById(R.id.profileImageButton);
        sportButton = findViewById(R.id.sportImageButton);

        themeButton = findViewById(R.id.themeButton);

        playlistButton = findViewById(R.id.playlistButton);
        // Hides the main buttons until updateButtonVisibility runs in onResume. Search, favorites,
        // guide, reminder, lock, profile, sport and theme keep their layout visibility apart from
        // the preference checks below.
        recordButton.setVisibility(GONE);
        tvButton.setVisibility(GONE);

        vodButton.setVisibility(GONE);
        catchupButton.setVisibility(GONE);
        seriesButton.setVisibility(GONE);
        radioButton.setVisibility(GONE);
        settingsButton.setVisibility(GONE);
        exitButton.setVisibility(GONE);
        infoButton.setVisibility(GONE);
        playlistButton.setVisibility(GONE);

        welcomeText = findViewById(R.id.welcomeTextView);
        statusText = findViewById(R.id.statusTextView);

        timeText = findViewById(R.id.timeTextView);
        adContainer = findViewById(R.id.adViewContainer);

        String presetKey = StringDecoder.decode("ScKit-1af08c7dcbb93f5068a78b76f936d5c2",
                "ScKit-6e43f65fa7ea1b6c");

        // Copies the preset only when it equals the decoded preset value; when present, the key
        // must hold a string.
        if (prefs.contains(presetKey)) {
            String presetSetting = this.prefs.getString(presetKey, null);
            String presetValue = StringDecoder.decode("ScKit-3ce27857c2ebc0c1b6beffb81a415bc3",
                    "ScKit-6e43f65fa7ea1b6c");
            if (presetSetting.equals(presetValue)) {
                ApiClient.getSettings().putString(StringDecoder.decode("ScKit-00a37ac6c7e98e237a3861d0f1f2129f",
                        "ScKit-b3877a47bada18a2"), presetValue);
            }
        }

        String profileKey = StringDecoder.decode("ScKit-65278e5233d9225cc7f2f26d63a73284",
                "ScKit-b3877a47bada18a2");
        boolean hasProfileKey = prefs.contains(profileKey);
        String hiddenValue = StringDecoder.decode("ScKit-47664581b53b2bdc9a18a1a8df1dd784",
                "ScKit-b3877a47bada18a2");

        // Each optional button below is hidden when its preference exists and holds hiddenValue; a
        // missing key leaves the button as the layout defines it.
        if (hasProfileKey && this.prefs.getString(profileKey, null).equals(hiddenValue)) {
            profileButton.setVisibility(GONE);
        }

        String favoritesKey = StringDecoder.decode("ScKit-eb74db375eea1bc69d594429ebec3058",
                "ScKit-b3877a47bada18a2");
        if (prefs.contains(favoritesKey) && this.prefs.getString(favoritesKey, null).equals(hiddenValue)) {
            favoritesButton.setVisibility(GONE);
        }

        String updateCheckKey = StringDecoder.decode("ScKit-dbd9d6f88f79b99423d7c33ff00fe46c",
                "ScKit-dc909b9f56bcded3");
        String favoritesSwitchKey = StringDecoder.decode("ScKit-6898dd30d1f82c50f6db47b41faf2b83",
                "ScKit-dc909b9f56bcded3");
        boolean hasFavoritesSwitch = prefs.contains(favoritesSwitchKey);
        String enabledValue = StringDecoder.decode("ScKit-9bd7adb9f636deebaacd8434daa2dbef",
                "ScKit-dc909b9f56bcded3");
        // Favorites can be hidden either by favoritesKey holding hiddenValue or by this key holding
        // enabledValue.
        if (hasFavoritesSwitch && this.prefs.getString(favoritesSwitchKey, null).equals(enabledValue)) {
            favoritesButton.setVisibility(GONE);
        }

        String lockKey = StringDecoder.decode("ScKit-5c15683aa2505084d76a668bf80ead16",
                "ScKit-dc909b9f56bcded3");
        if (prefs.contains(lockKey) && this.prefs.getString(lockKey, null).equals(hiddenValue)) {
            lockButton.setVisibility(GONE);
        }

        String guideKey = StringDecoder.decode("ScKit-f058e8faa8d56e79c7a33bdf4fbc1d91",
                "ScKit-22d05c13c2e0f08d");
        if (prefs.contains(guideKey) && this.prefs.getString(guideKey, null).equals(hiddenValue)) {
            guideButton.setVisibility(GONE);
        }

        String reminderKey = StringDecoder.decode("ScKit-238698f33ae63da964e127ab74e78d20",
                "ScKit-22d05c13c2e0f08d");
        if (prefs.contains(reminderKey) && this.prefs.getString(reminderKey, null).equals(hiddenValue)) {
            reminderButton.setVisibility(GONE);
        }

        final String sourceKey = StringDecoder.decode("ScKit-f6befdc1ae784bd018c250b28232f67d",
                "ScKit-22d05c13c2e0f08d");
        final String defaultSource = StringDecoder.decode("ScKit-05b278749c10420e89539ad833bfe806",
                "ScKit-22d05c13c2e0f08d");
        final String defaultUpdateUrl = StringDecoder.decode("ScKit-b3caa5e509c9bfd76e8c9cda95587631",
                "ScKit-86ab9b050d9b9d3d");

        // adConfig is assigned only inside this branch. The update check further down repeats this
        // same matches test and reads adConfig.baseUrl only when the test fails, so both tests must
        // change together or adConfig is null there.
        if (!StringUtils.matches(sourceKey, defaultSource, defaultUpdateUrl)) {
            // Looks up an AdPlacement for accountStoreKey in accountStore and copies its name,
            // username, baseUrl and password into the settings store. The username is then passed
            // through Encrypt.decrypt and compared against stored signatures below.
            adConfig = AppHelpers.entryForSetting(accountStoreKey,
                    StringDecoder.decode("ScKit-82ac7a09c6e434d9fb4aee1720046f7d",
                    "ScKit-86ab9b050d9b9d3d"), accountStore);
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-0e1ad8a4c140a97ad59cf2fbf47fef57",
                    "ScKit-86ab9b050d9b9d3d"), adConfig.name);
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-dcefe70071da9882ef75a9d9876d436ecd2e7b3a396a1873ee23da3a5ed8e1f0",
                    "ScKit-86ab9b050d9b9d3d"), adConfig.username);
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-e37ff7039f9a9ed9ec818ad9e926138c31ef5d2300c53a29b2fa55d06821a80f",
                    "ScKit-f546a5444fe061b2"), adConfig.baseUrl);
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-e4a7a7e361d126ee7545ad4063d353b9731b1a9e588b22ec5076f10a8788d8ee",
                    "ScKit-f546a5444fe061b2"), adConfig.password);

            String decryptedSignature = Encrypt.decrypt(adConfig.username);
            editor = this.prefs.edit();

            String accessKey = StringDecoder.decode("ScKey-a32x17a51568u704111974u55rl62l436q3i27849xt0be4253ao44906t17s2c5",
                    "ScKit-f546a5444fe061b2");
            // Without a stored access level, defaultAccess is written. With one, the five tests
            // below run in order, and the first whose stored signature equals decryptedSignature
            // and whose adConfig.id contains that branch's decoded text sets the level. If none
            // matches, the stored level stays as it was. Each signature key read must exist, since
            // its getString result is dereferenced.
            boolean hasAccess = prefs.contains(accessKey);
            String defaultAccess = StringDecoder.decode("ScKit-d5993572cd1034a77e998d29da82c168",
                    "ScKit-f546a5444fe061b2");

            // Pick the access level whose stored signature and feature list both match.
            if (hasAccess) {
                if (this.prefs.getString(StringDecoder.decode("ScKit-430801086a86d37dbf8296c52150ac9a",
                        "ScKit-3fecc88ab7b879b0"), null).equals(decryptedSignature)
                        && adConfig.id.contains(StringDecoder.decode("ScKit-21d86b6eceaaea6a9d210015305198ca",
                        "ScKit-3fecc88ab7b879b0"))) {
                    editor.putString(accessKey, defaultAccess);
                } else if (this.prefs.getString(StringDecoder.decode("ScKit-3a14b5ce897602eca43b5084010a5457",
                        "ScKit-3fecc88ab7b879b0"), null).equals(decryptedSignature)
                        && adConfig.id.contains(StringDecoder.decode("ScKit-fe9395952f756db3207c2331b19bb7c7",
                        "ScKit-3fecc88ab7b879b0"))) {
                    editor.putString(accessKey,
                            StringDecoder.decode("ScKit-4ae4eb26341b9b94413c38081970d2ba",
                            "ScKit-e4710aab1350927a"));
                } else if (this.prefs.getString(StringDecoder.decode("ScKit-766aaae4bc412ad905ac6687cd281c2b",
                        "ScKit-e4710aab1350927a"), null).equals(decryptedSignature)
                        && adConfig.id.contains(StringDecoder.decode("ScKit-e4b8b8a1881b49a223a76c4aadf48db1",
                        "ScKit-e4710aab1350927a"))) {
                    editor.putString(accessKey,
                            StringDecoder.decode("ScKit-37919ca6f3c35fdd653e0374f27b817e",
                            "ScKit-e4710aab1350927a"));
                } else if (this.prefs.getString(StringDecoder.decode("ScKit-5fb5cd88e29373e1bca02e8a23ec4d8d",
                        "ScKit-b51f030272f7ddff"), null).equals(decryptedSignature)
                        && adConfig.id.contains(StringDecoder.decode("ScKit-9aa79a95aade2b95d5716444d38a46aa",
                        "ScKit-b51f030272f7ddff"))) {
                    editor.putString(accessKey,
                            StringDecoder.decode("ScKit-d639b4c2408030a678b1f2b61b7a0243",
                            "ScKit-b51f030272f7ddff"));
                } else if (this.prefs.getString(StringDecoder.decode("ScKit-dddf71020a0a73c42ffb6827b1f3a417",
                        "ScKit-b51f030272f7ddff"), null).equals(decryptedSignature)
                        && adConfig.id.contains(StringDecoder.decode("ScKit-9bd76103bdb9eff6f82cd7c1467da4e5",
                        "ScKit-b849ba095cbd70ad"))) {
                    editor.putString(accessKey,
                            StringDecoder.decode("ScKit-4253cfbbc9eddcb966b53455e5703b2e",
                            "ScKit-b849ba095cbd70ad"));
                }
            } else {
                editor.putString(accessKey, defaultAccess);
            }
            // apply and commit run on every path through this block, including when nothing was
            // put.
            editor.apply();
            editor.commit();
        }

        HorizontalScrollView horizontalScrollView = findViewById(R.id.hsView);
        DisplayMetrics dm = new DisplayMetrics();

        if (sdkVersion >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(dm);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        }

        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // This is integer math. 480 dpi gives 3 and 420 dpi gives 2, a whole factor, so the banner
        // below is scaled by densityDpi instead.
        density = dm.densityDpi / 160;

        // Both pairs come from getRealMetrics; on API 30 and up the first pair came from the
        // activity's display and this pair comes from the window manager's default display.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        realHeight = dm.heightPixels;
        realWidth = dm.widthPixels;

        backgroundImage = findViewById(R.id.bg_imageView);
        FrameLayout.LayoutParams backgroundImageViewLayoutParams = (FrameLayout.LayoutParams)
                backgroundImage.getLayoutParams();
        // screenHeight / 3 is integer division before widening. A height of 1080 gives 360, so the
        // background image is 180 pixels square with a top margin of 43 (360 * 0.12 = 43.2,
        // truncated).
        double heightOfScreen = ((screenHeight)) / 3;
        backgroundImageViewLayoutParams.width = backgroundImageViewLayoutParams.height = (int) (heightOfScreen * 0.50);
        backgroundImageViewLayoutParams.setMargins(0, (int) (heightOfScreen * 0.12), 0, 0);
        backgroundImage.setLayoutParams(backgroundImageViewLayoutParams);

        // For a height of 1080, buttonSizeBase is 83 (1080 / 13 rounded down) and textSize is 124
        // (83 * 1.5 = 124.5, truncated).
        buttonSizeBase = screenHeight / 13;
        textSize = (int) (buttonSizeBase * 1.5);

        // Main layout at height 1080: large 270, main 450 (1080 / 2.4), small 108 with height 135,
        // and side equal to small, so the record button is drawn at the small size.
        if (StringUtils.matches(layoutKey, defaultLayout, layoutMain)) {

            largeButtonSize = screenHeight / 4;

            largeButtonHeight = (int) (largeButtonSize * 1.15);

            mainButtonSize = (int) ((screenHeight) / 2.4);
            mainButtonHeight = (int) ((screenHeight) / 2.4 * 1.15);

            smallButtonSize = (int) (largeButtonSize * 0.4);

            smallButtonHeight = (int) (largeButtonSize * 0.5);

            sideButtonSize = smallButtonSize;

            sideButtonHeight = smallButtonHeight;

        } else if (StringUtils.matches(layoutKey, defaultLayout, layoutTwo)) {

            // Layout two at height 1080: main 432 (1080 / 2.5), large 270, side equal to large at
            // 270, small 108 and small height 135.
            mainButtonSize = (int) ((screenHeight) / 2.5);
            mainButtonHeight = (int) ((screenHeight) / 2.5 * 1.15);

            largeButtonSize = screenHeight / 4;
            largeButtonHeight = (int) (largeButtonSize * 1.15);

            sideButtonSize = largeButtonSize;

            sideButtonHeight = largeButtonHeight;

            smallButtonSize = (int) (largeButtonSize * 0.4);

            smallButtonHeight = (int) (largeButtonSize * 0.5);

        } else {
            // Every other layout at height 1080: large, main and side all 360 and small 144 (360 *
            // 0.4), so the tv, record, vod and catchup buttons come out the same size.
            largeButtonSize = (screenHeight) / 3;

            largeButtonHeight = (int) (largeButtonSize * 1.15);

            mainButtonSize = largeButtonSize;

            mainButtonHeight = largeButtonHeight;

            sideButtonSize = largeButtonSize;

            sideButtonHeight = largeButtonHeight;

            smallButtonSize = (int) (largeButtonSize * 0.4);

            smallButtonHeight = (int) (largeButtonSize * 0.5);
        }

        // Standard 320x50 banner, scaled by density.
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerContainer.getLayoutParams();

        // At 480 dpi the banner box is 150 by 960 pixels. At 420 dpi it is 131 by 840, the size
        // the banner takes there.
        bannerParams.height = 50 * dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;

        bannerParams.width = 320 * dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        bannerContainer.setLayoutParams(bannerParams);

        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) tvButton.getLayoutParams();

        // Each button is made square from one computed size; the height fields computed above are
        // not applied in this method.
        buttonParams.width = buttonParams.height = mainButtonSize;
        tvButton.setLayoutParams(buttonParams);

        LinearLayout.LayoutParams recordParams = (LinearLayout.LayoutParams) recordButton.getLayoutParams();
        recordParams.width = recordParams.height = sideButtonSize;
        recordButton.setLayoutParams(recordParams);

        LinearLayout.LayoutParams largeParams = (LinearLayout.LayoutParams) vodButton.getLayoutParams();
        largeParams.width = largeParams.height = largeButtonSize;
        vodButton.setLayoutParams(largeParams);

        LinearLayout.LayoutParams catchupParams = (LinearLayout.LayoutParams) catchupButton.getLayoutParams();

        catchupParams.width = catchupParams.height = largeButtonSize;
        catchupButton.setLayoutParams(catchupParams);
        FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) adContainer.getLayoutParams();

        // Integer division comes first: at height 1080, 1080 / 3 = 360 and 360 * 0.6 = 216 pixels.
        adParams.height = (int) (screenHeight / 3 * 0.6);

        adContainer.setLayoutParams(adParams);

        LinearLayout.LayoutParams seriesParams = (LinearLayout.LayoutParams) seriesButton.getLayoutParams();

        seriesParams.width = seriesParams.height = smallButtonSize;
        seriesButton.setLayoutParams(seriesParams);

        LinearLayout.LayoutParams radioParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();

        radioParams.width = radioParams.height = smallButtonSize;
        radioButton.setLayoutParams(radioParams);

        LinearLayout.LayoutParams searchParams = (LinearLayout.LayoutParams) searchButton.getLayoutParams();

        searchParams.width = searchParams.height = smallButtonSize;
        searchButton.setLayoutParams(searchParams);

        LinearLayout.LayoutParams settingsParams = (LinearLayout.LayoutParams) settingsButton.getLayoutParams();
        settingsParams.width = settingsParams.height = smallButtonSize;
        settingsButton.setLayoutParams(settingsParams);

        LinearLayout.LayoutParams exitParams = (LinearLayout.LayoutParams) exitButton.getLayoutParams();

        exitParams.width = exitParams.height = smallButtonSize;
        exitButton.setLayoutParams(exitParams);

        LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoButton.getLayoutParams();

        infoParams.width = infoParams.height = smallButtonSize;
        infoButton.setLayoutParams(infoParams);

        LinearLayout.LayoutParams favoritesParams = (LinearLayout.LayoutParams) favoritesButton.getLayoutParams();

        favoritesParams.width = favoritesParams.height = buttonSizeBase;
        favoritesButton.setLayoutParams(favoritesParams);

        LinearLayout.LayoutParams guideParams = (LinearLayout.LayoutParams) guideButton.getLayoutParams();
        guideParams.width = guideParams.height = buttonSizeBase;
        guideButton.setLayoutParams(guideParams);
        LinearLayout.LayoutParams reminderParams = (LinearLayout.LayoutParams) reminderButton.getLayoutParams();
        reminderParams.width = reminderParams.height = buttonSizeBase;
        reminderButton.setLayoutParams(reminderParams);
        LinearLayout.LayoutParams lockParams = (LinearLayout.LayoutParams) lockButton.getLayoutParams();

        lockParams.width = lockParams.height = buttonSizeBase;
        lockButton.setLayoutParams(lockParams);
        LinearLayout.LayoutParams profileParams = (LinearLayout.LayoutParams) profileButton.getLayoutParams();

        profileParams.width = profileParams.height = buttonSizeBase;
        profileButton.setLayoutParams(profileParams);

        LinearLayout.LayoutParams sportParams = (LinearLayout.LayoutParams) sportButton.getLayoutParams();

        sportParams.width = sportParams.height = buttonSizeBase;
        sportButton.setLayoutParams(sportParams);

        // buttonParams is reused here for themeButton's own params; tvButton's size was already
        // applied above and is not affected.
        buttonParams = (LinearLayout.LayoutParams) themeButton.getLayoutParams();

        buttonParams.width = buttonParams.height = buttonSizeBase;
        themeButton.setLayoutParams(buttonParams);

        // Tints the theme icon opaque white.
        themeButton.setColorFilter(Color.argb(255, 255, 255, 255));

        largeParams = (LinearLayout.LayoutParams) playlistButton.getLayoutParams();

        largeParams.height = largeButtonSize;

        // The playlist button is wider than tall: at height 1080 it is 720 by 270 in the main and
        // two layouts, and 720 by 360 in the others.
        largeParams.width = (int) (screenHeight / 1.5);
        playlistButton.setLayoutParams(largeParams);

        dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-51efb73eaceb1e82fb37073bd58137195c104d295b910b5b17c9007b1b261d09",
                "ScKit-bcc609fd7cbf004e"));
        // currentDate is fixed at creation time and is not refreshed on resume.
        currentDate = dateFormat.format(new Date());

        // Each of the 18 buttons gets a distinct ClickListener code and a distinct FocusListener
        // code, each set covering 0 to 17, but the two codes differ for most buttons (tv clicks
        // with 5 and focuses with 10). The codes are passed to the listener classes, which act on
        // them.
        tvButton.setOnClickListener(new ClickListener(this, 5));
        tvButton.setOnFocusChangeListener(new FocusListener(this, 10));

        recordButton.setOnClickListener(new ClickListener(this, 13));
        recordButton.setOnFocusChangeListener(new FocusListener(this, 14));

        vodButton.setOnClickListener(new ClickListener(this, 14));
        vodButton.setOnFocusChangeListener(new FocusListener(this, 15));

        catchupButton.setOnClickListener(new ClickListener(this, 15));
        catchupButton.setOnFocusChangeListener(new FocusListener(this, 16));

        radioButton.setOnClickListener(new ClickListener(this, 16));
        radioButton.setOnFocusChangeListener(new FocusListener(this, 0));
        playlistButton.setOnClickListener(new ClickListener(this, 0));

        playlistButton.setOnFocusChangeListener(new FocusListener(this, 1));
        seriesButton.setOnClickListener(new ClickListener(this, 1));
        seriesButton.setOnFocusChangeListener(new FocusListener(this, 2));

        searchButton.setOnClickListener(new ClickListener(this, 2));
        searchButton.setOnFocusChangeListener(new FocusListener(this, 3));

        settingsButton.setOnClickListener(new ClickListener(this, 3));
        settingsButton.setOnFocusChangeListener(new FocusListener(this, 4));

        exitButton.setOnClickListener(new ClickListener(this, 4));
        exitButton.setOnFocusChangeListener(new FocusListener(this, 5));

        infoButton.setOnClickListener(new ClickListener(this, 6));
        infoButton.setOnFocusChangeListener(new FocusListener(this, 6));

        guideButton.setOnClickListener(new ClickListener(this, 7));
        guideButton.setOnFocusChangeListener(new FocusListener(this, 7));

        favoritesButton.setOnClickListener(new ClickListener(this, 8));
        favoritesButton.setOnFocusChangeListener(new FocusListener(this, 8));

        reminderButton.setOnClickListener(new ClickListener(this, 9));
        reminderButton.setOnFocusChangeListener(new FocusListener(this, 9));

        lockButton.setOnClickListener(new ClickListener(this, 10));
        lockButton.setOnFocusChangeListener(new FocusListener(this, 11));

        profileButton.setOnClickListener(new ClickListener(this, 11));
        profileButton.setOnFocusChangeListener(new FocusListener(this, 12));

        themeButton.setOnClickListener(new ClickListener(this, 12));
        themeButton.setOnFocusChangeListener(new FocusListener(this, 13));

        sportButton.setOnClickListener(new ClickListener(this, 17));
        sportButton.setOnFocusChangeListener(new FocusListener(this, 17));

        String themePrefKey = StringDecoder.decode("ScKit-5c7cb9b653c1f95e8e30e78e232dfd06",
                "ScKit-bff8be9345d0c65d");
        boolean hasTheme = prefs.contains(themePrefKey);
        final String themeStoreKey = StringDecoder.decode("ScKit-71550297e385e2a472938ec6efee5907eb91c61c1f05abd377b4bc3e4f46ec33",
                "ScKit-bff8be9345d0c65d");

        // On a first run the theme preference is written as hiddenValue and themeValue is stored,
        // the same outcome as an existing hiddenValue; any other stored value stores a second
        // decoded theme.
        if (!hasTheme) {
            editor = this.prefs.edit();
            editor.putString(themePrefKey, hiddenValue);
            editor.apply();
            editor.commit();
            ApiClient.getSettings().putString(themeStoreKey, themeValue);
        } else if (this.prefs.getString(themePrefKey, null).equals(hiddenValue)) {
            ApiClient.getSettings().putString(themeStoreKey, themeValue);
        } else {
            ApiClient.getSettings().putString(themeStoreKey,
                    StringDecoder.decode("ScKit-2b8629665c58dd3df404d4d2a10595f3",
                    "ScKit-d660d834ec929fc3"));
        }

        // Copies one more saved value into the settings store when its key is present.
        if (this.prefs.contains(savedValueKey)) {
            String savedValue = this.prefs.getString(savedValueKey, null);
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-fb83037c299ae15e2256f4ba4995bfaca1606bd378decead9df71591124e68c1",
                    "ScKit-3ee710ab8b2440f5"), savedValue);
        }

        // Only the dark case is set here; onResume sets the icon for both cases.
        if (DarkModeChecker.isEnabled()) {
            lockButton.setBackgroundResource(R.drawable.ic_sun2);
        }

        // Runs when the start preference holds enabledValue. It marks the session as started,
        // builds a FileFilterConfig with this activity as both of its first two arguments, and
        // handles the init value. A failure building FileFilterConfig is logged and the rest of
        // the block still runs.
        if (this.prefs.contains(startKey) && this.prefs.getString(startKey, null).equals(enabledValue)) {
            Config.sessionStarted = true;
            String filterValue = StringDecoder.decode("ScKit-688fde3f645503cd69d857b676031ae56a9ebe1d58145b2c650c8395f70d9dc0a9ccd5ae7c401734bcba81dcf3ee16f4",
                    "ScKit-3ee710ab8b2440f5");
            try {
                new FileFilterConfig(this, this,
                        StringDecoder.decode("ScKit-55e5f300a362906bce3fdef2c1367018",
                        "ScKit-3ee710ab8b2440f5"), filterValue);
            } catch (Exception e) {
                Log.d(StringDecoder.decode("ScKit-76e8dbafa9f9ca2e277da835edd79d90",
                        "ScKit-4deef6a0e947a9f4"),
                        StringDecoder.decode("ScKit-088fb2295a1f2287d1562d59485e4cbf5d51b86330aa4cb10ba4c1c6b128ad0fb1c8c98be1f509b6b78d3a44881a79df0715cb39e5fb87f78ccd4fb15c0d0d7a",
                        "ScKit-4deef6a0e947a9f4"));
            }

            // One-element arrays, so InitTask, running on another thread, receives holders along
            // with code 28; this method does not read them afterwards.
            String[] stringHolder = {""};

            AdvertisingIdClient.Info[] permResults = {null};

            getIntent().getExtras();

            boolean flagEnabled = p1_2.f();
            final String initValueKey = StringDecoder.decode("ScKit-26f76dd5bb9bcc0b018fa17646d2b2ab",
                    "ScKit-4deef6a0e947a9f4");

            // When flagEnabled is set or the check result is nonzero, the stored initValueKey value is
            // saved right away on this thread. Only a check result of 0 defers the work to
            // InitTask on a new thread.
            if (flagEnabled) {
                saveValue(stringHolder[0] = this.prefs.getString(initValueKey, null));
            } else if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                // InitTask gets this activity, the two holder arrays and code 28 on a new thread;
                // the init value is not saved on this thread in this case.
                new Thread(new InitTask(this, permResults, stringHolder, 28)).start();
            } else {
                saveValue(stringHolder[0] = this.prefs.getString(initValueKey, null));
            }
        }

        // Update checks run only when the check preference exists and does not hold hiddenValue;
        // the address is either the decoded default or adConfig.baseUrl after decryption.
        if (prefs.contains(updateCheckKey) && !this.prefs.getString(updateCheckKey, null).equals(hiddenValue)) {
            // This is the same test that guards the assignment of adConfig above. The else branch
            // reads adConfig.baseUrl and relies on that assignment having run.
            if (StringUtils.matches(sourceKey, defaultSource, defaultUpdateUrl)) {
                UpdateManager.getInstance().check(activity, defaultUpdateUrl);
            } else {
                // adConfig.baseUrl is the value copied into the settings store above, decrypted
                // here before being handed to UpdateManager.
                String updateUrl = Encrypt.decrypt(adConfig.baseUrl);

                UpdateManager.getInstance().check(activity, updateUrl);
            }
        }

        // Runs until the key is stored. It creates the public Movies directory when missing and
        // records its path plus one more decoded pair; mkdir creates only the last directory
        // level. An exception before the writes leaves the key unset, so the next onCreate tries
        // again.
        if (!this.prefs.contains(moviesDirKey)) {
            try {
                String moviesDir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));

                File file = new File(moviesDir);

                if (!file.exists()) {
                    file.mkdir();
                }

                SharedPreferences.Editor dirEditor = this.prefs.edit();
                dirEditor.putString(moviesDirKey, moviesDir);
                dirEditor.putString(StringDecoder.decode("ScKit-1109f9047ff6dc24dff47496f0063ddb05fc3958693bbabea567e12b87144d0c",
                        "ScKit-3bd6b1bb8ba54c0a"),
                        StringDecoder.decode("ScKit-fd3745dc35688ccee4dfb686ee0d678705fc3958693bbabea567e12b87144d0c",
                        "ScKit-3bd6b1bb8ba54c0a"));
                dirEditor.apply();
                dirEditor.commit();

            } catch (Exception ignored) {

            }
        }

        // Loads the content store last, after every view, preference and settings value above is
        // in place.
        contentStore.load();
    }

    /**
     * Hides the system bars whenever the window gains focus, unless Methods.isKnownModel and
     * Methods.isTelevision are both true. On API 30 and up the insets controller hides status and
     * navigation bars after WindowInsetsHelper prepares the window, and the controller is
     * null-checked first.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && !(Methods.isKnownModel() && Methods.isTelevision(context))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                WindowInsetsHelper.prepareWindow(getWindow());

                if (getWindow().getInsetsController() != null) {

                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());

                }
            } else {
                // setSystemUiVisibility replaces the whole flag set, so the second call below
                // determines the result: the window ends in IMMERSIVE rather than
                // IMMERSIVE_STICKY, with fullscreen layout and hidden navigation.
                getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
            }

        }

    }

    /**
     * Pauses the banner again and clears a different settings flag than the one onPause clears;
     * onResume does not set this one.
     */
    @Override
    public final void onStop() {
        super.onStop();

        pauseAdView();

        SettingsStore store = ApiClient.getSettings();

        store.putBoolean(StringDecoder.decode("ScKit-3909d3784f8f549ed9077ba65994c35caf88d96d937367c79431f5082c0313a5",
                "ScKit-de7d3bad58f3f3dc"), false);
    }

    /**
     * Unregisters the system receiver registered in onCreate; the local receiver is handled in
     * onPause.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private static String AN() {
        return "";
    }

    public static String gan() {
        return "";
    }
}
