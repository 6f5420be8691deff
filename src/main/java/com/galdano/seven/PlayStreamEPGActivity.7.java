package com.galdano.seven;

import display.DisplayCutoutHelper;

import compat.ImageDefaults;

import callbacks.ActivityListener;

import listeners.AsyncLoader;
import listeners.ButtonClickListener;
import listeners.ControlClickListener;
import listeners.FocusChangeListener;
import listeners.GestureListener;
import listeners.NetworkCallback;
import listeners.SeekListener;

import subscription.Subscription;
import subscription.SubscriptionCache;
import subscription.SubscriptionConfig;

import storage.BackupCache;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;

import ads.AdPlacement;

import text.StringUtils;
import api.ApiClient;

import sources.ChannelSource;

import actions.ActivityClickListener;

import query.QueryBuilder;

import touch.ResultHandler;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * This is a landscape playback screen. All setup happens in onCreate, and the fields are public
 * and shared with the listener objects built from self.
 */
@SuppressWarnings("ALL")
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public String channelName, streamUrl, streamUrl2;
    public int channelIndex;
    public ChannelAdapter historyStore;
    public ConfigLoader epgAdapter;
    public BackupCache categoryAdapter;
    public ArrayList favoriteList;
    public FrameLayout contentLayout, containerLayout, infoFrame, bottomFrame, rightPanel, bottomPanel, leftPanel, overlayPanel, extraLayout;
    public TextView channelNumberView, hintText, descriptionText2, descriptionText, titleView2, titleView, bottomLabel, descriptionView;
    public NetworkCallback networkReceiver;
    public int screenWidth;
    public int screenHeight;
    public ListView channelList2;
    public ListView epgList;
    public VLCVideoLayout vlcLayout;
    public String currentCategory;
    /**
     * This is a final alias for this, handed to every listener. Each listener gets a distinct
     * integer per control.
     */
    public final PlayStreamEPGActivity self = this;
    public TextView epgTitleView,durationLabel,streamTitleView,channelLabel;
    public SeekBar seekBar;
    public FrameLayout errorLayout,controlsLayout,contentPanel;
    public ImageView posterView;
    public ImageView logoView;
    public StyledPlayerView playerView,playerView2;
    public ProgressBar loadingBar;
    public FrameLayout controlsFrame;
    public ImageButton playPauseButton,forwardButton,forwardButton2,aspectButton,fullscreenButton,audioButton,subtitleButton,aspectButton2,aspectButton3;
    public ImageButton lockButton;
    public SeekBar volumeBar,brightnessBar;
    public float density;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public String apiKey, hostName, deviceId, accountName, cookie, defaultEpgUrl, cachedKey;
    public Subscription epgUpdater;
    public int maxLines,bufferSize,retryCount2,currentIndex=0,brightnessLevel,bufferMinMs,bufferForPlaybackMs,bufferForRebufferMs;
    public String[] channelUrls;
    public String[] audioTracks;
    public String chosenTrack, cacheDir, lastUrl, streamType, categoryName, channelType, propertyValue;
    public AdPlacement adLoader;
    public int aspectMode;
    public JSONArray channelList;
    public GestureDetector gestureDetector;
    public Button backButton;
    public JSONArray channelArray;
    public final ResultHandler resultHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pin the font scale so the layout ignores the system font size
        android.content.res.Configuration config = getResources().getConfiguration();
        config.fontScale = 1.0f;
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();

        // getDisplay() on an Activity exists only from API 30; older devices go through the
        // deprecated default display.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            //noinspection deprecation
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            //noinspection deprecation
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        // scaledDensity is rebuilt from the pinned scale. With density 2.0 and a system font scale
        // of 1.3, it becomes 2.0 instead of 2.6, so sp sizes match dp sizes.
        metrics.scaledDensity = config.fontScale * metrics.density;
        // This is applied to the base context before setContentView, so the inflated layout
        // already uses the pinned scale.
        getBaseContext().getResources().updateConfiguration(config, metrics);

        // Keep screen on during playback
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // This must precede every findViewById call below; before it, the lookups return null.
        setContentView(2131624005);
        // Landscape, then lock the current orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        // contains() is checked first, so getString does not return null in the comparison. With
        // the key present, the helper runs only when the value matches and the API level is 28 or
        // higher. With the key absent, it runs on every API 28+ device.
        if (prefs.contains(StringDecoder.decode("ScKit-954578e73a5a1d32587c674136cfdcdc", "ScKit-c8abcf1dab228c6f"))) {
            if (prefs.getString(StringDecoder.decode("ScKit-954578e73a5a1d32587c674136cfdcdc", "ScKit-c8abcf1dab228c6f"), null).equals(StringDecoder.decode("ScKit-91a1093283514fa0d33d875a853701e8", "ScKit-c8abcf1dab228c6f")) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.apply(lp);
                // The attributes are a copy-in, copy-out object; changes to lp take effect only
                // through setAttributes.
                getWindow().setAttributes(lp);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.apply(lp);
                getWindow().setAttributes(lp);
            }
        }

        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-7ebccdfcae56ef115cdbb32916f42c3f6d21b51c342f7a23ff575a0f33bdd95e9f36e463ab118f9625583c558dad4ac2", "ScKit-c8abcf1dab228c6f"));
        // Kept in a field because unregistering a receiver requires the same instance that was
        // registered.
        networkReceiver = new NetworkCallback(self, 1);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ImageDefaults.register(self, networkReceiver, filter);
        } else {
            registerReceiver(networkReceiver, filter);
        }
        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        prefsEditor = prefs.edit();

        BackupDatabase v5EpgDb = new BackupDatabase(this, 0);
        historyStore = new ChannelAdapter(this);
        epgAdapter = new ConfigLoader(this, 0);
        categoryAdapter = new BackupCache(self, 3);
        adLoader = dg.i(
                StringDecoder.decode("ScKit-44fa13deee83a3444491db598afd5e61", "ScKit-2cf8c14276387bff"),
                StringDecoder.decode("ScKit-40097edac581ee13b507a530f38a5f8f", "ScKit-2cf8c14276387bff"),
                v5EpgDb);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displaymetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
        }
        // These are physical pixels, including system bars, as captured by getRealMetrics.
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        // density comes from resources, not from displaymetrics; fontScale pinning does not change
        // it.
        density = getResources().getDisplayMetrics().density;
        channelIndex = 0;
        gestureDetector = new GestureDetector(this, new GestureListener(self, 2));

        titleView2 = findViewById(2131428656);
        bottomLabel = findViewById(2131428660);
        descriptionView = findViewById(2131428659);
        channelNumberView = findViewById(2131428757);

        channelNumberView.setVisibility(View.GONE);

        descriptionText2 = findViewById(2131428624);

        // toUpperCase uses the device default locale. An empty string is shown when the store has
        // no value.
        descriptionText2.setText(ApiClient.getStore().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "").toUpperCase());

        hintText = findViewById(2131428668);
        hintText.setVisibility(View.GONE);

        logoView = findViewById(2131427999);
        logoView.setVisibility(View.GONE);

        loadingBar = findViewById(2131428311);
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        loadingBar.setVisibility(View.INVISIBLE);

        volumeBar = findViewById(2131428429);
        // The range is 0 to 100, so progress reads directly as a percentage.
        volumeBar.setMax(100);

        brightnessBar = findViewById(2131428430);
        brightnessBar.setMax(100);

        contentLayout = findViewById(2131428075);

        containerLayout = findViewById(2131428090);

        infoFrame = findViewById(2131428046);
        infoFrame.setVisibility(View.GONE);

        bottomFrame = findViewById(2131428088);
        overlayPanel = findViewById(2131428073);
        // The touch listener is attached to the overlay panel.
        overlayPanel.setOnTouchListener(resultHandler);

        leftPanel = findViewById(2131428026);

        rightPanel = findViewById(2131428083);
        rightPanel.setVisibility(View.GONE);

        bottomPanel = findViewById(2131428084);
        bottomPanel.setVisibility(View.GONE);

        extraLayout = findViewById(2131428039);
        extraLayout.setVisibility(View.GONE);

        titleView = findViewById(2131428612);
        // A TextView's marquee scrolls only while it is selected. This has an effect only if the
        // layout sets marquee ellipsizing.
        titleView.setSelected(true);

        channelList2 = findViewById(2131428145);

        epgList = findViewById(2131428147);

        Button navToLiveBtn = findViewById(2131427497);

        playPauseButton = findViewById(2131427570);
        forwardButton = findViewById(2131427568);
        forwardButton2 = findViewById(2131427572);
        aspectButton = findViewById(2131427575);
        audioButton = findViewById(2131427573);

        subtitleButton = findViewById(2131427566);
        subtitleButton.setVisibility(View.GONE);

        controlsLayout = findViewById(2131427567);
        controlsLayout.setVisibility(View.GONE);

        aspectButton2 = findViewById(2131427564);
        aspectButton3 = findViewById(2131427574);
        lockButton = findViewById(2131427571);
        lockButton.setVisibility(View.GONE);

        ImageButton btnFav = findViewById(2131427565);
        btnFav.setVisibility(View.GONE);

        ImageButton navToSeriesBtn = findViewById(2131427502);
        ImageButton navToMoviesBtn = findViewById(2131427500);
        ImageButton btnSearch = findViewById(2131427545);
        ImageButton btnSettings = findViewById(2131427600);

        // These stay clickable but are skipped by D-pad focus navigation.
        navToLiveBtn.setFocusable(false);
        btnSearch.setFocusable(false);
        btnSettings.setFocusable(false);

        fullscreenButton = findViewById(2131427493);

        fullscreenButton.setVisibility(View.GONE);

        Button btnStreams = findViewById(2131427586);
        backButton = findViewById(2131427587);
        errorLayout = findViewById(2131428072);
        errorLayout.setVisibility(View.GONE);

        posterView = findViewById(2131427990);

        TextView resultsTitle = findViewById(2131427718);
        resultsTitle.setVisibility(View.GONE);

        if (Methods.isFlagSet(self)) {
            currentCategory = StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544");
        } else {
            currentCategory = ChannelListActivity.selectedCategory;
        }

        btnStreams.setOnClickListener(new ButtonClickListener(self, 8));
        backButton.setOnClickListener(new ButtonClickListener(self, 9));
        vlcLayout = findViewById(2131428770);
        navToSeriesBtn.setOnClickListener(new ButtonClickListener(self, 10));
        navToMoviesBtn.setOnClickListener(new ButtonClickListener(self, 11));
        navToLiveBtn.setOnFocusChangeListener(new FocusChangeListener(self, 11));

        contentPanel = findViewById(2131428062);
        epgTitleView = findViewById(2131428721);
        durationLabel = findViewById(2131428651);
        streamTitleView = findViewById(2131428709);
        channelLabel = findViewById(2131428707);
        descriptionText = findViewById(2131428708);
        seekBar = findViewById(2131428434);

        playPauseButton.setBackgroundResource(2131232131);
        contentPanel.setVisibility(View.GONE);

        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) bottomFrame.getLayoutParams();
        // The side frame takes 30% of the real screen width and the full height. On a 1920x1080
        // screen that is 576 x 1080.
        frameParams.width = (int) (screenWidth * 0.3);
        frameParams.height = screenHeight;
        bottomFrame.setLayoutParams(frameParams);

        // The launching intent must carry extras; getExtras() returns null otherwise, and the
        // first getString call throws.
        Bundle extras = getIntent().getExtras();
        channelName = extras.getString(StringDecoder.decode("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e", "ScKit-ce2f0b8807de5544"));
        streamUrl = extras.getString(StringDecoder.decode("ScKit-f318b868dbdeb3fe51c8727462624752", "ScKit-e560ef15b8971b49"));
        streamUrl2 = extras.getString(StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49"));
        extras.getString(StringDecoder.decode("ScKit-d812b8b66ffa0fb8e41ed1cb49f2cc58", "ScKit-e560ef15b8971b49"));

        // contains() guards the comparison against a null value. Inside this block, the three
        // numeric preferences must hold decimal integer strings, or parseInt throws and onCreate
        // aborts.
        if (prefs.contains(StringDecoder.decode("ScKit-56cda3e4d13c9d384a385b7463ad1faa", "ScKit-e560ef15b8971b49")) && prefs.getString(StringDecoder.decode("ScKit-56cda3e4d13c9d384a385b7463ad1faa", "ScKit-e560ef15b8971b49"), null).equals(StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"))) {
            Config.loggedIn = true;
            deviceId = prefs.getString(StringDecoder.decode("ScKit-96a526ebeff67225099d750966a3a9d5", "ScKit-af869ac7b2a73679"), null);
            accountName = prefs.getString(StringDecoder.decode("ScKit-f32272a77a80969b152ccb124ddf8a2c", "ScKit-af869ac7b2a73679"), null);
            cookie = prefs.getString(StringDecoder.decode("ScKit-e5a7c3ad5ae65dc23bbdc5ad528f76b9", "ScKit-af869ac7b2a73679"), null);
            apiKey = prefs.getString(StringDecoder.decode("ScKit-b643c1605b8420012d199357452ab927", "ScKit-8efaf2aa5f8f3516"), null);
            hostName = prefs.getString(StringDecoder.decode("ScKit-7695ccb85764ac987ad118c3f9e54664", "ScKit-8efaf2aa5f8f3516"), null);
            defaultEpgUrl = prefs.getString(StringDecoder.decode("ScKit-e10638794c014284302986215caa7c7f", "ScKit-8efaf2aa5f8f3516"), null);
            maxLines = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-f01063711d42ee405b1b396a0d18ed4d", "ScKit-8efaf2aa5f8f3516"), null));
            bufferSize = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-701edbb090ffe0764730752942342173", "ScKit-0585066790de69b9"), null));
            retryCount2 = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-f8d758d3a7777f43d3818970ab1f569f", "ScKit-0585066790de69b9"), null));
            Context context = getApplicationContext();
            // 10000 ms, so the subscription refreshes every 10 seconds.
            long updateInterval = 10000L;
            SubscriptionCache cache = new SubscriptionCache();
            SubscriptionConfig subscriptionConfig = new SubscriptionConfig(updateInterval, -1, -1, true, true, -1);
            epgUpdater = new Subscription(context, subscriptionConfig, cache);

            String userAgentString = "";
            try {
                // If the charset name is rejected, the exception is swallowed and userAgentString
                // stays as initialised, so the URL below is built without an encoded value.
                userAgentString = URLEncoder.encode(getString(2132017219), StringDecoder.decode("ScKit-eadb425e45a8159365fb0965a088aadc", "ScKit-0585066790de69b9")).replaceAll(StringDecoder.decode("ScKit-0dbe778d240cb76251dc08833ac98c44", "ScKit-0585066790de69b9"), StringDecoder.decode("ScKit-1e1dd1e4a0e3045b57915ceac72fbf15", "ScKit-401ad1fe8e417162"));
            } catch (UnsupportedEncodingException e) {
                // ignore exception
            }

            WebView webview = new WebView(self);
            webview.getSettings().getUserAgentString();

            StringBuilder streamUrlBuilder = new StringBuilder(StringDecoder.decode("ScKit-e2c0668559fa342d1c9085bf5cf52c1f", "ScKit-401ad1fe8e417162"));
            // Integer division gives whole seconds since the epoch, so the key changes at most
            // once per second.
            streamUrlBuilder.append(String.valueOf(System.currentTimeMillis() / 1000L));
            streamUrlBuilder.append(StringDecoder.decode("ScKit-c11b7f705b7f73a784303cdd3c6b5802", "ScKit-401ad1fe8e417162"));
            streamUrlBuilder.append(prefs.getString(StringDecoder.decode("ScKit-2f44cc7510c949d50f8e32c2aaff135c", "ScKit-401ad1fe8e417162"), null));
            streamUrlBuilder.append(StringDecoder.decode("ScKit-63ded272cbecb48d6f0ad310610e251f", "ScKit-2bc564839abd2eed"));
            //append url current app package id
            QueryBuilder.appendAll(streamUrlBuilder, Config.BUNDLE_ID, StringDecoder.decode("ScKit-90d85e373703c67abce3d2b8a9c00897", "ScKit-2bc564839abd2eed"), userAgentString, StringDecoder.decode("ScKit-66afccb7428d95ddaee5e256cdb05c54", "ScKit-2bc564839abd2eed"));
            streamUrlBuilder.append(prefs.getString(StringDecoder.decode("ScKit-79c3fd982875bedbb6d93f1ddc709472", "ScKit-2bc564839abd2eed"), null));
            streamUrlBuilder.append(StringDecoder.decode("ScKit-61e3eaab2ac960c5e5ce89374bad0a51", "ScKit-fad4356a3354f5bb")).append(channelName);
            // cachedKey is set only on this logged-in path; otherwise it stays null.
            cachedKey = streamUrlBuilder.toString();
        }
        // This runs before the mode branches, which then hide or show parts of the layout.
        showLayout();

        if (prefs.contains(StringDecoder.decode("ScKit-845daa8d2c85388fae48f082f7c6492c", "ScKit-fad4356a3354f5bb"))) {
            ApiClient.getStore().putString(StringDecoder.decode("ScKit-e0afbfdf22afdec2ea974b5f093c8a01", "ScKit-fad4356a3354f5bb"), prefs.getString(StringDecoder.decode("ScKit-845daa8d2c85388fae48f082f7c6492c", "ScKit-fad4356a3354f5bb"), null));
        }

        String defaultMode = StringDecoder.decode("ScKit-76fbf41d45b222dd7c3e118e7dc34154", "ScKit-6fdeb9c3f79fc7be");
        String mode = ApiClient.getStore().getString(StringDecoder.decode("ScKit-01fdd7044bb4e0963a4a8f87ff4fa7c5", "ScKit-fad4356a3354f5bb"), defaultMode);
        String posterKey = StringDecoder.decode("ScKit-7a3a98671225940c0377034cabdef2c43e2548122052608897cddfa8e92f81e2", "ScKit-4636831cb8a86b86");
        String categoryKey = StringDecoder.decode("ScKit-8112cbad4563bd96922f88346f15b702", "ScKit-9b8119e10f826982");
        String indexKey = StringDecoder.decode("ScKit-7c0b52572e25069b78dc02622130188a", "ScKit-9b8119e10f826982");
        String singleStreamType = StringDecoder.decode("ScKit-d57733024121ce88b65872e1957cc4bd", "ScKit-9b8119e10f826982");
        String altPlayer = StringDecoder.decode("ScKit-1afb4f7f87263017d5e71ccb83b6d978", "ScKit-9b8119e10f826982");
        String playerKey = StringDecoder.decode("ScKit-0a478b70324ffbe82f8b71ee0be68ce6f5240a3a1636980cf0f5416c1ae856ba", "ScKit-9b8119e10f826982");
        String defaultPlayer = StringDecoder.decode("ScKit-5c4e2832400dccb3fc3b82dc8de935b1", "ScKit-c02ca77e49b0768d");

        // The first two modes play one item: bottomFrame is hidden and the seek bar is focusable
        // so it can be reached with the D-pad. They differ only in what they read from extras: the
        // series index or channelType.
        if (mode.equals(StringDecoder.decode("ScKit-ecab40ff3ca3bfa76c1d647e2a8adb0d", "ScKit-4636831cb8a86b86"))) {
            streamType = singleStreamType;
            updateLayout();
            streamTitleView.setText(channelName);
            categoryName = extras.getString(categoryKey);
            bottomFrame.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            // This writes a static field of another activity from the index extra, which must be a
            // decimal integer string.
            SeriesActivity.selectedIndex = Integer.parseInt(extras.getString(indexKey));
            seekBar.setFocusable(true);

            if (prefs.contains(StringDecoder.decode("ScKit-ef20c14aeccfc32045bf26f459ef94dbdf5668e177624a62d08a97b310a7ab7b", "ScKit-6e21e6a54a8bcc29"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-ef20c14aeccfc32045bf26f459ef94dbdf5668e177624a62d08a97b310a7ab7b", "ScKit-6e21e6a54a8bcc29"), null).equals(defaultPlayer)) {
                    ApiClient.getStore().putString(playerKey, defaultPlayer);
                } else {
                    ApiClient.getStore().putString(playerKey, altPlayer);
                }
            }
            showControls();
            String posterUrl0 = extras.getString(posterKey);
            n_2 imgRequest0 = (n_2) b_2.e(self).m(posterUrl0).g();
            ((n_2) imgRequest0.f(2131232903)).A(posterView);
        } else if (mode.equals(StringDecoder.decode("ScKit-041879a83abad2267fca06b81044ae26", "ScKit-6fdeb9c3f79fc7be"))) {
            streamType = singleStreamType;
            updateLayout();
            streamTitleView.setText(channelName);
            categoryName = extras.getString(categoryKey);
            bottomFrame.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            channelType = extras.getString(StringDecoder.decode("ScKit-e386dc870d149165ccbfe1f73a71a0e1", "ScKit-c02ca77e49b0768d"));
            seekBar.setFocusable(true);

            if (prefs.contains(StringDecoder.decode("ScKit-609f92337a9d8e383592105aaaa45b76", "ScKit-c02ca77e49b0768d"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-609f92337a9d8e383592105aaaa45b76", "ScKit-c02ca77e49b0768d"), null).equals(defaultPlayer)) {
                    ApiClient.getStore().putString(playerKey, defaultPlayer);
                } else {
                    ApiClient.getStore().putString(playerKey, altPlayer);
                }
            }
            showControls();
            String posterUrl0 = extras.getString(posterKey);
            n_2 imgRequest0 = (n_2) b_2.e(self).m(posterUrl0).g();
            ((n_2) imgRequest0.f(2131232903)).A(posterView);
        } else if (mode.equals(defaultMode)
                || mode.equals(StringDecoder.decode("ScKit-b352c0dd505e8f2df9b9bf624cb83841", "ScKit-4636831cb8a86b86"))
                || mode.equals(StringDecoder.decode("ScKit-a610623a6ddf76e6cf46d05af93c16b7", "ScKit-6fdeb9c3f79fc7be"))
                || mode.equals(StringDecoder.decode("ScKit-c35bc3802d92e75fa4974a2e9d09100a", "ScKit-6fdeb9c3f79fc7be"))) {
            // In the list modes the seek bar is kept out of focus, and channels are loaded from
            // ChannelSource before playback starts.
            channelIndex = Integer.parseInt(extras.getString(indexKey));
            seekBar.setFocusable(false);

            if (prefs.contains(StringDecoder.decode("ScKit-b078477604df66ac7c87fe12bca52668", "ScKit-c185b6763ea35748"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-b078477604df66ac7c87fe12bca52668", "ScKit-c185b6763ea35748"), null).equals(defaultPlayer)) {
                    ApiClient.getStore().putString(playerKey, defaultPlayer);
                } else {
                    ApiClient.getStore().putString(playerKey, altPlayer);
                }
            }
            ArrayList valueArray = new ArrayList();
            String channelKey = ApiClient.getStore().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "");

            valueArray = ChannelSource.loadStreams(self, false, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544"), channelKey);

            channelArray = new JSONArray(valueArray);

            valueArray = ChannelSource.loadGroups(self);
            channelList = new JSONArray(valueArray);

            // Both arrays are sized to channelList. An object missing either key throws
            // JSONException, and that slot stays null. If only the second key is missing, the url
            // slot is still filled and only audioTracks[i] stays null.
            channelUrls = new String[channelList.length()];
            audioTracks = new String[channelList.length()];

            String url0, audioTrack;
            for (int i = 0; i < channelList.length(); i++) {
                try {
                    JSONObject obj = channelList.getJSONObject(i);
                    url0 = obj.getString(StringDecoder.decode("ScKit-107245f919458ea866c25f0be05b951e", "ScKit-a33645b6d7ef1fb3"));
                    channelUrls[i] = url0;
                    audioTrack = obj.getString(StringDecoder.decode("ScKit-87daae24a5b6beb14b447949f7d092ae", "ScKit-e1abdfc3cfbaed94"));
                    audioTracks[i] = audioTrack;
                } catch (JSONException ignored) {
                }
            }

            // toLowerCase uses the device default locale, so the comparison can depend on locale
            // for some letters.
            if (ApiClient.getStore().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "").toLowerCase().equals(StringDecoder.decode("ScKit-ae18a8522d0dcb45a814c6850bcf0065", "ScKit-e1abdfc3cfbaed94"))) {
                currentIndex = 1;
                favoriteList = Methods.loadHistoryList(self);
            } else {
                currentIndex = Arrays.asList(channelUrls).indexOf(ApiClient.getStore().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), ""));
            }
            chosenTrack = channelUrls[currentIndex];

            if (StringUtils.matches(StringDecoder.decode("ScKit-00a4ab1f8a786a87371fc3a15e8c167d5d8329530f93d99d6f8e0515d6e2c92e", "ScKit-bd9e7c37cee9f101"), StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"), StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"))) {
                streamType = StringDecoder.decode("ScKit-01675b95eff3ddd04fb03b96e0b833d5", "ScKit-bd9e7c37cee9f101");
                // This flag is read and cleared in one step, so the override to singleStreamType
                // applies to this launch only. The next launch falls back to the streamType set
                // just above.
                if (ApiClient.getStore().getBoolean(StringDecoder.decode("ScKit-b87ef25a702d5057f325c631fcc5c38b1b2a02c9653e2bb15d31f4acc440df2e", "ScKit-bd9e7c37cee9f101"), false)) {
                    ApiClient.getStore().putBoolean(StringDecoder.decode("ScKit-b87ef25a702d5057f325c631fcc5c38b1b2a02c9653e2bb15d31f4acc440df2e", "ScKit-bd9e7c37cee9f101"), false);
                    streamType = singleStreamType;
                    updateLayout();
                }
            } else {
                streamType = singleStreamType;
                updateLayout();
            }

            if (prefs.contains(StringDecoder.decode("ScKit-4e6f6488f10d3009666e71a00ca5fa01faae6a93e11b49eec3cccac2f7bd4372", "ScKit-906b5e25572c4e93"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-4e6f6488f10d3009666e71a00ca5fa01faae6a93e11b49eec3cccac2f7bd4372", "ScKit-906b5e25572c4e93"), null).equals(StringDecoder.decode("ScKit-371d766a3e25882541201c816fbae461", "ScKit-906b5e25572c4e93"))) {
                    hideControls();
                } else {
                    showControls();
                }
            } else {
                hideControls();
            }
            // This is started last in this branch, after channelUrls, audioTracks, currentIndex
            // and streamType are set.
            new AsyncLoader(self, null).execute();
        }

        streamTitleView.setText(channelName);
        // This runs for every mode, so channelIndex always ends up holding the index extra. The
        // extra must be a decimal integer string, otherwise parseInt throws and onCreate stops
        // here.
        channelIndex = Integer.parseInt(extras.getString(indexKey));

        playerView2 = findViewById(2131427829);
        playerView = findViewById(2131427830);
        playerView.setVisibility(View.GONE);
        playerView.setUseController(false);
        playerView.setFocusable(false);

        controlsFrame = findViewById(2131427329);

        controlsFrame.setVisibility(View.GONE);

        String player = ApiClient.getStore().getString(playerKey, defaultPlayer);
        if (!player.equals(defaultPlayer)) {
            if (player.equals(altPlayer)) {
                if (prefs.contains(StringDecoder.decode("ScKit-98ace052d7a4eed3a7bf88c6a3cfb818c3b05f73169ce6044281789c9549e92e", "ScKit-ecba6d737b79ea9b"))) {
                    aspectMode = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-32204861711dd07005373be5acd83bf2964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null));
                } else {
                    // The default aspect mode differs by player: 4 here and 3 in the other branch.
                    aspectMode = 4;
                }

                if (prefs.contains(StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948")) && prefs.getString(StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null) != null) {
                    StringBuilder cacheDirBuilder = new StringBuilder(StringDecoder.decode("ScKit-19100dc3aa0f713a2943712c91cc14dd", "ScKit-607f6d047a054948"));
                    cacheDir = dg.m(prefs, StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null, cacheDirBuilder);
                }

                if (prefs.contains(StringDecoder.decode("ScKit-df07551d7f11717cbb6587cadb13af6c", "ScKit-5c5ae3862f129cf1"))) {
                    if (prefs.getString(StringDecoder.decode("ScKit-df07551d7f11717cbb6587cadb13af6c", "ScKit-5c5ae3862f129cf1"), null).equals(StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"))) {
                        lockButton.setVisibility(View.GONE);
                    } else {
                        lockButton.setVisibility(View.VISIBLE);
                    }
                }

                playerView2.setVisibility(View.GONE);
            }
        } else {
            audioButton.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);
            aspectButton3.setVisibility(View.VISIBLE);
            aspectButton2.setVisibility(View.VISIBLE);
            playerView2.setUseController(false);
            if (prefs.contains(StringDecoder.decode("ScKit-0a7dc56bc76c3948865aa91e03a64d3bd243660da84340a527df4c91aed17028", "ScKit-f50409c85c879cc8"))) {
                aspectMode = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-0a7dc56bc76c3948865aa91e03a64d3bd243660da84340a527df4c91aed17028", "ScKit-f50409c85c879cc8"), null));
            } else {
                aspectMode = 3;
            }

            // Buffer values derive from one stored integer n, and brightnessLevel is overwritten
            // with n + 2. For n = 0: bufferMinMs 1, brightnessLevel 2, bufferForPlaybackMs 0,
            // bufferForRebufferMs 0. For n = 5: bufferMinMs 5, brightnessLevel 7,
            // bufferForPlaybackMs 2500, bufferForRebufferMs 5000. If the key is absent, all four
            // stay 0.
            if (prefs.contains(StringDecoder.decode("ScKit-12bcd8a2f2eed0d4f08a846c39796dc912630d0b334ea771890acb137018d461", "ScKit-fd8b27b24a0ba06c")) && prefs.getString(StringDecoder.decode("ScKit-12bcd8a2f2eed0d4f08a846c39796dc912630d0b334ea771890acb137018d461", "ScKit-fd8b27b24a0ba06c"), null) != null) {
                brightnessLevel = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-12bcd8a2f2eed0d4f08a846c39796dc912630d0b334ea771890acb137018d461", "ScKit-fd8b27b24a0ba06c"), null));

                // A stored 0 selects the minimal buffer values
                if (brightnessLevel == 0) {
                    bufferMinMs = 1;
                    brightnessLevel = 2;
                    bufferForPlaybackMs = 0;
                    bufferForRebufferMs = 0;
                } else {
                    bufferMinMs = brightnessLevel;
                    brightnessLevel = brightnessLevel + 2;
                    bufferForPlaybackMs = 2500;
                    bufferForRebufferMs = 5000;
                }
            }
        }

        // Alpha 0 hides the panel but keeps it laid out; it can still receive touches and focus.
        leftPanel.setAlpha(0.0F);

        btnSearch.setOnClickListener(new ButtonClickListener(self, 12));
        btnSettings.setOnClickListener(new ButtonClickListener(self, 13));
        audioButton.setOnClickListener(new ControlClickListener(self));
        subtitleButton.setOnClickListener(new ButtonClickListener(self, 0));
        aspectButton3.setOnClickListener(new ButtonClickListener(self, 1));
        aspectButton2.setOnClickListener(new ButtonClickListener(self, 2));
        aspectButton.setOnClickListener(new ButtonClickListener(self, 3));
        forwardButton.setOnClickListener(new ButtonClickListener(self, 4));
        forwardButton2.setOnClickListener(new ButtonClickListener(self, 5));
        playPauseButton.setOnClickListener(new ButtonClickListener(self, 6));
        // The fullscreen button alone uses ActivityClickListener; every other control uses
        // ButtonClickListener or ControlClickListener.
        fullscreenButton.setOnClickListener(new ActivityClickListener(self, 21));
        lockButton.setOnClickListener(new ButtonClickListener(self, 7));
        audioButton.setOnFocusChangeListener(new FocusChangeListener(self, 0));
        subtitleButton.setOnFocusChangeListener(new FocusChangeListener(self, 1));
        aspectButton3.setOnFocusChangeListener(new FocusChangeListener(self, 2));
        aspectButton2.setOnFocusChangeListener(new FocusChangeListener(self, 3));
        aspectButton.setOnFocusChangeListener(new FocusChangeListener(self, 4));
        forwardButton.setOnFocusChangeListener(new FocusChangeListener(self, 5));
        forwardButton2.setOnFocusChangeListener(new FocusChangeListener(self, 6));
        playPauseButton.setOnFocusChangeListener(new FocusChangeListener(self, 7));
        fullscreenButton.setOnFocusChangeListener(new FocusChangeListener(self, 8));
        lockButton.setOnFocusChangeListener(new FocusChangeListener(self, 9));
        seekBar.setOnFocusChangeListener(new FocusChangeListener(self, 10));
        seekBar.setOnSeekBarChangeListener(new SeekListener(self, 0));
        // The volume bar can take D-pad focus; the brightness bar's focusability is left as the
        // layout defines it.
        volumeBar.setFocusable(true);
        volumeBar.setOnSeekBarChangeListener(new SeekListener(self, 1));
        brightnessBar.setOnSeekBarChangeListener(new SeekListener(self, 2));

        // The result has three outcomes. If the key is absent or equals the first value,
        // propertyValue stays null. If it equals the second value, the system property is used.
        // Any other value is taken as the stored string itself.
        if (prefs.contains(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"))) {
            if (!prefs.getString(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"), null).equals(StringDecoder.decode("ScKit-1af07112179f157c05830ac17068fec1", "ScKit-dfe1c8003a875b6a"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"), null).equals(StringDecoder.decode("ScKit-f79a7cc5f6b8cb34d7f8676c92d02eae", "ScKit-dfe1c8003a875b6a"))) {
                    propertyValue = System.getProperty(StringDecoder.decode("ScKit-e110c4bb6d62c81bf49ee8702ef8be49", "ScKit-dfe1c8003a875b6a"));
                } else {
                    propertyValue = prefs.getString(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"), null);
                }
            }
        }

        // The store is read again because the mode branches above may have rewritten playerKey.
        // The player is started last, after every view, listener, aspectMode and buffer value is
        // in place.
        String selectedPlayer = ApiClient.getStore().getString(playerKey, defaultPlayer);
        if (!selectedPlayer.equals(defaultPlayer)) {
            if (selectedPlayer.equals(altPlayer)) {
                startPlayback(streamUrl);
            }
        } else {
            setupPlayer(streamUrl);
        }
    }
}
