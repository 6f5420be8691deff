/*
 * Shows a program guide screen whose state is mostly static and shared with background LoadTask
 * runs and the listeners created here. onCreate measures the display, opens local stores, decrypts
 * the saved account into static fields and sizes the grid for a touch or a sidebar layout. It then
 * either starts channel loading on initThread or shows an alert. updateDayButtons marks the chosen
 * day button and calls loadPrograms, which starts program loading on refreshThread. onDestroy
 * interrupts the threads, clears handler callbacks, closes every store and drops static list and
 * data references.
 */
package com.galdano.seven.epg;

import insets.WindowInsetsHelper;

import indexing.ContentIndexer;

import storage.BackupDatabase;
import storage.ConfigLoader;
import storage.ChannelAdapter;

import ads.AdPlacement;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import receivers.ChannelReceiver;

import dialogs.DialogButtonListener;

import listeners.ScrollListener;

import loading.LoadTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import strings.StringDecoder;

public class EPGActivityXMLTV extends Activity {
    /**
     * Self reference used as the Context for dialogs, stores, fonts and strings, including from
     * static methods that receive the activity.
     */
    public final EPGActivityXMLTV activity = this;
    public Thread refreshThread;
    public Thread initThread;
    public Thread workerThread;
    public AdPlacement account;
    public ConfigLoader watchedStore;
    public ConfigLoader settingsStore;
    public ChannelAdapter contentStore;
    public BackupDatabase accountDatabase;
    /**
     * Entries are HashMaps; the value under the key read in updateDayButtons must match
     * selectedChannel and also be the tag of a Button inside dayLayout.
     */
    public ArrayList channelEntries;
    public ArrayList programEntries;
    /**
     * Static and created in onCreate, so loadPrograms and onDestroy need onCreate to have run
     * first; a recreated activity replaces it.
     */
    public static ProgressDialog progressDialog;
    public SharedPreferences preferences;
    public FrameLayout filterLayout;
    public FrameLayout sidebarLayout;
    public FrameLayout loadingLayout;
    public LinearLayout dayLayout;
    public HorizontalScrollView timelineScroll;
    public ArrayList pendingChannels = new ArrayList<>();
    public ArrayList pendingPrograms = new ArrayList<>();
    public int selectedIndex = 0;
    /**
     * Always reassigned near the end of onCreate, so this initial value only lasts until then.
     */
    public String epgSource = StringDecoder.decode("ScKit-34932bc5ad3b5b93b866a4a3a9c12e76", "ScKit-d0597f007745833f");
    public TextView infoView;
    public SimpleDateFormat timeFormat;
    public ArrayList visibleEntries = new ArrayList<>();
    public static String currentDate;
    public static String currentTime;
    public static String selectedChannel;
    /**
     * These sizing defaults are overwritten in onCreate by the branch that matches the device, so
     * they only apply before onCreate.
     */
    public static int hoursVisible = 24;
    public static int screenHeight;
    public static int screenWidth;
    public static int screenDensity;
    public static int rowHeight;
    public static int textSize = 14;
    public static int columnWidth;
    public static int columnCount = 1;
    public static int cellHeight = 35;
    public static String serverUrl;
    public static String username;
    public static String password;
    public static boolean dataLoaded;
    public static TextView channelView;
    public static TextView dateView;
    public static TextView timeView;
    public static ListView channelList;
    public static ListView programList;
    public static JSONArray epgData;
    /**
     * onDestroy touches uiHandler only when scrollRunnable is non-null, so the two must be set
     * together.
     */
    public static Runnable scrollRunnable;
    public static Handler uiHandler;
    public static ContentIndexer dbHelper;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so it only receives
     * broadcasts while the activity exists.
     */
    public final ChannelReceiver timeChangeReceiver = new ChannelReceiver(this, 23);

    /**
     * Example: with entries holding A, B and C and selectedChannel B, selectedIndex becomes 1, B's
     * button gets the first font and A and C get the second. Each entry must contain the key and
     * have a matching button tag, or the cast or call fails.
     */
    public static void updateDayButtons(EPGActivityXMLTV epgActivity) {
        for(int index = 0; index < epgActivity.channelEntries.size(); ++index) {
            String channelKey = StringDecoder.decode("ScKit-f4f2f4dfea91a3926345b0c20e0130b7", "ScKit-d0597f007745833f");
            if (((String)((HashMap)epgActivity.channelEntries.get(index)).get(channelKey)).equals(selectedChannel)) {
                epgActivity.selectedIndex = index;
                ((Button)epgActivity.dayLayout.findViewWithTag(((HashMap)epgActivity.channelEntries.get(index)).get(channelKey))).setTypeface(ResourcesCompat.getFont(epgActivity.activity, 2131296257));
            } else {
                ((Button)epgActivity.dayLayout.findViewWithTag(((HashMap)epgActivity.channelEntries.get(index)).get(channelKey))).setTypeface(ResourcesCompat.getFont(epgActivity.activity, 2131296258));
            }
        }

        // After the buttons are restyled, the programs for the new selection are reloaded.
        epgActivity.loadPrograms();
    }

    /**
     * Shows the shared progress dialog, resets the program lists and starts LoadTask mode 1 on a
     * fresh refreshThread.
     */
    public final void loadPrograms() {
        Log.d(StringDecoder.decode("ScKit-c74010502ede47948d1bc01723b6b18a", "ScKit-3da75a0988b39961"), StringDecoder.decode("ScKit-7c5f345c92c616ece7a554a571e82b75ec9cd14b8c5706fd3378f638197ef83df145389f56bc8e1d3e9883327cd5d97f", "ScKit-3da75a0988b39961"));
        // Showing only when hidden lets repeated calls reuse one dialog instead of re-showing it.
        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Both program lists are emptied before the thread starts, so the task fills fresh lists
        // rather than appending to old results.
        this.programEntries = null;
        this.programEntries = new ArrayList();
        this.pendingPrograms.clear();
        this.refreshThread = new Thread(new LoadTask(this, 1));
        this.refreshThread.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131623985);
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage(StringDecoder.decode("ScKit-8737a7f786b7d898fc4c1a86eff6cfdb529e2bb9140ef0a666381b92b6f47792", "ScKit-3da75a0988b39961"));
        DisplayMetrics metrics = new DisplayMetrics();
        // From API 30 the Activity's own Display is used; older versions go through the
        // WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.getDisplay().getRealMetrics(metrics);
        } else {
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // This second call overwrites the first, so the full real screen size, including
            // system bars, is what ends up in metrics.
            this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Integer division by the 160 dpi baseline truncates: 480 dpi gives 3, 420 gives 2 and 120
        // gives 0, which later makes cellHeight 0.
        screenDensity = metrics.densityDpi / 160;
        this.preferences = this.activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        this.contentStore = new ChannelAdapter(this.activity);
        this.accountDatabase = new BackupDatabase(this, 0);
        this.settingsStore = new ConfigLoader(this.activity, 1);
        this.watchedStore = new ConfigLoader(this.activity, 0);
        dbHelper = new ContentIndexer(this.activity, 2);
        // The account record comes from accountDatabase, so that store must be opened first; its
        // fields are decrypted into the static credentials below.
        this.account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-6a4c162c36dc426b5d53466efd6a1b42", "ScKit-3da75a0988b39961"), StringDecoder.decode("ScKit-63a39c830ed35b532b1929938d4e1536", "ScKit-3da75a0988b39961"), this.accountDatabase);
        serverUrl = Encrypt.decrypt(this.account.baseUrl);
        username = Encrypt.decrypt(this.account.username);
        password = Encrypt.decrypt(this.account.password);
        this.filterLayout = (FrameLayout)this.findViewById(2131428046);
        this.sidebarLayout = (FrameLayout)this.findViewById(2131428055);
        LinearLayout layout = (LinearLayout)this.findViewById(2131428048);
        // Devices that are neither a known model nor a television get the touch layout with no
        // sidebar. On a 1080x2400 screen at 480 dpi that gives rowHeight 400, columnWidth 360 and
        // cellHeight 150.
        if (!Methods.isKnownModel() && !Methods.isTelevision(this.activity)) {
            this.sidebarLayout.setVisibility(View.GONE);
            rowHeight = screenHeight / 6;
            columnWidth = screenWidth / 3;
            columnCount = 2;
            textSize = 20;
            cellHeight = screenDensity * 50;
        } else {
            // Known models and televisions keep the sidebar. On a 1920x1080 screen at 320 dpi that
            // gives rowHeight 77, columnWidth 480 and cellHeight 70.
            this.sidebarLayout.setVisibility(View.VISIBLE);
            rowHeight = screenHeight / 14;
            columnWidth = screenWidth / 4;
            columnCount = 1;
            textSize = 16;
            cellHeight = screenDensity * 35;
        }

        channelView = (TextView)this.findViewById(2131428657);
        dateView = (TextView)this.findViewById(2131428662);
        timeView = (TextView)this.findViewById(2131428663);
        this.infoView = (TextView)this.findViewById(2131428673);
        this.timelineScroll = (HorizontalScrollView)this.findViewById(2131427916);
        this.loadingLayout = (FrameLayout)this.findViewById(2131428038);
        this.dayLayout = (LinearLayout)this.findViewById(2131428034);
        channelList = (ListView)this.findViewById(2131428145);
        programList = (ListView)this.findViewById(2131428149);
        // Only program rows take focus, so D-pad navigation lands in the program list rather than
        // the channel list, filter area or timeline.
        programList.setItemsCanFocus(true);
        channelList.setFocusable(false);
        this.filterLayout.setFocusable(false);
        this.timelineScroll.setFocusable(false);
        // Mode 1 of ScrollListener is attached to the program list; the channel list gets no
        // listener here.
        programList.setOnScrollListener(new ScrollListener(this, 1));
        this.timeFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-dc398ee5d9752aa65162ac61dd01920f", "ScKit-3da75a0988b39961"));
        new SimpleDateFormat(StringDecoder.decode("ScKit-8bca1a214a8300be2b283a247aab0806252f98884a2c286d30fb986591bae9ac", "ScKit-3da75a0988b39961")).format(new Date());
        // A stored value of 0 starts channel loading with LoadTask mode 0; any other value shows
        // an alert instead and starts no loading here.
        if (ApiClient.getSettings().getInt(StringDecoder.decode("ScKit-7dc63e39e24365b549e9e8be12964fa3ec44559393cc00d3611bcebb945111e8", "ScKit-3da75a0988b39961")) == 0) {
            Log.d(StringDecoder.decode("ScKit-c74010502ede47948d1bc01723b6b18a", "ScKit-3da75a0988b39961"), StringDecoder.decode("ScKit-7c5f345c92c616ece7a554a571e82b756def2ffa30d3021d149692678c94727ff145389f56bc8e1d3e9883327cd5d97f", "ScKit-3da75a0988b39961"));
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            // The channel lists are reset before the thread starts so the task fills empty lists.
            this.pendingChannels.clear();
            this.channelEntries = new ArrayList();
            this.initThread = new Thread(new LoadTask(this, 0));
            this.initThread.start();
        } else {
            String message = this.activity.getString(2132018023);
            View dialogView = LayoutInflater.from(this.activity).inflate(2131624245, null);
            AlertDialog dialog = (new AlertDialog.Builder(this.activity)).create();
            ((TextView)AppHelpers.findDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-a6f7aec4eddcc1a5716d97f64e88ef69", "ScKit-fd1a646e4e8737fd"))), dialog, dialogView, 2131428740)).setText(message);
            Button okButton = (Button)dialogView.findViewById(2131427653);
            okButton.setText(this.activity.getString(2132018088));
            // Closing the alert is handled by DialogButtonListener mode 17, which receives both
            // this activity and the dialog.
            okButton.setOnClickListener(new DialogButtonListener(17, this, dialog));
            dialog.show();
        }

        // The source can only differ from the default for the one variant compared here; every
        // other variant keeps the default.
        boolean variantMatches = Config.variant.equals(StringDecoder.decode("ScKit-c30e417cb1561ffd42f0eacdbc89f1f0", "ScKit-fd1a646e4e8737fd"));
        String defaultSource = StringDecoder.decode("ScKit-44eae87e8a77109f4df2252492e6e651", "ScKit-fd1a646e4e8737fd");
        if (variantMatches) {
            String sourceKey = StringDecoder.decode("ScKit-bd36a68bd8bbdaa0d587155d234d9719", "ScKit-fd1a646e4e8737fd");
            // A stored source other than the default, empty or the second reserved value selects the alternative source
            if (!this.preferences.getString(sourceKey, defaultSource).equals(defaultSource) && !this.preferences.getString(sourceKey, defaultSource).equals("") && !this.preferences.getString(sourceKey, defaultSource).equals(StringDecoder.decode("ScKit-cf22ad68d503bf824bae0b25d77252fb", "ScKit-fd1a646e4e8737fd"))) {
                this.epgSource = StringDecoder.decode("ScKit-bb2ed88351af2ea83f1f848993458226", "ScKit-fd1a646e4e8737fd");
            } else {
                this.epgSource = defaultSource;
            }
        } else {
            this.epgSource = defaultSource;
        }

        // Uses the process-local broadcast manager, so only broadcasts sent through
        // LocalBroadcastManager in this app reach timeChangeReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.timeChangeReceiver, new IntentFilter(StringDecoder.decode("ScKit-12f8a5fea3a5375f25ab7119e46b590c379405899258d92001b8a1ef5c3e739e", "ScKit-fd1a646e4e8737fd")));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the flag that onResume sets to true, so it stays true only while this screen has
        // been resumed and not yet destroyed.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-558583253d77bf50f052a1f61beb5c1ddb9e43404c2f745cf847c5967c170397", "ScKit-fd1a646e4e8737fd"), false);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.timeChangeReceiver);
        // Dismissing the static dialog keeps it from outliving the window it belongs to.
        progressDialog.dismiss();
        // Thread.interrupt only asks each thread to stop; it does not wait for the thread, so a
        // load may still be running briefly after this.
        if (this.initThread != null) {
            this.initThread.interrupt();
        }

        if (this.refreshThread != null) {
            this.refreshThread.interrupt();
        }

        if (this.workerThread != null) {
            this.workerThread.interrupt();
        }

        if (scrollRunnable != null) {
            uiHandler.removeCallbacks(scrollRunnable);
            // Passing null removes every pending callback and message on the handler, not just
            // scrollRunnable.
            uiHandler.removeCallbacksAndMessages(null);
        }

        // Every store opened in onCreate is closed here, including the static dbHelper.
        this.accountDatabase.close();
        this.contentStore.close();
        this.settingsStore.close();
        this.watchedStore.close();
        dbHelper.close();
        // Static fields outlive the activity, so nulling these stops the destroyed screen's lists
        // and data from staying reachable.
        channelList = null;
        programList = null;
        epgData = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-558583253d77bf50f052a1f61beb5c1ddb9e43404c2f745cf847c5967c170397", "ScKit-fd1a646e4e8737fd"), true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Writes false to a different settings key than the one onResume and onDestroy change.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-bd26c7927cbd8b0012082fdf35d027913b9d8fb6573d0a2a5546e9f1744291cc", "ScKit-6ffd94ebc0076663"), false);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This condition differs from onCreate: immersive mode applies unless the device is both a
        // known model and a television.
        if (hasFocus && (!Methods.isKnownModel() || !Methods.isTelevision(this.activity))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsHelper.prepareWindow(this.getWindow());
                // The insets controller can be null, so the bars are hidden only when one is
                // present.
                if (this.getWindow().getInsetsController() != null) {
                    this.getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(this.getWindow().getInsetsController());
                }
            } else {
                // setSystemUiVisibility replaces the flags rather than adding to them, so the
                // second call's set is what stays in effect.
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }

    }
}
