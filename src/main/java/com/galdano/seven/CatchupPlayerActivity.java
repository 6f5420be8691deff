/*
 * Plays a catch-up recording of a channel through either LibVLC or ExoPlayer. onCreate reads the
 * intent extras (a URL part, a length in minutes, a start date and a channel title), wires up the
 * views and listeners, stores the chosen player type in ApiClient settings, and ends by calling
 * startPlayback. startPlayback shifts the start date by startOffset seconds using the time zone
 * from preferences, builds the stream URL from the account record, then either configures
 * ExoPlayer or calls startVlcPlayback. Both playback paths call releasePlayers before building a
 * new player, and releasePlayers also cancels the handler tasks that are still pending.
 * Remote-control key presses show the controls, close the player or change the ExoPlayer volume.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

import controls.ControlsTask;
import controls.GestureListener;
import controls.PlayerEventListener;
import controls.PlayerListener;
import controls.SeekBarListener;

import storage.BackupDatabase;

import ads.AdPlacement;

import text.StringUtils;

import api.ApiClient;

import datasource.DataSourceHelper;

import ui.ButtonClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.ProgramProgressUpdater;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import urls.UrlUtil;

import result.ResultHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import strings.StringDecoder;

/**
 * Catch-up player with LibVLC and ExoPlayer support.
 */
public class CatchupPlayerActivity extends Activity implements View.OnClickListener {

    /**
     * Self-reference passed wherever a Context or this activity is needed, such as shared
     * preferences, the GestureDetector, LibVLC, ControlsTask and DataSourceHelper.
     */
    public final CatchupPlayerActivity activity = this;
    /**
     * Starts as a decoded default and is replaced by the intent extra in onCreate. startPlayback
     * then rewrites it as the whole minutes left after startOffset and places it in the stream
     * URL.
     */
    public String durationMinutes = StringDecoder.decode("ScKit-51cf97486623d91f182c14f4de0cafab",
            "ScKit-1c71c9723c3c82f2");
    /**
     * The time slider's maximum is (durationSeconds - SLIDER_END_MARGIN) / PROGRESS_INCREMENT, so
     * 3600 seconds gives a slider that runs from 0 to 3599.
     */
    public final int PROGRESS_INCREMENT = 1;
    public final int SLIDER_END_MARGIN = 1;
    /**
     * Replaced in onCreate by the extra's minutes times 60. Only a positive value starts the
     * ExoPlayer progress updater.
     */
    public int durationSeconds = 3600;
    /**
     * Seconds added to the listed start before the URL is built, and also subtracted from the
     * duration, so the start time and the remaining length stay consistent.
     */
    public int startOffset = 1;
    public int seekPosition = 0;
    public String positionText = StringDecoder.decode("ScKit-bea0a5c2f9c4981c29b114062c82a067",
            "ScKit-1c71c9723c3c82f2");

    /**
     * LibVLC objects are created in startVlcPlayback and released and nulled in releasePlayers, so
     * a null value means no VLC session is open.
     */
    public LibVLC libVLC = null;
    public MediaPlayer mMediaPlayer = null;
    public IVLCVout vlcVideoOut;
    public Media mMedia;
    /**
     * Holds an ExoPlayer resize mode on the ExoPlayer path. On the VLC path it holds a 0–4 index
     * that startVlcPlayback maps to an aspect ratio and scale, with 4 as the default.
     */
    public int displayMode = 0;

    /**
     * streamUrl is rebuilt on each startPlayback call, and dUrl is joined at its end.
     */
    public String dUrl, streamUrl, startDate, channelTitle;

    /**
     * The pattern is set in onCreate. startPlayback sets this formatter's time zone from
     * preferences before using it, and the zone stays set on the shared instance between calls.
     */
    public SimpleDateFormat simpleDateFormat;
    public ProgressBar progressBar;
    public FrameLayout baseFrame, volumeFrame, mainFrame, controlsFrame;
    public TextView channelTitleView, stopTimeView, durationView;
    public ImageButton playPauseBtn, rewindBtn, fastForwardBtn;
    public SeekBar timeSlider, volumeSlider;
    /**
     * Each handler pairs with one runnable: seekHandler with programProgress, seekTaskHandler with
     * seekRunnable, and controlsHandler with controlsRunnable. releasePlayers removes each
     * runnable that is non-null.
     */
    public Handler seekHandler, seekTaskHandler, controlsHandler;
    public ControlsTask seekRunnable, controlsRunnable;

    /**
     * Account record whose baseUrl, username and password are held encrypted and are decrypted in
     * startPlayback.
     */
    public AdPlacement account;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public GestureDetector gestureDetector;
    public ExoPlayer exoPlayer;
    public StyledPlayerView playerView;
    public DataSource.Factory dataSourceFactory;
    public ProgramProgressUpdater programProgress;
    /**
     * Last ExoPlayer volume on the 0–1 scale, read and stepped by the left and right D-pad keys.
     */
    public float volumeLevel;
    public SurfaceView vlcSurface;

    /**
     * Starts at the Config default and can be overridden from preferences in onCreate. It is sent
     * both to VLC as a media option and to DataSourceHelper for ExoPlayer requests.
     */
    public String userAgent = Config.DEFAULT_USER_AGENT;

    /**
     * Attached to mainFrame in onCreate as its touch listener.
     */
    public final ResultHandler mViewTouchListener = new ResultHandler(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole time this window is shown, not only while video
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.aplayer);
        // Display-cutout layout attributes exist only from Android 9 (API 28), so older devices
        // skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(layoutParams);
            getWindow().setAttributes(layoutParams);
        }

        simpleDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-3b6d7ee9eb6db3e9b8a08c9c85dfc88d852f93303c12b72d73ae10c0e152b7dd",
                "ScKit-51d2880a8dc563f0"));
        preferences = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        BackupDatabase backupDatabase = new BackupDatabase(this, 0);
        String placementKey = StringDecoder.decode("ScKit-8fc6890dd83bac61c0f144740fed84b8",
                "ScKit-51d2880a8dc563f0");
        // The account record supplies baseUrl, username and password, which startPlayback needs to
        // build the stream URL.
        account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-9397221bd753f747f8f40c14927fb46b",
                "ScKit-51d2880a8dc563f0"), placementKey, backupDatabase);
        editor = preferences.edit();
        // Built here but not attached to a view in the shown code. The index passed to
        // GestureListener selects its behaviour.
        gestureDetector = new GestureDetector(activity, new GestureListener(this, 0));

        Bundle extras = getIntent().getExtras();
        Integer.parseInt(extras.getString(StringDecoder.decode("ScKit-2ae4ddf15b1c077828f2cc8a3c31c362",
                "ScKit-51d2880a8dc563f0")));
        dUrl = extras.getString(StringDecoder.decode("ScKit-4450cbf4dbe936f8856451126042ed75",
                "ScKit-51d2880a8dc563f0"));
        durationMinutes = extras.getString(StringDecoder.decode("ScKit-b7b046c8b1932725bc557263446b3333",
                "ScKit-51d2880a8dc563f0"));
        startDate = extras.getString(StringDecoder.decode("ScKit-2cac2c65e65709de7aefac823098bfb7",
                "ScKit-51d2880a8dc563f0"));
        channelTitle = extras.getString(StringDecoder.decode("ScKit-b2afc639f3e21a20bf89ade5ad3cacb5",
                "ScKit-cbd82837a350c7b7"));

        // Converts the minutes extra to seconds, so "90" becomes 5400. A missing or non-numeric
        // extra throws NumberFormatException and onCreate stops.
        durationSeconds = Integer.parseInt(durationMinutes) * 60;
        Log.d(StringDecoder.decode("ScKit-d1b1b80c8dfbe917d79d32cdd5d01675", "ScKit-cbd82837a350c7b7"),
                StringDecoder.decode("ScKit-9ca2f8c7b9db64f7a72ced4c6f86a64c64aa6e04240bb834b7e751aa341d9510ed2e75a955aa875a0b22a7ce048a52eb",
                        "ScKit-cbd82837a350c7b7") + durationMinutes);

        progressBar = findViewById(R.id.progressBar);
        // Hidden at start, together with the volume and controls frames, so playback opens without
        // any overlay.
        progressBar.setVisibility(View.INVISIBLE);

        baseFrame = findViewById(R.id.baseFrame);
        volumeFrame = findViewById(R.id.volumeFrame);
        volumeFrame.setVisibility(View.GONE);

        controlsFrame = findViewById(R.id.controlsFrame);
        controlsFrame.setVisibility(View.GONE);

        mainFrame = findViewById(R.id.mainFrame);
        mainFrame.setOnTouchListener(mViewTouchListener);
        mainFrame.setFocusable(true);

        channelTitleView = findViewById(R.id.channelTitle);
        stopTimeView = findViewById(R.id.stopTime);
        durationView = findViewById(R.id.duration);

        playPauseBtn = findViewById(R.id.playPause);
        rewindBtn = findViewById(R.id.rewindBtn);
        fastForwardBtn = findViewById(R.id.ffBtn);

        volumeSlider = findViewById(R.id.volumeSlider);
        volumeSlider.setMax(100);

        timeSlider = findViewById(R.id.timeSlider);
        // Must run after durationSeconds is set above, otherwise the slider keeps the 3600-second
        // default range.
        timeSlider.setMax((durationSeconds - SLIDER_END_MARGIN) / PROGRESS_INCREMENT);
        // Not focusable, so D-pad focus moves between the buttons rather than landing on the
        // slider.
        timeSlider.setFocusable(false);

        playerView = findViewById(R.id.playerView);
        vlcSurface = findViewById(R.id.surface);

        String userAgentKey = StringDecoder.decode("ScKit-c71622a72520ea5cade7834e2f0fa1c7",
                "ScKit-cbd82837a350c7b7");
        // The stored user agent replaces the default only when the key exists and its value
        // differs from a decoded sentinel value.
        if (preferences.contains(userAgentKey)
                && !preferences.getString(userAgentKey, null).equals(StringDecoder.decode("ScKit-3090159ab8b64062eb3e2f2a11ceb8c0",
                "ScKit-cbd82837a350c7b7"))) {
            userAgent = preferences.getString(userAgentKey, null);
        }

        String playerKey = StringDecoder.decode("ScKit-ed557d70770779fe8e5db3abc04c1366355260f7ea92fac80fde39be2edaf145",
                "ScKit-cbd82837a350c7b7");
        boolean hasPlayerSetting = preferences.contains(playerKey);
        String vlcValue = StringDecoder.decode("ScKit-51c870493382bcceb015a17586bffb3a",
                "ScKit-cbd82837a350c7b7");
        String playerType = StringDecoder.decode("ScKit-bd30b04209e5cd0304a354e00050dcc9a8a75a98827d6c5be1960ca5b67d9c04",
                "ScKit-cbd82837a350c7b7");
        String exoValue = StringDecoder.decode("ScKit-69111fe5c738c19c501d80179d8075ee",
                "ScKit-cbd82837a350c7b7");
        // A stored value equal to exoValue selects ExoPlayer. Any other stored value, or no stored
        // setting at all, records the VLC value.
        if (hasPlayerSetting) {
            if (preferences.getString(playerKey, null).equals(exoValue)) {
                ApiClient.getSettings().putString(playerType, exoValue);
            } else {
                ApiClient.getSettings().putString(playerType, vlcValue);
            }
        } else {
            ApiClient.getSettings().putString(playerType, vlcValue);
        }

        // ExoPlayer branch: hides the built-in controller, applies the stored resize mode (or
        // RESIZE_MODE_FILL when none is stored) and hides the VLC surface. The stored value is a
        // string, so a non-numeric entry throws here.
        if (StringUtils.matches(playerType, exoValue, exoValue)) {
            playerView.setUseController(false);
            String resizeKey = StringDecoder.decode("ScKit-17890585a3bcf680a8f0a7745de05ccca8a75a98827d6c5be1960ca5b67d9c04",
                    "ScKit-cbd82837a350c7b7");
            displayMode = preferences.contains(resizeKey)
                    ? Integer.parseInt(preferences.getString(resizeKey, null)) : AspectRatioFrameLayout.RESIZE_MODE_FILL;
            playerView.setResizeMode(displayMode);
            playerView.setUseController(false);
            vlcSurface.setVisibility(View.GONE);
        } else if (StringUtils.matches(playerType, exoValue, vlcValue)) {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(
                    StringDecoder.decode("ScKit-7ee18e08d37078fdb3514be0e1e4c275", "ScKit-3e199050bdb8d69c"));
            String aspectKey = StringDecoder.decode("ScKit-93e5700fece44deeb9a18c5199272aedb1e3c4909f5b075096ee3adcac61a91a",
                    "ScKit-3e199050bdb8d69c");
            displayMode = preferences.contains(aspectKey)
                    ? Integer.parseInt(preferences.getString(aspectKey, null)) : 4;
            playerView.setVisibility(View.GONE);
        }

        // Each button and slider gets its own listener instance, and the integer argument tells
        // the shared listener class which control it serves.
        playPauseBtn.setOnClickListener(new ButtonClickListener(this, 0));
        rewindBtn.setOnClickListener(new ButtonClickListener(this, 1));
        fastForwardBtn.setOnClickListener(new ButtonClickListener(this, 2));
        timeSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
        volumeSlider.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        channelTitleView.setText(channelTitle);
        // Called last because startPlayback needs the account, the views, userAgent and
        // displayMode, which are all set above.
        startPlayback(startDate);
    }

    /**
     * Picks the ExoPlayer source type from the extension of the URI's last path segment using
     * Util.inferContentType. For example, a segment ending ".m3u8" takes the HLS case and ".mpd"
     * takes the DASH case. A type with no case throws IllegalStateException.
     */
    public static MediaSource buildMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        DefaultExtractorsFactory extractorOptions = new DefaultExtractorsFactory();
        synchronized (extractorOptions) {
            // Single-PMT mode makes the TS extractor follow only the first program map table in a
            // transport stream.
            extractorOptions.setTsExtractorMode(TsExtractor.MODE_SINGLE_PMT);
        }
        // Access-unit detection plus non-IDR keyframes let playback start on TS streams whose
        // keyframes are not IDR frames.
        extractorOptions.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
                | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES);
        int type = Util.inferContentType(uri.getLastPathSegment());
        switch (type) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_HLS:
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                // Chunkless preparation lets the HLS source prepare from the playlists alone when
                // they declare codecs, without first downloading media segments.
                hlsFactory.setAllowChunklessPreparation(true);
                // The HLS TS extractor gets the same two flags as the progressive path. The false
                // argument stops CEA-608 captions from being exposed when the playlist does not
                // declare them.
                hlsFactory.setExtractorFactory(new DefaultHlsExtractorFactory(
                        DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
                                | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, false));
                return hlsFactory.createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_OTHER:
                // The progressive path reuses extractorOptions, so the single-PMT mode and TS
                // flags set above apply to plain stream URLs as well.
                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorOptions);
                Object keyMutex = new Object();
                DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(uri);
                mediaItem.playbackProperties.getClass();
                mediaItem.playbackProperties.getClass();
                MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
                DrmSessionManager drmSessionManager;
                // A DRM session manager is built only when the media item carries a DRM
                // configuration and the SDK is 18 or higher; otherwise DRM_UNSUPPORTED is used.
                if (drmConfiguration != null && Util.SDK_INT >= 18) {
                    synchronized (keyMutex) {
                        DrmSessionManager drmSession = null;
                        if (!Util.areEqual(drmConfiguration, null)) {
                            drmSession = new DefaultDrmSessionManagerProvider().get(mediaItem);
                        }
                        drmSession.getClass();
                        drmSessionManager = drmSession;
                    }
                } else {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                }
                // Builds the progressive source from the data source factory, the extractor
                // factory, the chosen DRM manager and the default load-error policy, using
                // ExoPlayer's default loading-check interval.
                return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory,
                        item -> drmSessionManager, loadErrorPolicy,
                        ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaItem);
            default:
                // The exception message joins a decoded prefix with the numeric content type.
                throw new IllegalStateException(StringUtils.join(
                        StringDecoder.decode("ScKit-78a7da289c5a314c35d66ae7dd038b60f065061e1d0de7dccb7d158c590a666e",
                                "ScKit-1c71c9723c3c82f2"), type));
        }
    }

    /**
     * Restarts a six-second timer after which ControlsTask runs. The old task is removed from the
     * previous handler before controlsHandler is replaced, so repeated calls push the deadline
     * back instead of stacking tasks.
     */
    public final void scheduleControlsHide() {
        if (controlsRunnable != null) controlsHandler.removeCallbacks(controlsRunnable);
        controlsHandler = new Handler();
        controlsRunnable = new ControlsTask(activity, 1);
        // 1000 * 6 is 6000 ms.
        controlsHandler.postDelayed(controlsRunnable, 1000 * 6);
    }

    /**
     * Starts LibVLC playback of url: it cleans the URL, frees any current player, builds LibVLC
     * with fixed options, attaches the media and surface, applies the display mode and saved
     * volume, and then calls play.
     */
    public final void startVlcPlayback(String url) {
        Log.d(StringDecoder.decode("ScKit-df6e2d54a5eb82fbe2bb613bfc7bae61", "ScKit-1c71c9723c3c82f2"),
                StringDecoder.decode("ScKit-3a0b26ae47d1c5696f4908545ae2903120c6bc1a6b0d9d3302c96829200a1a8c",
                        "ScKit-1c71c9723c3c82f2"));
        // Removes every match of a decoded regular expression from the URL before it is parsed.
        streamUrl = url.replaceAll(StringDecoder.decode("ScKit-6c714a17708bf2287c31397e2f79a575",
                "ScKit-1c71c9723c3c82f2"), "");
        // Releases any previous player before a new LibVLC instance is created, so native
        // resources are not held twice.
        releasePlayers();

        final ArrayList<String> args = new ArrayList<>();
        args.add(StringDecoder.decode("ScKit-8546dd33a1650fb1bc0ca5ee666406a3cdddf8a18e176754ad16a6d28ed5468d",
                "ScKit-1c71c9723c3c82f2"));
        args.add(StringDecoder.decode("ScKit-ae2713c021c2e080dc1adf4a062572b0385a3c42e2626e02e1b40c5ad92ad0e0",
                "ScKit-1c71c9723c3c82f2"));
        args.add(StringDecoder.decode("ScKit-b59a18e50bf3a7b95569e41cf102cb1023d07f6bebaef6ebb684fd714c91a875",
                "ScKit-1c71c9723c3c82f2"));
        args.add(StringDecoder.decode("ScKit-2ad619f457f9b48666040e061df0a3819b2eecaaa89cb54366f9df34c03a14c5",
                "ScKit-8274352e6ddffcc5"));
        args.add(StringDecoder.decode("ScKit-6b519e330afb25dfe427c358614ee1d4",
                "ScKit-8274352e6ddffcc5"));
        args.add(StringDecoder.decode("ScKit-73f68c698617e627e9252032e32dfd479b2eecaaa89cb54366f9df34c03a14c5",
                "ScKit-8274352e6ddffcc5"));

        // These options are fixed when the LibVLC instance is constructed; per-stream options are
        // added to the Media below.
        libVLC = new LibVLC(activity, args);
        vlcSurface.getHolder().setKeepScreenOn(true);
        mMediaPlayer = new MediaPlayer(libVLC);
        mMedia = new Media(libVLC, Uri.parse(streamUrl));

        mMedia.addOption(StringDecoder.decode("ScKit-fba1fa9a788873898fb0b6295b19d0ae947675dd137b89884d22c33a43608c08",
                "ScKit-8274352e6ddffcc5"));
        mMedia.addOption(StringDecoder.decode("ScKit-79baab5b447efdf721108ae3e0e015c2",
                "ScKit-8274352e6ddffcc5"));
        mMedia.addOption(StringDecoder.decode("ScKit-b28bb5e8736ca726e3b021acb4ce158d",
                "ScKit-8274352e6ddffcc5"));
        // The HTTP user agent option is built from a decoded prefix followed by userAgent.
        mMedia.addOption(StringDecoder.decode("ScKit-de8bb34364fc4feeeca72c1a96bfe18a971efff894a98a98385e54a2b0d8a86b",
                "ScKit-8274352e6ddffcc5") + userAgent);
        mMediaPlayer.setMedia(mMedia);
        // After setMedia the player holds its own reference to the media, so the local reference
        // is released straight away.
        mMedia.release();
        // The video window is sized from the screen dimensions stored in CategoriesActivity.
        mMediaPlayer.getVLCVout().setWindowSize(CategoriesActivity.realWidth, CategoriesActivity.realHeight);
        // The aspect ratio is first taken from preferences. The switch below replaces it for modes
        // 0–4, so the preference value stays in effect only for any other mode.
        mMediaPlayer.setAspectRatio(preferences.getString(StringDecoder.decode("ScKit-718c9f8772626029699e83d8e5ea6aa09b2eecaaa89cb54366f9df34c03a14c5",
                "ScKit-8274352e6ddffcc5"), null));
        mMediaPlayer.setScale(0f);

        // Scale 0 lets VLC fit the video to the window, and scale 1 shows it at native size. Mode
        // 4 forces the screen's own width-to-height ratio, such as 1920 and 1080 joined by the
        // decoded separator.
        switch (displayMode) {
            case 0: mMediaPlayer.setAspectRatio(null); mMediaPlayer.setScale(0f); break;
            case 1: mMediaPlayer.setAspectRatio(StringDecoder.decode("ScKit-dee66f6bcdeedfa2f87d22a81378c83b",
                    "ScKit-8274352e6ddffcc5")); mMediaPlayer.setScale(0f); break;
            case 2: mMediaPlayer.setAspectRatio(StringDecoder.decode("ScKit-9e6efa17646b1dae89c612c8f62b1eae",
                    "ScKit-8274352e6ddffcc5")); mMediaPlayer.setScale(0f); break;
            case 3: mMediaPlayer.setAspectRatio(null); mMediaPlayer.setScale(1f); break;
            case 4: mMediaPlayer.setAspectRatio(CategoriesActivity.realWidth
                    + StringDecoder.decode("ScKit-9d5744a8ac896cb3a266484f69fae4f3", "ScKit-8274352e6ddffcc5")
                    + CategoriesActivity.realHeight); break;
        }

        vlcVideoOut = mMediaPlayer.getVLCVout();
        vlcVideoOut.setVideoView(vlcSurface);
        // The surface is attached before play is called, so the first frames have a view to draw
        // on.
        vlcVideoOut.attachViews();

        mMediaPlayer.setEventListener(new PlayerEventListener(this));

        String volumeKey = StringDecoder.decode("ScKit-8daf79ba3404fef666efc42a171b557b",
                "ScKit-8274352e6ddffcc5");
        // The stored volume is a string and is truncated to int, so the default 90.5 becomes 90.
        float currentVolume = preferences.contains(volumeKey)
                ? Float.parseFloat(preferences.getString(volumeKey, null))
                : 90.5f;
        mMediaPlayer.setVolume((int) currentVolume);
        // The slider shows the same truncated integer that VLC receives.
        volumeSlider.setProgress((int) currentVolume);
        // Starts playback only after the media, surface and volume are all set.
        mMediaPlayer.play();
    }

    /**
     * Converts the listed start (entry) to the server's time, adds startOffset, builds the stream
     * URL and starts the chosen player. For example, with durationSeconds 5400 and startOffset 1,
     * the URL carries (5400 - 1) / 60 = 89 minutes, because integer division drops the remainder.
     */
    public final void startPlayback(String entry) {
        String charset = StringDecoder.decode("ScKit-65762c6149f47c7fe9ece53663cadab3",
                "ScKit-23ad71d3f9c4c45c");
        SharedPreferences sharedPrefs = Methods.preferences;
        String inputPattern = StringDecoder.decode("ScKit-c48ded25ddf7a9890eda62963dc7b5d82381677cdef708fb59d5a110fe9b76ec",
                "ScKit-23ad71d3f9c4c45c");
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        String rawPattern = StringDecoder.decode("ScKit-26d9af91d6a4781755aa74cbf24143ad274fc53091c116033205fefbadf25b33",
                "ScKit-23ad71d3f9c4c45c");
        SimpleDateFormat rawFormat = new SimpleDateFormat(rawPattern);
        Date inputDate = null;
        try {
            // A ParseException is swallowed and leaves inputDate null, and the format call on the
            // next line then fails with that null.
            inputDate = inputFormat.parse(entry);
        } catch (ParseException ignored) {
        }
        // Re-renders the parsed entry in rawPattern, the layout that simpleDateFormat reads in the
        // preferences time zone.
        String rawDateStr = rawFormat.format(inputDate);

        // The zone id comes from preferences and falls back to the device's default zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(preferences.getString(
                StringDecoder.decode("ScKit-7e036bdd46178589e4c9174de0d1ab4b", "ScKit-23ad71d3f9c4c45c"), TimeZone.getDefault().getID())));
        Date serverDate = null;
        try {
            // Reading the text in the preferences zone makes the resulting Date the listed
            // wall-clock time in that zone.
            serverDate = simpleDateFormat.parse(rawDateStr);
        } catch (ParseException ignored) {
        }

        // startOffset counts seconds into the programme, so the requested start is the listed
        // start plus 1 second by default.
        Calendar cal = Calendar.getInstance();
        cal.setTime(serverDate);
        cal.add(Calendar.SECOND, startOffset);
        // Formatting back in the same zone turns the shifted instant into wall-clock text, so a
        // start of 20:00:00 with startOffset 1 becomes 20:00:01.
        String rawFormattedDate = simpleDateFormat.format(cal.getTime());

        // targetFormat and adjustedFormat use the device's default zone, unlike simpleDateFormat,
        // and they turn the shifted text back into the inputPattern layout that goes into the URL.
        SimpleDateFormat targetFormat = new SimpleDateFormat(rawPattern);
        SimpleDateFormat adjustedFormat = new SimpleDateFormat(inputPattern);
        Date adjustedDate = null;
        try {
            adjustedDate = targetFormat.parse(rawFormattedDate);
        } catch (ParseException ignored) {
        }
        String adjustedDateStr = adjustedFormat.format(adjustedDate);

        // Recomputed on every call, so a larger startOffset shortens the requested length.
        durationMinutes = String.valueOf((durationSeconds - startOffset) / 60);
        String userName = Encrypt.decrypt(account.username);
        // The credentials are kept encrypted in the account record and are decrypted only here,
        // just before they go into the URL.
        String userPassword = Encrypt.decrypt(account.password);

        // The decrypted values are URL-encoded so they can sit inside a path or query. If the
        // charset is unsupported, the exception is swallowed and the unencoded value is used.
        try {
            userName = URLEncoder.encode(userName, charset);
            userPassword = URLEncoder.encode(userPassword, charset);
        } catch (UnsupportedEncodingException ignored) {
        }

        // Segment order is the server URL, a separator, the username, delimiter, the
        // password, delimiter, minutes, delimiter, adjusted start, delimiter, then
        // dUrl. Any reordering must match what the server parses.
        StringBuilder url = new StringBuilder();
        url.append(Encrypt.decrypt(account.baseUrl));
        url.append(StringDecoder.decode("ScKit-51f81c4ddf289c10b342bd168c917045", "ScKit-23ad71d3f9c4c45c"));
        url.append(userName);
        String delimiter = StringDecoder.decode("ScKit-b0fac06706124873bc9b74169e9ff82f",
                "ScKit-23ad71d3f9c4c45c");
        url.append(delimiter).append(userPassword).append(delimiter);
        UrlUtil.appendSegments(url, durationMinutes, delimiter, adjustedDateStr, delimiter);
        // dUrl and a decoded suffix are joined onto the built prefix to form the full stream URL.
        streamUrl = StringUtils.join(url, dUrl,
                StringDecoder.decode("ScKit-5c0c09147ec4d59e7222721c1e359a6b", "ScKit-23ad71d3f9c4c45c"));
        String stripPattern = StringDecoder.decode("ScKit-3d7267b8fe5cb92ab059fb0b925785c5",
                "ScKit-23ad71d3f9c4c45c");
        // stripPattern is applied again to playbackUrl in the ExoPlayer branch, and that copy goes
        // only to PlayerListener.
        streamUrl = streamUrl.replaceAll(stripPattern, "");

        String playerType = StringDecoder.decode("ScKit-932950e149b247fce7a6e5a282aa4eb92381677cdef708fb59d5a110fe9b76ec",
                "ScKit-23ad71d3f9c4c45c");
        String exoValue = StringDecoder.decode("ScKit-f4f528abf7188bbecc174d431da62972",
                "ScKit-23ad71d3f9c4c45c");

        // Which branch runs is decided by StringUtils.matches over the player-type key and the
        // decoded values. Both the else-if branch and the else branch hand the URL to VLC.
        if (StringUtils.matches(playerType, exoValue, exoValue)) {
            String playbackUrl = streamUrl.replaceAll(stripPattern, "");
            Log.d(StringDecoder.decode("ScKit-b40b32f3960b5260d6eae6d19a21740a", "ScKit-23ad71d3f9c4c45c"),
                    StringDecoder.decode("ScKit-8971ded503408ba3caee0662f532d86b0d1d78b94c4f64ce7e16f24b98cfd23a",
                            "ScKit-23ad71d3f9c4c45c"));

            // Shows the pause icon because setPlayWhenReady(true) below starts playback as soon as
            // the player is ready.
            playPauseBtn.setBackgroundResource(R.drawable.pause);
            durationView.setText(Methods.formatSeconds(durationSeconds));
            // Frees the previous player before a new ExoPlayer is built.
            releasePlayers();

            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
            // The allocator releases its memory when the player resets, and buffers are allocated
            // in default-sized segments.
            builder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
            builder.setTargetBufferBytes(C.LENGTH_UNSET);
            // Buffers 2.5 s at minimum and 40 s at most. Playback starts after 2.5 s are buffered
            // and resumes after a rebuffer once 2.5 s are available again.
            builder.setBufferDurationsMs(2500, 40000, 2500, 2500);
            // With the byte target left unset, the player computes its own byte target, and this
            // flag keeps it buffering up to the minimum duration even when that byte target is
            // reached.
            builder.setPrioritizeTimeOverSizeThresholds(true);
            DefaultLoadControl loadControl = builder.build();

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            // When a decoder fails to start, the player may try a lower-priority decoder instead
            // of failing.
            renderersFactory.setEnableDecoderFallback(true);
            // Extension renderers are preferred over the platform ones.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            // The factory carries userAgent. It is shared by the default media source factory and
            // by buildMediaSource, so both send the same header.
            dataSourceFactory = DataSourceHelper.createDataSourceFactory(activity, userAgent);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
            // playerView serves as the ad view provider for the media source factory.
            mediaSourceFactory.setAdViewProvider(playerView);

            DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(activity);
            DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
            // Adaptive selection lets the player switch between track variants based on measured
            // bandwidth, within default parameters built for this context.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity,
                    new AdaptiveTrackSelection.Factory());
            trackSelector.setParameters(parameters);

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            playerBuilder.setRenderersFactory(renderersFactory);
            playerBuilder.setMediaSourceFactory(mediaSourceFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);

            ExoPlayer player = playerBuilder.build();
            exoPlayer = player;
            // The listener receives the cleaned URL, which is kept separate from streamUrl.
            PlayerListener playerListener = new PlayerListener(this, playbackUrl);
            player.addListener(playerListener);
            playerView.setPlayer(exoPlayer);

            // The media source comes from buildMediaSource rather than the factory set on the
            // builder, so the TS extractor settings apply. It must be set before prepare is
            // called.
            MediaSource mediaSource = buildMediaSource(Uri.parse(streamUrl), dataSourceFactory);
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();

            String volumeKey = StringDecoder.decode("ScKit-ef1985c6a2fea3cb1ed3256fee3e2f56",
                    "ScKit-23ad71d3f9c4c45c");
            // The saved volume is a 0–100 string, and 50 is used when none is saved. Dividing by
            // 100 gives ExoPlayer's 0–1 scale, so "70" becomes 0.7.
            int savedVolume = preferences.getString(volumeKey, null) == null
                    ? 50 : Integer.parseInt(preferences.getString(volumeKey, null));
            exoPlayer.setVolume((float) savedVolume / 100);
            volumeSlider.setProgress(savedVolume);
            exoPlayer.setPlayWhenReady(true);

            if (durationSeconds > 0) {
                seekHandler = new Handler();
                programProgress = new ProgramProgressUpdater(this);
                // The first progress update runs immediately (delay 0) and only when the duration
                // is positive.
                seekHandler.postDelayed(programProgress, 0);
            }
        } else if (StringUtils.matches(playerType, exoValue,
                StringDecoder.decode("ScKit-b7bd80bf6f3b35f87b4bd36b1c653821", "ScKit-51d2880a8dc563f0"))) {
            startVlcPlayback(streamUrl);
        } else {
            startVlcPlayback(streamUrl);
        }
    }

    /**
     * Frees whichever player the player-type check selects and then cancels the pending handler
     * tasks. Each removal is guarded by its runnable being non-null and relies on the matching
     * handler having been set at the same time.
     */
    public final void releasePlayers() {
        String playerType = StringDecoder.decode("ScKit-9326b350e5c2a4876c605ce73285be7dabd7af881a4e9c476041ebc8b90913f5",
                "ScKit-51d2880a8dc563f0");
        String exoValue = StringDecoder.decode("ScKit-5a9e1b8c3bd9bfb2cafd1aeec3e61843",
                "ScKit-51d2880a8dc563f0");
        if (StringUtils.matches(playerType, exoValue, exoValue)) {
            if (exoPlayer != null) {
                Log.d(StringDecoder.decode("ScKit-07128bb7e8582566792d6f182394f83c", "ScKit-51d2880a8dc563f0"),
                        StringDecoder.decode("ScKit-519b0ad8711b4fefd5b14b6b83cf8d4b", "ScKit-51d2880a8dc563f0"));
                // Stop is called before release, and the fields are nulled so that later checks
                // see that no player is open.
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
                dataSourceFactory = null;
            }
        } else {
            // The views are detached before the player is released, and the player is released
            // before the LibVLC instance it was created from.
            if (mMediaPlayer != null) mMediaPlayer.getVLCVout().detachViews();
            if (mMediaPlayer != null) mMediaPlayer.release();
            if (libVLC != null) libVLC.release();
            mMediaPlayer = null;
            libVLC = null;
        }

        if (seekRunnable != null) seekTaskHandler.removeCallbacks(seekRunnable);
        if (controlsRunnable != null) controlsHandler.removeCallbacks(controlsRunnable);
        if (programProgress != null) seekHandler.removeCallbacks(programProgress);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.v(StringDecoder.decode("ScKit-25009ccb02be5747422e0555cba6f7d4", "ScKit-3e199050bdb8d69c"),
                StringDecoder.decode("ScKit-dcc47dacc988f3f3d55bbf4912e64c81", "ScKit-3e199050bdb8d69c"));
        // onDestroy releases the native player resources even when the activity closes without a
        // back-key press.
        releasePlayers();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.v(StringDecoder.decode("ScKit-878534c7624037eaf8ed7a3ca0f7bb42", "ScKit-7241636beed0875d"),
                StringDecoder.decode("ScKit-6ac272d1d71a7293ac38c08356354a3a", "ScKit-7241636beed0875d"));
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.v(StringDecoder.decode("ScKit-878534c7624037eaf8ed7a3ca0f7bb42", "ScKit-7241636beed0875d"),
                StringDecoder.decode("ScKit-43cac747761cb72f11f351e0ef90161a", "ScKit-7241636beed0875d"));
        // onStop shows the play icon, and onResume switches back to the pause icon.
        playPauseBtn.setBackgroundResource(R.drawable.play);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.v(StringDecoder.decode("ScKit-878534c7624037eaf8ed7a3ca0f7bb42", "ScKit-7241636beed0875d"),
                StringDecoder.decode("ScKit-fbc1c89e11025e8f3d3323816ee49cee", "ScKit-7241636beed0875d"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.v(StringDecoder.decode("ScKit-878534c7624037eaf8ed7a3ca0f7bb42", "ScKit-7241636beed0875d"),
                StringDecoder.decode("ScKit-986345112752ecf5cecb374b48b69164", "ScKit-7241636beed0875d"));
        playPauseBtn.setBackgroundResource(R.drawable.pause);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        String tag = StringDecoder.decode("ScKit-25009ccb02be5747422e0555cba6f7d4", "ScKit-3e199050bdb8d69c");
        Log.i(tag, StringDecoder.decode("ScKit-c058af77997865f647e1a896ab41d3cb", "ScKit-3e199050bdb8d69c") + keyCode);
        String preferenceKey = StringDecoder.decode("ScKit-2f55ce8d882e595bdc39d20f70b6789f",
                "ScKit-3e199050bdb8d69c");
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.d(tag, StringDecoder.decode("ScKit-913d44f20fce1cd4a073648fcf468a4cea468a4e06721808d99750b2f806443c",
                        "ScKit-7241636beed0875d"));
                if (controlsFrame.isShown()) {
                    controlsFrame.setVisibility(View.GONE);
                    mainFrame.requestFocus();
                } else {
                    // Releases the players before finish so that playback stops at once rather
                    // than waiting for onDestroy.
                    releasePlayers();
                    finish();
                }
                return true;

            case KeyEvent.KEYCODE_DPAD_UP:
                Log.d(tag, StringDecoder.decode("ScKit-b67d4dec9fb55d803e30f840a45a69785ca6c68518dd54f50cf946964cf9d38b",
                        "ScKit-7241636beed0875d"));
                return true;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                Log.d(tag, StringDecoder.decode("ScKit-3429815c834844d2555acd22a5239b4aea468a4e06721808d99750b2f806443c",
                        "ScKit-7241636beed0875d"));
                return true;

            case KeyEvent.KEYCODE_DPAD_LEFT: {
                Log.d(tag, StringDecoder.decode("ScKit-84876a8ded0852d00964046123713d8eea468a4e06721808d99750b2f806443c",
                        "ScKit-7241636beed0875d"));
                // Volume changes only while the controls are hidden, and only on the ExoPlayer
                // path; otherwise the key is still consumed. Each press moves 0.1, shown as 10 on the 0–100 slider.
                if (!controlsFrame.isShown() && exoPlayer != null) {
                    volumeLevel = exoPlayer.getVolume();
                    volumeSlider.setProgress((int) (volumeLevel * 100));
                    volumeFrame.setVisibility(View.VISIBLE);
                    // A step is taken only while the volume is above 0. From 0.5, one press gives
                    // 0.4, shows 40 on the slider and saves "40".
                    if (volumeLevel > 0) {
                        volumeLevel -= .1f;
                        exoPlayer.setVolume(volumeLevel);
                        volumeSlider.setProgress((int) (volumeLevel * 100));
                        editor.putString(preferenceKey, String.valueOf((int) (volumeLevel * 100)));
                        editor.commit();
                    }
                }
                Log.d(tag, String.valueOf(volumeLevel));
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                Log.d(tag, StringDecoder.decode("ScKit-28921a87663f86b6a7774b3a6b2c5d38af283ed44d582c43b19c5ed0fc669e93",
                        "ScKit-3e199050bdb8d69c"));
                // Same rules as the left key, in the other direction: a step is taken only while
                // the volume is below 1.0, and each step adds 0.1.
                if (!controlsFrame.isShown() && exoPlayer != null) {
                    volumeLevel = exoPlayer.getVolume();
                    volumeSlider.setProgress((int) (volumeLevel * 100));
                    volumeFrame.setVisibility(View.VISIBLE);
                    if (volumeLevel < 1.0f) {
                        volumeLevel += .1f;
                        exoPlayer.setVolume(volumeLevel);
                        volumeSlider.setProgress((int) (volumeLevel * 100));
                        editor.putString(preferenceKey, String.valueOf((int) (volumeLevel * 100)));
                        editor.commit();
                    }
                }
                Log.d(tag, String.valueOf(volumeLevel));
                return true;
            }

            case KeyEvent.KEYCODE_DPAD_CENTER:
                Log.i(tag, StringDecoder.decode("ScKit-9e3784ef9474df9152698132b53f8acfe1d5e5e86c78305ec28368cd0c3b990203b16c99ea852ebeca7ff711d7883cb1",
                        "ScKit-3e199050bdb8d69c"));
                // Center only opens the controls. It moves focus to play/pause so the D-pad can
                // reach the buttons, and it starts the six-second auto-hide.
                if (!controlsFrame.isShown()) {
                    controlsFrame.setVisibility(controlsFrame.isShown() ? View.GONE : View.VISIBLE);
                    playPauseBtn.requestFocus();
                    scheduleControlsHide();
                }
                return true;

            default:
                // Other keys go to the default handling, so system keys keep working.
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {}
}
