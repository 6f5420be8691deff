/*
 * Static helpers for an Android app that read and write its private preferences file, parse,
 * shift, compare and reformat date and time strings, start or stop services, probe device, network
 * and storage state, delete files, hash bytes and show a message dialog. Most date patterns and
 * preference keys come from StringDecoder.decode at the point of use, so two methods share a key
 * or pattern only when they pass identical arguments. The static preferences field is opened once
 * from OTRApp.instance, while most methods reopen the same file through a Context argument.
 * startRecordingIfNeeded ties several helpers together: it reads stored entries, matches each date
 * against getCurrentDateTime through compareDates, and starts or stops RecordingServices via
 * isServiceRunning. Many date helpers catch ParseException and fall back to an empty string, zero
 * or a null Date.
 */
package com.galdano.seven.util;

import text.StringUtils;

import api.ApiClient;

import com.google.android.gms.internal.ads.AppHelpers;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdano.seven.CategoriesActivity;
import com.galdano.seven.R;
import com.galdano.seven.SplashActivity;
import com.galdano.seven.services.RecordingServices;

import androidx.core.content.ContextCompat;
import concat.TextConcat;
import storage.BackupCache;
import formatting.StringFormatter;
import listeners.DialogDismissListener;
import model.HistoryEntry;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import strings.StringDecoder;

import static android.content.Context.MODE_PRIVATE;

/**
 * All members are static and there is no instance state, so callers use the class directly; the
 * only shared state is the preferences field below.
 */
public class Methods {

    /**
     * Preferences file named Config.BUNDLE_ID in private mode, opened once during class
     * initialization; convertToLocalTime reads its stored zone ID from here, while other methods
     * open the same file again through their Context argument and so see the same data.
     */
    public static final SharedPreferences preferences;

    static {
        // The formatter is not kept; building it still parses the decoded pattern, so a malformed
        // pattern would throw during class initialization and make every later use of this class
        // fail.
        new SimpleDateFormat(StringDecoder.decode("ScKit-05628430ece5eab19cde7c0310303393477a1b8e44cc8c2cd70ec1c69b9338e8", "ScKit-3337c1f1360c87ac"));
        // OTRApp.instance must already be set when any member of this class is first touched; if
        // it is null, initialization throws and the class cannot be used for the rest of the
        // process.
        preferences = OTRApp.instance.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
    }

    /**
     * Measures the app icon drawable after re-encoding it, not the resource file: it decodes to a
     * bitmap, compresses it as PNG into memory and divides the byte count by 1024 with integer
     * division, so 3000 bytes yields "2" and anything under 1024 bytes yields "0". PNG is
     * lossless, so the quality value 100 does not change the output.
     */
    public static String getImageSizeKb() {
        Bitmap image = BitmapFactory.decodeResource(OTRApp.instance.getResources(), R.drawable.bg_app_icon);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return String.valueOf((stream.toByteArray().length/1024));
    }

    public static String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; the third month returns "3" with no
        // leading zero.
        int month = calendar.get(Calendar.MONTH) + 1;
         return String.valueOf(month);
    }

    /**
     * Returns an empty list when the decoded key is absent or holds an empty string, otherwise the
     * Gson-parsed list of string maps. The raw ArrayList return type leaves element typing to
     * callers.
     */
    public static ArrayList loadStoredMapList(Activity mActivity) {
        SharedPreferences sPref = mActivity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        ArrayList list = new ArrayList<>();
        Gson gson = new Gson();
        String key = StringDecoder.decode("ScKit-95d7d22bb4e880b23449dbe151fb2293d6e92f70a705270d2cbd64719cfdfc51", "ScKit-dc7d6bf1336d39e2");
        String json = sPref.getString(key, null);
        // The contains check guards the isEmpty call below, because getString returned null when
        // the key is missing.
        if (sPref.contains(key)) {
            if (json.isEmpty()) {
                list = new ArrayList<>();
            } else {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds HashMap<String, String> elements instead of its default map type.
                Type type = new TypeToken<ArrayList<HashMap<String, String>>>() {
                }.getType();
                list = gson.fromJson(json, type);
            }
        }
        return list;
    }

    /**
     * Reports total and free space of the file system holding path. Block counts are multiplied by
     * block size in long arithmetic, then divided by 1,048,576 to get whole mebibytes; for example
     * 1,000,000 blocks of 4096 bytes give 3906. Values above 1024 are divided again and given the
     * second decoded suffix, so 3906 becomes 3, with remainders truncated. StatFs throws
     * IllegalArgumentException for a path it cannot read.
     */
    public static String getStorageInfo(String path) {
        StatFs statFs = new StatFs(path);
        long totalSpace = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / (1024 * 1024);
        long freeSpace = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / (1024 * 1024);
        String totalSizeStr = totalSpace + StringDecoder.decode("ScKit-0015cd4f74b7ae019a6668a2bb306696", "ScKit-dc7d6bf1336d39e2");
        String availableSizeStr = freeSpace + StringDecoder.decode("ScKit-0015cd4f74b7ae019a6668a2bb306696", "ScKit-dc7d6bf1336d39e2");
        // Strictly greater than: exactly 1024 keeps the smaller unit.
        if (totalSpace > 1024) {
            totalSizeStr = (totalSpace / 1024) + StringDecoder.decode("ScKit-b1d10cd2a5b6d3896a323b58a0bf0a49", "ScKit-dc7d6bf1336d39e2");
        }
        if (freeSpace > 1024) {
            availableSizeStr = (freeSpace / 1024) + StringDecoder.decode("ScKit-b1d10cd2a5b6d3896a323b58a0bf0a49", "ScKit-dc7d6bf1336d39e2");
        }
        // The result is the first decoded label, the total, the second decoded label and the free
        // space, joined in that order by TextConcat.join.
        return TextConcat.join(StringDecoder.decode("ScKit-3cc89faf72e0886c144370d5c3977ebf", "ScKit-dc7d6bf1336d39e2"), totalSizeStr, StringDecoder.decode("ScKit-fe451c4cb9b9928324aedff32498d75c", "ScKit-dc7d6bf1336d39e2"), availableSizeStr);
    }

    public static boolean hasRequiredPermission(CategoriesActivity mActivity) {
        // From API 33 the check is skipped and treated as granted; on API 23 to 32 a null activity
        // also counts as granted and otherwise the decoded permission is checked at runtime; below
        // API 23 permissions are granted at install time, so it counts as granted too.
        int permissionState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_GRANTED :
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? mActivity == null ? PackageManager.PERMISSION_GRANTED :
                        ContextCompat.checkSelfPermission(mActivity, StringDecoder.decode("ScKit-8bf4a6dc1c90341879efa9975942d1fff44172e918eb75b7e5fedf21fe1afa687ad8843b0dd6b0bf2a11308cd295b5e6", "ScKit-dc7d6bf1336d39e2")) : PackageManager.PERMISSION_GRANTED;
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The path is the app files directory concatenated with a decoded relative name;
     * deleteCachedFile builds the same path from the same two parts, so both must change together.
     */
    public static boolean hasCachedFile() {
        String filePathName = OTRApp.instance.getFilesDir() + StringDecoder.decode("ScKit-e4b9c757ef57790fb5d0d7935819dd2c", "ScKit-dc7d6bf1336d39e2");
        File file = new File(filePathName);
        return file.exists();
    }

    public static boolean isKnownModel() {
        // Case-sensitive substring match against the device model string.
        return Build.MODEL.contains(StringDecoder.decode("ScKit-5174628ccaf7d9ceaf4858e59c4d4b9f", "ScKit-dc7d6bf1336d39e2"));
    }

    /**
     * Returns true when p1_2.f() returns true, without querying ConnectivityManager. Otherwise it
     * scans every network the system reports and returns true on the first connected one, and
     * false when none is connected or the array is empty.
     */
    public static boolean isNetworkConnected(ContextWrapper context) {
        Log.d(StringDecoder.decode("ScKit-348facfd6d5a82adbb16368257652f0d", "ScKit-dc7d6bf1336d39e2"), StringDecoder.decode("ScKit-7aed1896ac0f5a3c5c7e24e772213307ef9ebdc6acadc5cc9a317969f756348f32e6c772fcc9225e844c228082062870", "ScKit-dc7d6bf1336d39e2"));
        if (p1_2.f()) {
            Log.d(StringDecoder.decode("ScKit-348facfd6d5a82adbb16368257652f0d", "ScKit-dc7d6bf1336d39e2"), StringDecoder.decode("ScKit-feefb8a3a7540492056bcd51b1311e6b15e1f0e6de2fae757dcd1e5e400825cf6f06a079ef10416a6f6649241495ced1", "ScKit-dc7d6bf1336d39e2"));
            return true;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("ScKit-5749785053d2a509a2f5c05a4a6e3e14", "ScKit-827cdc96423edd43"));
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo : networkInfos) {
                if (networkInfo.isConnected()) {
                    Log.d(StringDecoder.decode("ScKit-348facfd6d5a82adbb16368257652f0d", "ScKit-dc7d6bf1336d39e2"), StringDecoder.decode("ScKit-1b3b0c4b891ccf1379958da04cd73b20cf0c9b1565c99ac8990494748586c090269e808d36ef9c2ea4e6bf6f01dd2ab2", "ScKit-827cdc96423edd43"));
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * True only when the decoded key exists and its string equals the decoded constant exactly; a
     * missing key gives false. The parameter named Activity can be any Context.
     */
    public static boolean isFlagSet(Context Activity) {
        SharedPreferences sharedPreferences = Activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        if (sharedPreferences.contains(StringDecoder.decode("ScKit-39ccdd150600ad006c167678d3bdc53d", "ScKit-827cdc96423edd43"))) {
            String flag = sharedPreferences.getString(StringDecoder.decode("ScKit-39ccdd150600ad006c167678d3bdc53d", "ScKit-827cdc96423edd43"), null);
            return flag.equals(StringDecoder.decode("ScKit-f8f2a7abfc2d3bfba5c74ce29b3cd01c", "ScKit-827cdc96423edd43"));
        }
        return false;
    }

    /**
     * Matches by fully qualified class name, comparing each running service's component class with
     * serviceClass.getName(); Integer.MAX_VALUE removes the result limit. Each service name seen
     * is logged before the comparison.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode("ScKit-2345df5f248d8d0aa0a9a167af1f9d99", "ScKit-827cdc96423edd43"));
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            Log.d(StringDecoder.decode("ScKit-fb7ef5e9ce62c4778faad7ef4b198172", "ScKit-827cdc96423edd43"), StringDecoder.decode("ScKit-476c46d1956a82e8686447249ecd0930", "ScKit-827cdc96423edd43") + service.service.getClassName());
            if (service.service.getClassName().equals(serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only UI_MODE_TYPE_TELEVISION returns true; normal, car, watch and other mode types return
     * false.
     */
    public static boolean isTelevision(Context context) {
        Log.d(StringDecoder.decode("ScKit-fb7ef5e9ce62c4778faad7ef4b198172", "ScKit-827cdc96423edd43"), StringDecoder.decode("ScKit-2778045b0bc4a58cd293e242cda2b4ec0c8c61342a46ffe708a81259de67dc7f", "ScKit-827cdc96423edd43"));
        UiModeManager manager = (UiModeManager) context.getSystemService(StringDecoder.decode("ScKit-e6ce975db85157140eb7248a85414a66", "ScKit-827cdc96423edd43"));
        return manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Removes a fixed set of fifteen decoded keys when present and leaves every other key
     * untouched. All removals go into one editor, so apply writes them as a single batch.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        if (mPrefs.contains(StringDecoder.decode("ScKit-42166c7378ccc869e6e983541c1352db", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-42166c7378ccc869e6e983541c1352db", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-99c442b763a2c8625f43ebbc9c2d4c1c", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-99c442b763a2c8625f43ebbc9c2d4c1c", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-0403790e1a1b3a51e2ba394ae49f0844e1fb78187095ad234c173f9e419c9430", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-0403790e1a1b3a51e2ba394ae49f0844e1fb78187095ad234c173f9e419c9430", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-68725bc35c48ba905012f91244db994ac51a2dab7c2d96dfe6b82267f06fc476", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-68725bc35c48ba905012f91244db994ac51a2dab7c2d96dfe6b82267f06fc476", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-22c6c38e4c0a0ffedf77f9ca30bb3984", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-22c6c38e4c0a0ffedf77f9ca30bb3984", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-171158bda03f24684ba499148bf8f09e", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-171158bda03f24684ba499148bf8f09e", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-33d3b50af02e12d33ef305a277366111", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-33d3b50af02e12d33ef305a277366111", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-d89a37f31c7da4718f6c05c542d03e44", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-d89a37f31c7da4718f6c05c542d03e44", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-2ae7790a70f382113b04bd07f32da4e8a6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-2ae7790a70f382113b04bd07f32da4e8a6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-f5c996a62421c9856f952c100baee791a6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-f5c996a62421c9856f952c100baee791a6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-68c89ff4a78ab337eccdb27b2168c4dfa6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-68c89ff4a78ab337eccdb27b2168c4dfa6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-0f8f3c2c0a2b661dc084fb043203fd73a6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-0f8f3c2c0a2b661dc084fb043203fd73a6ab13ae9a3b128809eabe58b3e3e2ad", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-0f3cefc9261eccdee6e482be2e04cb6fcacd09c47bdd497cd607c920f0a1cb6a", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-0f3cefc9261eccdee6e482be2e04cb6fcacd09c47bdd497cd607c920f0a1cb6a", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-0f3cefc9261eccdee6e482be2e04cb6ffe0ffbd72e0017789aaa98fca8623511", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-0f3cefc9261eccdee6e482be2e04cb6ffe0ffbd72e0017789aaa98fca8623511", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-f5782ec49138164e7fcc9cd55f8a9d84", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-f5782ec49138164e7fcc9cd55f8a9d84", "ScKit-827cdc96423edd43"));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call already sees the keys gone.
        mEditor.apply();
    }

    /**
     * Clears two splash-specific keys, then calls clearPreferences, so seventeen keys in total are
     * removed through two separate editors, each applied on its own.
     */
    public static void clearSplashPreferences(SplashActivity activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        if (mPrefs.contains(StringDecoder.decode("ScKit-32f00abe71c01151d98c883af544393f", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-32f00abe71c01151d98c883af544393f", "ScKit-827cdc96423edd43"));
        if (mPrefs.contains(StringDecoder.decode("ScKit-6cab126c9c2ff19d25c14f05bc2aca1b4e29718a6cb8dcf63918090d7496ecd9", "ScKit-827cdc96423edd43"))) mEditor.remove(StringDecoder.decode("ScKit-6cab126c9c2ff19d25c14f05bc2aca1b4e29718a6cb8dcf63918090d7496ecd9", "ScKit-827cdc96423edd43"));
        mEditor.apply();
        clearPreferences(activity);
    }

    /**
     * Starts the service with a plain startService call only when isServiceRunning finds no
     * instance of serviceClass; otherwise nothing happens.
     */
    public static void startServiceIfNotRunning(Context context, Class<?> serviceClass) {
        if (!isServiceRunning(context, serviceClass)) {
            Intent serviceIntent = new Intent(context, serviceClass);
            context.startService(serviceIntent);
        }
    }

    /**
     * Shifts the current date by a number of hours and returns it in the decoded pattern.
     * Calendar.add carries into the date fields, so adding 30 hours moves one day and six hours
     * forward, and a negative value moves back.
     */
    public static String addHoursToCurrentDate(int hours) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-60b4fcf9fe908c9dd74b3ba9b114bb7f", "ScKit-0ab44e27eb88d0de"));
        // The pattern must be able to parse what getCurrentDate returns. If it cannot,
        // currentDate stays null and setTime throws.
        String currentDateTime = getCurrentDate();
        Date currentDate = null;
        try {
            currentDate = sdf.parse(currentDateTime);
        } catch (ParseException e) {
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return sdf.format(calendar.getTime());
    }

    /**
     * Does nothing when the settings boolean under the decoded key is true; a missing key counts
     * as false. Otherwise it decides from the stored entries whether a recording is due and starts
     * or stops RecordingServices to match.
     */
    public static void startRecordingIfNeeded(Context context) {
        if (!ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-f207f6d7f4ccb3eb860980c8a0b10de02ed908f7be8ab522bda6ef90f7a25854", "ScKit-0ab44e27eb88d0de"), false)) {
            List<HistoryEntry> entries;
            BackupCache dbSource = new BackupCache(context, 3);
            entries = new ArrayList<>();
            entries.clear();
            entries = dbSource.getList(StringDecoder.decode("ScKit-f6bf345b2332ded53b15d0b078320f4b", "ScKit-0ab44e27eb88d0de"));
            // The cache is closed right after reading, before the loop, so the entries are used
            // without an open cache.
            dbSource.close();
            // recordingDue latches: once any entry matches it stays true for the rest of the loop,
            // and no break ends the scan early.
            boolean recordingDue = false;
            HistoryEntry dueEntry = null;
            for (int i = 0; i < entries.size(); i++) {
                // getCurrentDateTime is called afresh for each entry, so the clock can move on
                // during the scan. An entry matches when its date string equals now exactly or
                // when compareDates on now and the entry returns the decoded constant; a date that
                // fails to parse makes compareDates throw.
                if (getCurrentDateTime().equals(entries.get(i).date) || compareDates(getCurrentDateTime(), entries.get(i).date).equals(StringDecoder.decode("ScKit-0a980eb5db712aab6a82521c13d862f6", "ScKit-0ab44e27eb88d0de")))
                    recordingDue = true;
                // RecordingServices records the first due entry.
                if (recordingDue && dueEntry == null)
                    dueEntry = entries.get(i);
            }
            if (recordingDue) {
                // Assigned before the start check, so a service that is already running also sees
                // its entry replaced with the first due one.
                RecordingServices.entry = dueEntry;
                if (!isServiceRunning(context, RecordingServices.class)) {
                    startServiceIfNotRunning(context, RecordingServices.class);
                }
            } else {
                // With no due entry any running instance is stopped, so this method both starts
                // and ends recording.
                stopServiceIfRunning(context, RecordingServices.class);
            }
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5. Hours are not wrapped
     * at 24, so 90000 gives 25, 0 and 0; negative input yields negative parts.
     */
    public static String formatSeconds(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return String.format(StringDecoder.decode("ScKit-bee72c6141b70a5b08e75781f3ba3a9a", "ScKit-0ab44e27eb88d0de"), hours, minutes, seconds);
    }

    /**
     * Mirror of startServiceIfNotRunning: stopService is called only when the service class is
     * found running.
     */
    public static void stopServiceIfRunning(Context context, Class<?> serviceClass) {
        if (isServiceRunning(context, serviceClass)) {
            Intent serviceIntent = new Intent(context, serviceClass);
            context.stopService(serviceIntent);
        }
    }

    /**
     * Parses both arguments with the same decoded pattern and returns one of three decoded
     * constants for the first date being after, before or equal to the second. A string that fails
     * to parse leaves its Date null, and the after call then throws NullPointerException.
     */
    public static String compareDateStrings(String givenDateString, String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-60b4fcf9fe908c9dd74b3ba9b114bb7f", "ScKit-0ab44e27eb88d0de"));
        Date initialDate = null;
        Date givenDate = null;
        try {
            initialDate = sdf.parse(givenDateString);
            givenDate = sdf.parse(dateString);
        } catch (ParseException ignored) {
        }
        if (initialDate.after(givenDate)) {
            return StringDecoder.decode("ScKit-1704da82b4252df8c5607daed61a2be1", "ScKit-0ab44e27eb88d0de");
        } else if (initialDate.before(givenDate)) {
            return StringDecoder.decode("ScKit-0a980eb5db712aab6a82521c13d862f6", "ScKit-0ab44e27eb88d0de");
        } else {
            return StringDecoder.decode("ScKit-92a53f2dbf0383fe08e28daa603cec10", "ScKit-0ab44e27eb88d0de");
        }
    }

    /**
     * Like compareDateStrings, but only the piece of dateString before the first decoded separator
     * is compared, while dateString1 is used whole. If the separator does not occur, split returns
     * the whole string as index 0.
     */
    public static String compareSplitDates(String dateString, String dateString1) {
        String[] startTime = dateString.split(StringDecoder.decode("ScKit-247382158ae166403dea32d98a309a04", "ScKit-0ab44e27eb88d0de"));
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-60b4fcf9fe908c9dd74b3ba9b114bb7f", "ScKit-0ab44e27eb88d0de"));
        Date initialDate = null;
        Date givenDate = null;
        try {
            initialDate = sdf.parse(startTime[0]);
            givenDate = sdf.parse(dateString1);
        } catch (ParseException ignored) {
        }
        if (initialDate.after(givenDate)) {
            return StringDecoder.decode("ScKit-1704da82b4252df8c5607daed61a2be1", "ScKit-0ab44e27eb88d0de");
        } else if (initialDate.before(givenDate)) {
            return StringDecoder.decode("ScKit-0a980eb5db712aab6a82521c13d862f6", "ScKit-0ab44e27eb88d0de");
        } else {
            return StringDecoder.decode("ScKit-92a53f2dbf0383fe08e28daa603cec10", "ScKit-0ab44e27eb88d0de");
        }
    }

    /**
     * Shifts the first piece of targetTimeString by the gap between the target and the present
     * time. It parses the full target, then the same first piece joined with the current time, and
     * subtracts: a 9,000,000 ms gap gives 2 hours and 30 minutes, which are added to the first
     * piece parsed with a second pattern. Division truncates toward zero, so a gap of minus
     * 5,400,000 ms gives minus 1 hour and minus 30 minutes.
     */
    public static String adjustTimeByOffset(String targetTimeString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-6c502a18669189dad0ea53d08782ff5db9fd8b4208e945214296476070b7f009", "ScKit-0ab44e27eb88d0de"));
        long currentTimestamp = System.currentTimeMillis();
        SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-5e860c3ba5302943b8b5655e17c1660b", "ScKit-0ab44e27eb88d0de"), Locale.getDefault());
        String currentTime = timeFormat.format(currentTimestamp);
        String[] splitTargetTime = targetTimeString.split(StringDecoder.decode("ScKit-247382158ae166403dea32d98a309a04", "ScKit-0ab44e27eb88d0de"));
        Date initialDate = new Date();
        Date givenDate = new Date();
        SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode("ScKit-60b4fcf9fe908c9dd74b3ba9b114bb7f", "ScKit-0ab44e27eb88d0de"));
        String finalTime = "";
        int targetHour = 0;
        int targetMinutes = 0;
        try {
            initialDate = sdf.parse(targetTimeString);
            // The current time, formatted with the default locale, is put after the first piece so
            // both instants share one date and only the time of day differs.
            givenDate = sdf.parse(splitTargetTime[0]+ StringDecoder.decode("ScKit-247382158ae166403dea32d98a309a04", "ScKit-0ab44e27eb88d0de") + currentTime);
            long diff = (initialDate.getTime() - givenDate.getTime());
            // diff is narrowed to int before dividing; within a single day the gap stays far below
            // the int limit of about 24.8 days in milliseconds.
            targetHour = (int) diff / (3600 * 1000);
            targetMinutes = (int) (diff % (3600 * 1000))/(60 * 1000);
        } catch (ParseException ignored) {
        }

        // If the first parse failed, both offsets stay zero and the result is just the first piece
        // reformatted; if this second parse fails, the empty finalTime is returned.
        try {
            initialDate = sdf2.parse(splitTargetTime[0]);
            Calendar cal = Calendar.getInstance();
            cal.setTime(initialDate);
            cal.add(Calendar.HOUR_OF_DAY, targetHour);
            cal.add(Calendar.MINUTE, targetMinutes);
            finalTime = sdf2.format(cal.getTime());
        } catch (ParseException e) {
        }

        return finalTime;
    }

    public static String convertToLocalTime(String timestamp) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-cdd5058afc13daaffb4341109a110a0a6b14dd2c7eefe51c135db4ffd2476bb8", "ScKit-0ab44e27eb88d0de"));
        // The input is read in the zone ID stored in preferences, and an unrecognized ID makes
        // TimeZone fall back to GMT. An input of 12:00 in a UTC+3 zone prints as 10:00 on a UTC+1
        // device. Until a zone ID is saved, the device's own zone is used.
        inputFormat.setTimeZone(TimeZone.getTimeZone(Methods.preferences.getString(StringDecoder.decode("ScKit-02b13c2f9bde7f2fa459ca8a9a1be650", "ScKit-0ab44e27eb88d0de"), TimeZone.getDefault().getID())));
        // A timestamp that fails to parse leaves date null, and outputFormat.format then throws
        // NullPointerException.
        Date date = null;
        try {
            date = inputFormat.parse(timestamp);
        } catch (ParseException e) {
        }
        TimeZone phoneTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());

        // Input and output use the same decoded pattern, so only the zone shift changes the text.
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-cdd5058afc13daaffb4341109a110a0a6b14dd2c7eefe51c135db4ffd2476bb8", "ScKit-0ab44e27eb88d0de"));
        outputFormat.setTimeZone(phoneTimeZone);
        return outputFormat.format(date);
    }

    /**
     * Builds a string of the given length from characters drawn uniformly, with repeats allowed,
     * from the decoded alphabet, using a new java.util.Random per call. A length of zero or less
     * returns an empty string.
     */
    public static String generateRandomString(int length) {
        char[] characters = StringDecoder.decode("ScKit-8d8c3957389c654d42d07e9a1b70eefbaec91b4eda5fc828632f6af59970ecdfb9fd8b4208e945214296476070b7f009", "ScKit-0ab44e27eb88d0de").toCharArray();
        StringBuilder randomString = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            randomString.append(characters[random.nextInt(characters.length)]);
        }
        return randomString.toString();
    }

    /**
     * Hashes the signature's raw bytes through encryptionSHA1, so its digest algorithm and hex
     * form apply.
     */
    private static String getSHA1(Signature sign) {
        return encryptionSHA1(sign.toByteArray());
    }

    /**
     * Hashes only the first signing certificate of the package named Config.BUNDLE_ID and returns
     * the hex in upper case. Any exception, such as a missing package or an empty signature array,
     * returns the decoded fallback constant instead.
     */
    public static String gsigf() {
        try {
            PackageInfo packageInfo = OTRApp.instance.getPackageManager().getPackageInfo(Config.BUNDLE_ID, PackageManager.GET_SIGNATURES);
            return getSHA1(packageInfo.signatures[0]).toUpperCase();
        } catch (Exception e) {
            return StringDecoder.decode("ScKit-bc476bb6dcecc0d225aaeb5e574a7862", "ScKit-2399432d097bef18");
        }
    }

    /**
     * Returns the numeric codes of the stored value's first and last characters written one after
     * the other: a stored "AbZ" gives 65 and 90, so "6590". A missing key makes storedValue null
     * and throws NullPointerException; an empty value throws StringIndexOutOfBoundsException.
     */
    public static String getKeyFingerprint(Activity activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        String storedValue = mPrefs.getString(StringDecoder.decode("ScKit-701403988c32489e6c9d870770f6b2961e618a211fcc582406c2b65a9c26c4d6", "ScKit-2399432d097bef18"), null);
        int firstChar = storedValue.charAt(0);
        int lastChar = storedValue.charAt(storedValue.length() - 1);
        // int plus String is string concatenation, not addition, which is why the two codes are
        // appended rather than summed.
        String decryptedValue = firstChar + String.valueOf(lastChar);
        String stringBuilder = StringDecoder.decode("ScKit-ed782854b8d29c5acc52dd13be5c2d3ad2dbc71c3f67c76c588a7dec5346ec6d", "ScKit-2399432d097bef18") +
                storedValue;
        // The log line contains the full stored value after a decoded prefix.
        Log.d(StringDecoder.decode("ScKit-5d10b9dafc8d974f5a9bdaded5f4ea10", "ScKit-2399432d097bef18"), stringBuilder);
        return decryptedValue;
    }

    /**
     * Digests input.getBytes(), which uses the platform default charset, with the decoded
     * algorithm name and returns two lowercase hex digits per byte. An unknown algorithm returns
     * null rather than an empty string.
     */
    public static String hashToHex(String input) {
        String hashString = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("ScKit-f2bb2f004811204d980fca572446541a", "ScKit-2399432d097bef18"));
            byte[] digest = messageDigest.digest(input.getBytes());
            StringBuffer sb = new StringBuffer();
            for (byte aDigest : digest) {
                // OR with 0x100 makes each byte a three-digit hex number, so substring(1, 3) keeps
                // exactly two digits including a leading zero: byte 0x0A becomes 0x10A, "10a",
                // then "0a".
                sb.append(Integer.toHexString((aDigest & 0xFF) | 0x100).substring(1, 3));
            }
            hashString = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return hashString;
    }

    /**
     * Returns only the minutes left after whole days are removed: a span of 26 hours 5 minutes
     * gives 2 hours and 5 minutes, so 125, and exactly 24 hours gives 0. A ParseException from the
     * boundary times returns 0.
     */
    public static int getMinutesBetween(Date startTime, Date endTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-275ae2c4609ac4bf24ae6687b5a37cf1", "ScKit-2399432d097bef18"));
            long diff = endTime.getTime() - startTime.getTime();
            // a negative span is measured across the two parsed boundary times instead
            if (diff < 0) {
                // Both boundary strings go through the same decoded pattern; a ParseException here
                // sends the method to its catch and it returns 0.
                Date d1 = sdf.parse(StringDecoder.decode("ScKit-e949d16d404a82510d2da6ac0035c5fb", "ScKit-2399432d097bef18"));
                Date d2 = sdf.parse(StringDecoder.decode("ScKit-d7c168e3eb2503548eb3a7da963d531f", "ScKit-2399432d097bef18"));
                diff = d1.getTime() - startTime.getTime() + (endTime.getTime() - d2.getTime());
            }
            // The cast counts whole days, and subtracting them leaves less than one day of
            // milliseconds for the hour and minute steps.
            long dayRemainder = diff - (int) (diff / (24 * 60 * 60 * 1000)) * (24L * 60 * 60 * 1000);
            int diffInHours = (int) (dayRemainder / (60 * 60 * 1000));
            // For 3,900,000 ms left over this gives 1 hour and 300,000 ms, so 5 minutes, and the
            // method returns 65.
            int diffInMinutes = (int) (dayRemainder - (60 * 60 * 1000) * diffInHours) / (60 * 1000);
            return diffInHours * 60 + diffInMinutes;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Same span arithmetic as getMinutesBetween, but whole days are kept: 26 hours 5 minutes gives
     * 1 day, 2 hours and 5 minutes, so 1440 + 120 + 5 = 1565. The caller supplies the pattern used
     * to parse the two boundary times, and the breakdown is logged at info level.
     */
    public static int logMinutesBetween(Date startTime, Date endTime, SimpleDateFormat sdf) {
        int diffInDays;
        int diffInHours;
        int diffInMinutes;
        String logPrefix = StringDecoder.decode("ScKit-eb206f9da391832401d8558bf3587ac2", "ScKit-2399432d097bef18");
        try {
            long diff = endTime.getTime() - startTime.getTime();
            if (diff < 0) {
                Date d1 = sdf.parse(StringDecoder.decode("ScKit-e949d16d404a82510d2da6ac0035c5fb", "ScKit-2399432d097bef18"));
                Date d2 = sdf.parse(StringDecoder.decode("ScKit-d7c168e3eb2503548eb3a7da963d531f", "ScKit-2399432d097bef18"));
                diff = d1.getTime() - startTime.getTime() + (endTime.getTime() - d2.getTime());
            }

            diffInDays = (int) (diff / (1000 * 60 * 60 * 24));
            long dayRemainder = diff - (1000L * 60 * 60 * 24) * diffInDays;
            diffInHours = (int) (dayRemainder / (60 * 60 * 1000));
            diffInMinutes = (int) (dayRemainder - (60 * 60 * 1000) * diffInHours) / (60 * 1000);

            Log.i(StringDecoder.decode("ScKit-5d10b9dafc8d974f5a9bdaded5f4ea10", "ScKit-2399432d097bef18"), logPrefix + diffInDays + StringDecoder.decode("ScKit-3b5a0c15f417e4ef49202b15d4d294eb", "ScKit-2399432d097bef18") + diffInHours + StringDecoder.decode("ScKit-328bfcdaa7eae1c60db64021e956cd63", "ScKit-2399432d097bef18") + diffInMinutes);
            return diffInHours * 60 + diffInMinutes + diffInDays * 1440;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whole hours between the two instants, truncated: 50 hours 59 minutes gives 2 days and 2
     * hours, so 50. Both parts truncate toward zero, so minus 90 minutes gives minus 1.
     */
    public static int getHoursBetween(Date startTime, Date endTime) {
        long diff = endTime.getTime() - startTime.getTime();
        int diffInHours = (int) (diff / (60 * 60 * 1000) % 24);
        int diffInDays = (int) (diff / (24 * 60 * 60 * 1000));
        diffInHours = diffInDays * 24 + diffInHours;
        return diffInHours;
    }

    /**
     * The parameter named Date holds Unix seconds as text. Both it and now are formatted with the
     * decoded pattern and parsed back, and the method returns false only when the given moment
     * lies four or more whole days after now: five days ahead gives false, three days and 23 hours
     * gives true. Past moments and input that cannot be parsed give true, because every failure is
     * swallowed.
     */
    public static boolean isRecentDate(String Date) {
        boolean isSuitable = true;
        String dateFormat = StringDecoder.decode("ScKit-1c8830810108939fc559e378350cf2ab", "ScKit-2399432d097bef18");
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date currentDate = null;
        Date givenDate = null;
        String expiryDate = sdf.format(new Date());
        String formattedDate = "";
        try {
            // Seconds are scaled to milliseconds; a non-numeric string throws
            // NumberFormatException, which is caught and leaves formattedDate empty so the later
            // parse fails.
            formattedDate = String.valueOf(android.text.format.DateFormat.format(dateFormat, Long.parseLong(Date) * 1000L));
        } catch (Exception ignored) {
        }
        try {
            currentDate = sdf.parse(formattedDate);
            givenDate = sdf.parse(expiryDate);
        } catch (ParseException ignored) {
        }
        try {
            // After a failed parse currentDate is null here, the NullPointerException is caught,
            // and isSuitable stays true.
            long difference = currentDate.getTime() - givenDate.getTime();
            if (((int) (difference / (1000 * 60 * 60 * 24))) >= 4) {
                isSuitable = false;
            }
        } catch (Exception ignored) {
        }
        return isSuitable;
    }

    /**
     * Uses only the first ten characters of dateTimeString, so a shorter string throws
     * StringIndexOutOfBoundsException. Those characters are parsed with a decoded pattern, moved
     * by the given hours (48 moves two days forward) and formatted back; on a parse failure the
     * ten-character prefix is returned unchanged.
     */
    public static String addHoursToDate(int hours, String dateTimeString) {
        String startDate = dateTimeString.substring(0, 10);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-b9ea82df9033e81616b32723ac678b6c", "ScKit-2399432d097bef18"));
        try {
            Date date = sdf.parse(startDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            startDate = sdf.format(calendar.getTime());
        } catch (ParseException e) {
        }
        return startDate;
    }

    /**
     * Builds a dialog from the message_dialog layout: AppHelpers.findDialogView receives the
     * window, a background ColorDrawable of a decoded color, the dialog, the inflated view and the
     * message view id, and its result is used as the message TextView. The OK button gets a
     * decoded label and a DialogDismissListener. context must be able to host a window, such as an
     * Activity.
     */
    public static void showMessageDialog(Context context, String message) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View promptView = layoutInflaterAndroid.inflate(R.layout.message_dialog, null);

        AlertDialog alertDialogAndroid = new AlertDialog.Builder(context).create();
        TextView messageView = (TextView) AppHelpers.findDialogView(alertDialogAndroid.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-d454d807b4c43e38cb4a3ff02072c513", "ScKit-2399432d097bef18"))), alertDialogAndroid, promptView, R.id.tv_mesgsdlg);
        messageView.setText(message);
        Button btn = promptView.findViewById(R.id.btnOkay);
        btn.setText(StringDecoder.decode("ScKit-1b5ba2768d17a6cbce57a51f2c8cc523", "ScKit-2399432d097bef18"));
        btn.setOnClickListener(new DialogDismissListener(alertDialogAndroid, 1));
        alertDialogAndroid.show();

    }

    /**
     * Computes the offset between the device zone and the zone ID stored in preferences and saves
     * it as two strings, whole hours and remaining minutes, under two decoded keys. The same
     * device-zone text is parsed once in each zone: with a UTC+1 device and a stored UTC+3 zone
     * the second reading is 2 hours earlier, so the offset is minus 2 hours; for a stored UTC+5:30
     * zone on a UTC device it is minus 5 and minus 30.
     */
    public static void saveTimeZoneSettings(Context context, String zoneId) {
        SharedPreferences mPrefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        // The offset calculation runs only when StringUtils.matches returns true for the three
        // decoded arguments.
        if (StringUtils.matches(StringDecoder.decode("ScKit-aebbd15fd66014662fefdf17bc671cfe", "ScKit-2399432d097bef18"), StringDecoder.decode("ScKit-7c6a6a1d0f70e2ffed538f4a3495f7b4", "ScKit-9f39563b61f86077"), StringDecoder.decode("ScKit-7c6a6a1d0f70e2ffed538f4a3495f7b4", "ScKit-9f39563b61f86077"))) {
            // Without a stored zone the device zone is used, which makes both readings equal and
            // the offset 0 and 0.
            String timeZone = mPrefs.getString(StringDecoder.decode("ScKit-fed4da268e5b7e73235ae22042c9980c", "ScKit-9f39563b61f86077"), TimeZone.getDefault().getID());
            SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-3ec1f0fd4995f993a4b51cd8d249f9cb6e4425ebb7246de5c2f3fd03f86f1b1e", "ScKit-9f39563b61f86077"));
            inputFormat.setTimeZone(TimeZone.getDefault());
            Date platformDateTime = new Date();
            String platformTime = inputFormat.format(platformDateTime);
            SimpleDateFormat targetFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-3ec1f0fd4995f993a4b51cd8d249f9cb6e4425ebb7246de5c2f3fd03f86f1b1e", "ScKit-9f39563b61f86077"));
            targetFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

            // Only logged; it does not feed the stored values.
            String dateTimeInTargetZone = targetFormat.format(platformDateTime);

            int diffInHours = 0;
            int diffInMinutes = 0;

            try {
                Date initialDate = inputFormat.parse(platformTime);
                Date givenDate = targetFormat.parse(platformTime);
                long diff = (givenDate.getTime() - initialDate.getTime());
                // Truncation toward zero keeps hours and minutes with the same sign, so minus 5.5
                // hours is stored as minus 5 and minus 30.
                diffInHours = (int) diff / (3600 * 1000);
                diffInMinutes = (int) (diff % (3600 * 1000))/(60 * 1000);
            } catch (ParseException e) {
            }

            String logString = StringDecoder.decode("ScKit-b81553ac28fbb2a1ed155e4ee898b4e5602b4aed3a7b8477d0a404a8c0cd53827c1977582ab006c420f0076dbbeecf6b", "ScKit-9f39563b61f86077") + platformTime + StringDecoder.decode("ScKit-1851ab0dd3c59b7c69477f822fcb81ae35ea74dd1cbe7bfe3eea8cb4348aeabd", "ScKit-9f39563b61f86077") + dateTimeInTargetZone;
            Log.d(StringDecoder.decode("ScKit-b3dc51212e9399ccb3e3e724e0cf6dd1", "ScKit-9f39563b61f86077"), logString);
            Log.d(StringDecoder.decode("ScKit-b3dc51212e9399ccb3e3e724e0cf6dd1", "ScKit-9f39563b61f86077"), StringDecoder.decode("ScKit-b81553ac28fbb2a1ed155e4ee898b4e5a95619ddc48308b80782d1d3e0d895fc", "ScKit-9f39563b61f86077") + timeZone);
            Log.d(StringDecoder.decode("ScKit-b3dc51212e9399ccb3e3e724e0cf6dd1", "ScKit-9f39563b61f86077"), StringDecoder.decode("ScKit-b81553ac28fbb2a1ed155e4ee898b4e52cd53e5f552947491f762cec4b1210ae6e7d17684b65f39443ccb4343d5f8ca3", "ScKit-9f39563b61f86077") + diffInHours);
            Log.d(StringDecoder.decode("ScKit-b3dc51212e9399ccb3e3e724e0cf6dd1", "ScKit-9f39563b61f86077"), StringDecoder.decode("ScKit-b81553ac28fbb2a1ed155e4ee898b4e5d1a4515f8e30ff6c3ecd09d307a726a00b5f371b015e17d2b8e8d95d85674aef", "ScKit-9f39563b61f86077") + diffInMinutes);
            // Once the hour-offset key exists, it is overwritten only when the argument equals the
            // decoded constant. When the key is absent, the computed values are always written.
            // When the first check fails, both keys get the same fixed decoded value instead.
            if (mPrefs.contains(StringDecoder.decode("ScKit-11fb4172dc1bb417e1d4a4ab09d006d7", "ScKit-9f39563b61f86077"))) {
                if (zoneId.equals(StringDecoder.decode("ScKit-44ed59de4ba7bc3f6be3b6d653730a18", "ScKit-9f39563b61f86077"))) {
                    SharedPreferences.Editor mEditor = mPrefs.edit();
                    mEditor.putString(StringDecoder.decode("ScKit-11fb4172dc1bb417e1d4a4ab09d006d7", "ScKit-9f39563b61f86077"), String.valueOf(diffInHours));
                    mEditor.putString(StringDecoder.decode("ScKit-8b270c6112896d7b095cae675765421a", "ScKit-9f39563b61f86077"), String.valueOf(diffInMinutes));
                    mEditor.apply();
                    // commit after apply writes the same edits again synchronously on the calling
                    // thread; its boolean result is ignored.
                    mEditor.commit();
                }
            } else {
                SharedPreferences.Editor mEditor = mPrefs.edit();
                mEditor.putString(StringDecoder.decode("ScKit-11fb4172dc1bb417e1d4a4ab09d006d7", "ScKit-9f39563b61f86077"), String.valueOf(diffInHours));
                mEditor.putString(StringDecoder.decode("ScKit-8b270c6112896d7b095cae675765421a", "ScKit-9f39563b61f86077"), String.valueOf(diffInMinutes));
                mEditor.apply();
                mEditor.commit();
            }
        } else {
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putString(StringDecoder.decode("ScKit-11fb4172dc1bb417e1d4a4ab09d006d7", "ScKit-9f39563b61f86077"), StringDecoder.decode("ScKit-69f4ffcbed066ef1e01afbbfe9ff7abf", "ScKit-9f39563b61f86077"));
            mEditor.putString(StringDecoder.decode("ScKit-8b270c6112896d7b095cae675765421a", "ScKit-9f39563b61f86077"), StringDecoder.decode("ScKit-69f4ffcbed066ef1e01afbbfe9ff7abf", "ScKit-9f39563b61f86077"));
            mEditor.apply();
            mEditor.commit();
        }
    }

    /**
     * Returns a two-element array of start and end strings, each the reformatted first piece of
     * targetTimeString followed by the separator and its second piece. The offset is now minus the
     * target; start is the first piece moved by that offset, or the present moment when the second
     * piece equals the current time in the check pattern. End is the first piece moved by the
     * whole-hour offset plus timeInterval hours; leftover minutes go into start only, so a 2 hour
     * 30 minute offset with an interval of 3 gives +2:30 and +5:00.
     */
    public static String[] calculateTimeRange(int timeInterval, String targetTimeString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-219af7e0881b2e25d10b09e85d4e152e6e7d17684b65f39443ccb4343d5f8ca3", "ScKit-9f39563b61f86077"));
        long currentTimestamp = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-1ca26674c6e0285f423e2a4e2d712be8", "ScKit-9f39563b61f86077"), Locale.getDefault());
        String checkTime = dateFormat.format(currentTimestamp);

        // Both split calls read the same string, so splitCurrentTime and splitTargetTime hold the
        // same pieces. The separator must occur, because index 1 is read later and a missing piece
        // throws ArrayIndexOutOfBoundsException, which no handler here catches.
        String[] splitCurrentTime = targetTimeString.split(StringDecoder.decode("ScKit-0b5f371b015e17d2b8e8d95d85674aef", "ScKit-9f39563b61f86077"));

        String currentTime = sdf.format(new Date());
        String[] splitTargetTime = targetTimeString.split(StringDecoder.decode("ScKit-0b5f371b015e17d2b8e8d95d85674aef", "ScKit-9f39563b61f86077"));
        Date initialDate = new Date();
        Date givenDate = new Date();
        SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode("ScKit-a9dabfc9486b624df10d0035d7879b0f", "ScKit-9f39563b61f86077"));
        String finalTime = "";
        String endTime = "";
        int targetHour = 0;
        int targetMinutes = 0;
        try {
            initialDate = sdf.parse(currentTime);
            givenDate = sdf.parse(splitTargetTime[0] + StringDecoder.decode("ScKit-0b5f371b015e17d2b8e8d95d85674aef", "ScKit-9f39563b61f86077") + splitCurrentTime[1]);
            long diff = (initialDate.getTime() - givenDate.getTime());
            // Same int narrowing and truncation toward zero as in adjustTimeByOffset; a target
            // later than now gives negative offsets.
            targetHour = (int) diff / (3600 * 1000);
            targetMinutes = (int) (diff % (3600 * 1000))/(60 * 1000);
        } catch (ParseException ignored) {
        }

        try {
            initialDate = sdf2.parse(splitTargetTime[0]);
            Calendar calStart = Calendar.getInstance();
            calStart.setTime(initialDate);
            calStart.add(Calendar.HOUR_OF_DAY, targetHour);
            calStart.add(Calendar.MINUTE, targetMinutes);
            // The check is exact string equality with the current time in dateFormat's pattern and
            // default locale.
            finalTime = splitTargetTime[1].equals(checkTime) ? sdf2.format(new Date()) : sdf2.format(calStart.getTime());

            givenDate = sdf2.parse(splitTargetTime[0]);
            Calendar calEnd = Calendar.getInstance();
            calEnd.setTime(givenDate);
            calEnd.add(Calendar.HOUR_OF_DAY, targetHour + timeInterval);
            endTime = sdf2.format(calEnd.getTime());
        } catch (ParseException e) {
        }
        // If a parse failed, the affected time stays empty, so that element starts with the
        // separator.
        return new String[]{StringUtils.builderOf(finalTime, StringDecoder.decode("ScKit-0b5f371b015e17d2b8e8d95d85674aef", "ScKit-9f39563b61f86077")).append(splitCurrentTime[1]).toString(), StringUtils.builderOf(endTime, StringDecoder.decode("ScKit-0b5f371b015e17d2b8e8d95d85674aef", "ScKit-9f39563b61f86077")).append(splitCurrentTime[1]).toString()};
    }

    /**
     * Now in the decoded pattern with the default zone and locale; addHoursToCurrentDate parses
     * this output with its own pattern.
     */
    public static String getCurrentDate() {
        String pattern = StringDecoder.decode("ScKit-64e598a86637af316f483bde3683ae62", "ScKit-dc7d6bf1336d39e2");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Now in a second decoded pattern, with a decoded suffix joined by StringUtils.join.
     */
    public static String getCurrentDateWithSuffix() {
        String pattern = StringDecoder.decode("ScKit-cf58540b7300ba10bf7d484ca24b3a60", "ScKit-dc7d6bf1336d39e2");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());
        return StringUtils.join(date, StringDecoder.decode("ScKit-49e394d48f96df7338f4f9d832067ddd", "ScKit-dc7d6bf1336d39e2"));
    }

    /**
     * startRecordingIfNeeded compares stored entry dates with this string by exact equality, so
     * those dates must be written in this same pattern.
     */
    public static String getCurrentDateTime() {
        String pattern = StringDecoder.decode("ScKit-be378355f1632d3e33edad687c4d6a55e5855a6b54d90f67d8fc940b8b05b106", "ScKit-dc7d6bf1336d39e2");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Returns one of four decoded constants. The pattern matches getCurrentDateTime, which is how
     * startRecordingIfNeeded compares entries with the present. A string that fails to parse
     * leaves a null Date and the after call throws NullPointerException.
     */
    public static String compareDates(String dateString, String dateString1) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-be378355f1632d3e33edad687c4d6a55e5855a6b54d90f67d8fc940b8b05b106", "ScKit-dc7d6bf1336d39e2"));
        Date initialDate = null;
        Date givenDate = null;
        try {
            initialDate = sdf.parse(dateString);
            givenDate = sdf.parse(dateString1);
        } catch (ParseException ignored) {
        }
        if (initialDate.after(givenDate)) {
            return StringDecoder.decode("ScKit-1a1919d0ccf77828b2db27e7df17dbe3", "ScKit-dc7d6bf1336d39e2");
        } else if (initialDate.before(givenDate)) {
            return StringDecoder.decode("ScKit-43e4c79f734bd3140373ff0b603f1920", "ScKit-dc7d6bf1336d39e2");
        } else if (initialDate == givenDate) {
            return StringDecoder.decode("ScKit-c099abf94f0bd3f0b9ba313a83eee809", "ScKit-dc7d6bf1336d39e2");
        } else {
            return StringDecoder.decode("ScKit-b424f17276211fc2ea91260090b989cf", "ScKit-dc7d6bf1336d39e2");
        }
    }

    /**
     * Delete cached file if present
     */
    public static void deleteCachedFile() {
        String tag = StringDecoder.decode("ScKit-63be38a5bb7995b3a6a64903ba98a2de", "ScKit-3337c1f1360c87ac");
        String filePathName = StringDecoder.decode("ScKit-e4b9c757ef57790fb5d0d7935819dd2c", "ScKit-dc7d6bf1336d39e2");
        try {
            // Same path as hasCachedFile; delete's boolean result is ignored, and exceptions are
            // logged with their message rather than thrown.
            File f = new File(OTRApp.instance.getFilesDir() + filePathName);
            if (f.exists()) {
                Log.d(tag, StringDecoder.decode("ScKit-0d7a28e06e09aaf1b8528e51c12bc25a1c3bcddf07fbb354d1dd00cc187144d541ddcb082b0e1d7bf16a34d1519fa63c", "ScKit-dc7d6bf1336d39e2"));
                f.delete();
            }
        } catch (Exception e) {
            Log.e(tag, StringDecoder.decode("ScKit-cac46a1bebfd42d7415a172fb4c4a4bab6c9a87ce8e3610ee814b60692f66a4c703e8acca3ef045f4f66db6d60224906", "ScKit-dc7d6bf1336d39e2") + e.getMessage());
        }

    }

    /**
     * Delete a file or folder recursively
     *
     * @param fileOrDirectory a File variable
     * @throws FileNotFoundException Throws an exception when it fails to delete a file
     */
    public static void deleteRecursivelyOrThrow(File fileOrDirectory) throws FileNotFoundException {
        // Children are deleted before their directory, because File.delete fails on a non-empty
        // directory.
        if (fileOrDirectory.isDirectory()) {
            // listFiles returns null when the directory cannot be listed, which would throw
            // NullPointerException in this loop.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursivelyOrThrow(child);
            }
        }
        // A failed delete throws with a decoded message plus the path; anything already deleted
        // stays deleted.
        if (!fileOrDirectory.delete()) {
            throw new FileNotFoundException(StringDecoder.decode("ScKit-61fe88869f98aa3310996d36a92381fd0353e59b5b1d2f4fe2b420b5c07f915a", "ScKit-dc7d6bf1336d39e2") + fileOrDirectory);
        }
    }

    /**
     * Delete a file or folder recursively
     *
     * @param file a File variable
     * @return true if deleted, otherwise false
     */
    public static boolean deleteRecursively(File file) {
        // Returns false for null, for a path that is neither a directory nor a file, such as one
        // that does not exist, and at the first child that cannot be deleted, leaving the
        // remaining children and the directory in place.
        if (file != null && file.isDirectory()) {
            // list returns null when the directory cannot be listed, making children.length throw
            // NullPointerException.
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * @param duration Time duration in seconds
     */
    public static String formatDuration(int duration) {
        // 3725 seconds gives 1 hour and 2 minutes; leftover seconds are dropped.
        int minutesRemainder = duration % 3600 / 60;
        // Hours are not wrapped at 24, so 90000 seconds gives 25 hours and 0 minutes.
        int hours = duration / 3600;
        // Four pieces joined in order: hours, a decoded unit label, minutes, a second decoded unit
        // label.
        return StringFormatter.join(hours + "", StringDecoder.decode("ScKit-67a84dd6c82f9c12dbc9f03e83160c26", "ScKit-dc7d6bf1336d39e2"), minutesRemainder + "", StringDecoder.decode("ScKit-bfab3846c8ba78e4633295da00382906", "ScKit-dc7d6bf1336d39e2"));
    }

    /**
     * This method returns whether app's label is same to the provided string
     *
     * @param Activity an Activity instance
     * @param label    name of the app
     */
    public static boolean isAppLabel(Activity Activity, String label) {
        // appName stays empty when the package cannot be found, and the final equals is exact and
        // case-sensitive.
        String appName = "";
        PackageManager packageManager = Activity.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(Config.BUNDLE_ID, 0);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        return appName.equals(label);
    }


    /**
     * The input is milliseconds; dividing by 1000 and multiplying back drops the sub-second part,
     * so 12,345 becomes 12,000. The result uses a decoded pattern in a decoded zone ID, and a
     * non-numeric string throws NumberFormatException.
     */
    public static String formatUnixTime(String unixString) {
        long unixTime = Long.parseLong(unixString);
        unixTime = unixTime / 1000;
        Date date = new Date(unixTime * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-9b653fb1a6e0114dad6947b2a2fd3847", "ScKit-3337c1f1360c87ac"));
        sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("ScKit-55897dc5b0def895b1bb512d03531a69", "ScKit-3337c1f1360c87ac")));
        return sdf.format(date);

    }

    /**
     * Returns an empty string when the input does not match the decoded input pattern.
     */
    public static String convertDateFormat(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-8be04ab05106688f71a2a18bd630282d", "ScKit-3337c1f1360c87ac"));
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-61d13be64e50c89c712edcea234995b7", "ScKit-3337c1f1360c87ac"));
        try {
            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (ParseException e) {
        }
        return "";
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input; the bytes are turned back
     * into text with the platform default charset.
     */
    public static String decodeBase64(String encodedString) {
        // Convert the encoded string to bytes
        byte[] encodedBytes = encodedString.getBytes(StandardCharsets.UTF_8);

        // Decode the Base64-encoded string
        byte[] decodedBytes = Base64.decode(encodedBytes, Base64.DEFAULT);

        // Convert the decoded bytes back to a string
        String decodedString = new String(decodedBytes);
        return decodedString;
    }
    /**
     * Shares its input pattern with reformatDateB and its output pattern with formatUnixMillis. A
     * string that fails to parse leaves tmpDate null and format then throws NullPointerException.
     */
    public static String reformatDateA(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-3d85fdf9dff44c338b5914f62e639294532091a9ffbbc16f0be9da728647f151", "ScKit-985d95c21b81f7d0"));
        SimpleDateFormat newSdf = new SimpleDateFormat(StringDecoder.decode("ScKit-201f34501781d5aeab8efed53a23789eee0f10b2d3d38ec3d690434832afd40a", "ScKit-985d95c21b81f7d0"));
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(date);
        } catch (ParseException ignored) {
        }
        String convertedDate = newSdf.format(tmpDate);
        return convertedDate;
    }


    /**
     * Same parsing as reformatDateA with a different output pattern and the same failure behavior.
     */
    public static String reformatDateB(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-3d85fdf9dff44c338b5914f62e639294532091a9ffbbc16f0be9da728647f151", "ScKit-985d95c21b81f7d0"));
        SimpleDateFormat newSdf = new SimpleDateFormat(StringDecoder.decode("ScKit-48394b094717180dd68b5d3b2579a469", "ScKit-985d95c21b81f7d0"));
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(date);
        } catch (ParseException ignored) {
        }
        String convertedDate = newSdf.format(tmpDate);
        return convertedDate;
    }

    /**
     * Unlike reformatDateC and reformatDateE, which share its input pattern, a parse failure here
     * returns an empty string instead of throwing.
     */
    public static String parseAndFormatTime(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-84980bfc07cd9e164f3919fa0b60e06d", "ScKit-985d95c21b81f7d0"));
        Date date;
        String newDate = "";
        try {
            date = inputFormat.parse(inputDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-70042026400e81c2d4f0aeb8c1003d21", "ScKit-985d95c21b81f7d0"));
            newDate = outputFormat.format(date);
        } catch (ParseException e) {
            // ignore
        }
        return newDate;
    }

    /**
     * Reformat a date string parsed with the given pattern
     *
     * @param date date string
     * @param dateFormat pattern to parse the date string
     * @return converted date, or an empty string if parsing fails
     */
    public static String reformatDateWithPattern(Context context, String date, String dateFormat) {
        context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        // The caller's pattern drives parsing; an invalid pattern throws IllegalArgumentException,
        // which the ParseException handler does not catch.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        SimpleDateFormat newSdf = new SimpleDateFormat(StringDecoder.decode("ScKit-2aeb8804587d74969b9df1bea13922ba", "ScKit-985d95c21b81f7d0"));
        String convertedDate = "";
        try {
            Date tmpDate = sdf.parse(date);
            convertedDate = newSdf.format(tmpDate);
        } catch (ParseException e) {
            // ignore
        }
        return convertedDate;
    }


    /**
     * Input pattern shared with parseAndFormatTime and reformatDateE; a parse failure leaves
     * tmpDate null and format throws NullPointerException.
     */
    public static String reformatDateC(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-84980bfc07cd9e164f3919fa0b60e06d", "ScKit-985d95c21b81f7d0"));
        SimpleDateFormat newSdf = new SimpleDateFormat(StringDecoder.decode("ScKit-0599587a3757e9655c1b65f0c5b002d6", "ScKit-985d95c21b81f7d0"));
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(date);
        } catch (ParseException ignored) {
        }
        String convertedDate = newSdf.format(tmpDate);
        return convertedDate;
    }

    /**
     * Its output pattern is the input pattern of reformatDateC, reformatDateE and
     * parseAndFormatTime, so its result can be passed straight to them.
     */
    public static String reformatDateD(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-bbcf4e87f77fdbfa58aaa6768e439efe532091a9ffbbc16f0be9da728647f151", "ScKit-985d95c21b81f7d0"));
        SimpleDateFormat newSdf = new SimpleDateFormat(StringDecoder.decode("ScKit-84980bfc07cd9e164f3919fa0b60e06d", "ScKit-985d95c21b81f7d0"));
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(date);
        } catch (ParseException ignored) {
        }
        String convertedDate = newSdf.format(tmpDate);
        return convertedDate;
    }

    /**
     * Reads the string as seconds and scales it to milliseconds, so "90" is 90,000 ms after the
     * epoch; formatting uses the device zone, and any exception, including a non-numeric string,
     * gives an empty string.
     */
    public static String formatUnixMillis(String unixString) {
        String formattedTime = "";
        try {
            long unixTime = Long.parseLong(unixString);
            formattedTime = android.text.format.DateFormat.format(StringDecoder.decode("ScKit-201f34501781d5aeab8efed53a23789eee0f10b2d3d38ec3d690434832afd40a", "ScKit-985d95c21b81f7d0"), unixTime * 1000L).toString();
        } catch (Exception ignored) {

        }
        return formattedTime;
    }

    /**
     * Same input handling and null-date failure as reformatDateC, with another output pattern.
     */
    public static String reformatDateE(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-84980bfc07cd9e164f3919fa0b60e06d", "ScKit-985d95c21b81f7d0"));
        SimpleDateFormat newSdf = new SimpleDateFormat(StringDecoder.decode("ScKit-9983da107f49df29a5cc36b42e97baa3fd39b7ad84ee986a91838889718e3a2f", "ScKit-985d95c21b81f7d0"));
        Date tmpDate = null;
        try {
            tmpDate = sdf.parse(date);
        } catch (ParseException ignored) {
        }
        String convertedDate = newSdf.format(tmpDate);
        return convertedDate;
    }

    /**
     * Format a millisecond timestamp string in a fixed time zone
     *
     * @param unixString timestamp string in milliseconds
     * @return formatted timestamp string
     */
    public static String formatTimestampWithZone(String unixString) {
        long unixTime = Long.parseLong(unixString);
        // Integer division drops the sub-second part before the Date is built, so 12,345 ms
        // becomes 12,000 ms; a non-numeric string throws NumberFormatException.
        unixTime = unixTime / 1000;
        Date date = new Date(unixTime * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-19d7a5895f38f986a006b4c6002987a7ee0f10b2d3d38ec3d690434832afd40a", "ScKit-985d95c21b81f7d0"));
        sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("ScKit-88b9f9f227e1e7813cdc58e3647e0eac", "ScKit-985d95c21b81f7d0")));
        return sdf.format(date);
    }

    /**
     * Shows a date such as a release date by its year, the part before the first dash.
     */
    public static String formatValue(String value) {
        // Without a dash the whole value comes back, "12-34" gives "12", and a value starting with
        // a dash gives an empty string.
        return value.split("-")[0];
    }

    /**
     * URL-encodes a value for a query parameter.
     */
    public static String encode(String value) {
        try {
            // URLEncoder turns spaces into "+" and other reserved characters into percent escapes;
            // UTF-8 is a charset every Java platform must support, so the fallback below is
            // reached only if that name were rejected.
            return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Hashes the bytes with the decoded algorithm name and writes each byte as lowercase hex,
     * putting the decoded prefix constant before single-digit values; gsigf upper-cases the
     * result.
     */
    public static String encryptionSHA1(byte[] phrase) {
        String hexString = StringDecoder.decode("ScKit-40318e2d652202baf65c184d52d50726", "ScKit-0ab44e27eb88d0de");
        StringBuffer strBuf = new StringBuffer();

        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("ScKit-78139689171eeabc2823d74d5324a640", "ScKit-0ab44e27eb88d0de"));

            md.reset();
            md.update(phrase);

            byte[] byteData = md.digest();

            for (int i = 0; i < byteData.length; i++) {
                // Masking with 0xFF turns negative bytes into 0 to 255, so byte 0x0A becomes "a"
                // and gets the prefix, while 0xF3 is "f3".
                String appendString = Integer.toHexString(0xFF & byteData[i]);
                if (appendString.length() == 1) {
                    strBuf.append(hexString).append(appendString);
                } else {
                    strBuf.append(appendString);
                }
            }

        } catch (NoSuchAlgorithmException ignored) {
            // Without the algorithm the prefix constant itself is returned, not an empty string or
            // null.
            return hexString;
        }

        return strBuf.toString();
    }
}
