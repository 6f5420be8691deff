/*
 * Runs several streams at once in one Android activity. onCreate fixes the user agent, the
 * playback backend and the libVLC options from preferences, then restores stream addresses and
 * titles from a cached row keyed by the account id. It also finds every view, sizes the buttons
 * from the display metrics, and hands itself, with an integer code, to listener objects that call
 * back into its public fields and methods. Playback starts through playExoN or playVlcN, which
 * each release the slot's current player before building a new one from userAgent and the slot's
 * volume field. onKeyUp and the menu helpers switch panel visibility and screen-button
 * clickability, and onDestroy releases all four slots, so views and prefs must be assigned in
 * onCreate before any play, mute or menu call.
 */
package com.galdano.seven;

import insets.WindowInsetsHelper;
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

import dialogs.DialogButtonListener;

import listeners.ActionClickListener;
import listeners.ControlClickListener;
import listeners.ReloadTask;
import listeners.ScreenGestureListener;
import listeners.ScreenTouchListener;

import storage.BackupCache;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;

import ads.AdPlacement;

import text.StringUtils;

import alerts.MessageDialogs;

import focus.FocusHighlighter;

import datasource.DataSourceHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.AppHelpers;
import com.google.android.gms.internal.ads.MultiScreenRow;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.HWDecoderUtil;

import strings.StringDecoder;

/**
 * Four streams play at once in a 2x2 grid. Each slot runs either an ExoPlayer shown in a
 * StyledPlayerView or a libVLC MediaPlayer drawing on a SurfaceView, and onCreate picks the
 * backend once through useExoPlayer. Slot n (1 to 4) owns urlN, playerViewN, surfaceN, containerN,
 * menuPanelN, the nth button of each button row, volumeLevelN and volumeN. Methods ending in the
 * same digit touch only that slot.
 */
public class MultiScreenActivityEXO extends Activity {
    /**
     * Set to 0 in the static initializer below rather than at the declaration; nothing in this
     * class reads it.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Address of slot 1. playVlc1 stores the address here after stripping every match of a
     * pattern, while playExo1 leaves it untouched. onCreate fills it from the saved row, or sets
     * it to "" when the cached value does not match.
     */
    public String url1;
    public ImageButton selectButton4;
    public TextView titleView4;
    public String url2;
    public ImageButton layoutButton1;
    /**
     * Real display height in pixels, copied from displayHeight in onCreate. layoutScreens halves
     * it for the tile height, and onCreate first sizes the layout buttons to a third of it.
     */
    public int screenHeight;
    public String url3;
    public ImageButton layoutButton2;
    public int screenWidth;
    public String url4;
    public ImageButton layoutButton3;
    /**
     * One twelfth of the display width, so 1920 pixels give 160. It is computed in onCreate but
     * not applied to any view here.
     */
    public int largeIconSize;
    public StyledPlayerView playerView1;
    public ImageButton channelButton1;
    /**
     * One fourteenth of the display width, applied as both width and height of every menu, select,
     * preset and volume button. With a 1920 pixel wide display it is 137, because integer division
     * drops the 0.14.
     */
    public int iconSize;
    public StyledPlayerView playerView2;
    public ImageButton channelButton2;
    public StyledPlayerView playerView3;
    public ImageButton channelButton3;
    public StyledPlayerView playerView4;
    public ImageButton channelButton4;
    public JSONArray channelList;
    public ExoPlayer player1;
    public ImageButton closeButton;
    public ExoPlayer player2;
    public Button screenButton1;
    public ExoPlayer player3;
    public Button screenButton2;
    public ExoPlayer player4;
    public Button screenButton3;
    /**
     * Data source factory of slot 1's current ExoPlayer. playExo1 builds it from userAgent and
     * passes it to buildMediaSource, and releasePlayer1 drops it together with player1.
     */
    public DataSource.Factory dataFactory1;
    public Button screenButton4;
    public DataSource.Factory dataFactory2;
    public int displayHeight;
    public DataSource.Factory dataFactory3;
    public int displayWidth;
    public DataSource.Factory dataFactory4;
    /**
     * Whole multiples of 160 dpi, found by integer division: 320 dpi gives 2, 480 gives 3, 240
     * gives 1 because 1.5 is truncated, and 120 gives 0. layoutScreens multiplies every tile
     * margin by it, so a value of 0 removes all gaps.
     */
    public int density;
    public SurfaceView surface1;
    public SurfaceView surface2;
    public SurfaceView surface3;
    public SurfaceView surface4;
    /**
     * libVLC player of slot 1, or null when the slot has none. Most methods guard against null
     * before touching it, and releasePlayer1 sets it back to null after releasing it.
     */
    public MediaPlayer vlcPlayer1;
    public MediaPlayer vlcPlayer2;
    public MediaPlayer vlcPlayer3;
    public MediaPlayer vlcPlayer4;
    /**
     * LibVLC instance that owns vlcPlayer1. playVlc1 creates a new one for every start, and
     * releasePlayer1 releases it right after the player.
     */
    public LibVLC libVlc1;
    public LibVLC libVlc2;
    public LibVLC libVlc3;
    public LibVLC libVlc4;
    public FrameLayout container1;
    public FrameLayout container2;
    public FrameLayout container3;
    public FrameLayout container4;
    public FrameLayout menuPanel1;
    /**
     * Built in onCreate from a ScreenGestureListener; nothing in this class feeds events to it.
     */
    public GestureDetector gestureDetector;
    public FrameLayout menuPanel2;
    public ProgressBar progressBar;
    public FrameLayout menuPanel3;
    public ListView listView1;
    public FrameLayout menuPanel4;
    public ListView listView2;
    public FrameLayout layoutPanel;
    public ChannelAdapter channelAdapter;
    public FrameLayout loadingPanel;
    public ConfigLoader configLoader1;
    public ImageButton menuButton1;
    public ConfigLoader configLoader2;
    public ImageButton menuButton2;
    public BackupCache backupCache;
    public ImageButton menuButton3;
    /**
     * Resolved in onCreate from two settings and a BackupDatabase. Its id is the key for the row
     * query and for the backupCache lookup that decides whether saved addresses are restored.
     */
    public AdPlacement account;
    public ImageButton menuButton4;
    /**
     * Row restored in onCreate, or null when no row matched or the query failed.
     */
    public MultiScreenRow savedItem;
    public ImageButton presetButton1;
    public ImageButton presetButton2;
    public ArrayList channelItems;
    public ImageButton presetButton3;
    public ArrayList groupItems;
    public ImageButton presetButton4;
    public ImageButton volumeButton1;
    public ImageButton volumeButton2;
    public ImageButton volumeButton3;
    public ImageButton volumeButton4;
    public ImageButton selectButton1;
    public TextView titleView1;
    public ImageButton selectButton2;
    public TextView titleView2;
    public SharedPreferences prefs;
    public ImageButton selectButton3;
    public TextView titleView3;
    /**
     * Same object as this; the player and dialog builders take it as their Context.
     */
    public final MultiScreenActivityEXO activity = this;
    /**
     * These three start with one shared default from the constructor. When libVLC is selected and
     * the option preference is present, onCreate rebuilds all three. playVlcN puts vlcOption1 and
     * vlcOption2 first in the LibVLC option list and adds mediaOption to every Media.
     */
    public String vlcOption1;
    public String vlcOption2;
    public String mediaOption;
    public String emptyLabel;
    public String emptyLabel2;
    /**
     * Level that playExo1 applies to each new ExoPlayer of slot 1, so a restarted slot keeps the
     * level. muteAll sets it back to 0.
     */
    public float volumeLevel1;
    public float volumeLevel2;
    public float volumeLevel3;
    public float volumeLevel4;
    /**
     * Level that playVlc1 applies to each new libVLC player of slot 1, right after play is called.
     * muteAll sets it back to 0.
     */
    public int volume1;
    public int volume2;
    public int volume3;
    public int volume4;
    public int scale1;
    public int scale2;
    public int scale3;
    public int scale4;
    public int scale5;
    public ArrayList pendingItems;
    public ArrayList resultItems;
    public final String logTag1;
    public String logTag3;
    public String logTag4;
    public final String logTag2;
    /**
     * Count shown after the message in showInfoDialog. onCreate parses it from a preference, but
     * only when the check in onCreate matches.
     */
    public int remainingCount;
    /**
     * Final and set to true in the constructor, so the check block in onCreate always runs.
     */
    public final boolean checkEnabled;
    /**
     * Selects the backend for all four slots. releasePlayerN looks only at the backend this flag
     * names.
     */
    public boolean useExoPlayer;
    /**
     * Starts as Config.DEFAULT_USER_AGENT and may be replaced in onCreate. playExoN passes it to
     * the data source factory, and playVlcN appends it to a Media option.
     */
    public String userAgent;
    /**
     * Each listener gets this activity and a zero-based slot index, 0 to 3 for containers 1 to 4.
     * onCreate attaches them to the containers.
     */
    public final ScreenTouchListener touchListener1;
    public final ScreenTouchListener touchListener2;
    public final ScreenTouchListener touchListener3;
    public final ScreenTouchListener touchListener4;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Runs before onCreate, so only plain values are set here; no view or preference exists yet.
     * The touch listeners receive this instance before it is created.
     */
    public MultiScreenActivityEXO() {
        // One decoded value becomes the default for vlcOption1, vlcOption2 and mediaOption.
        String initial = StringDecoder.decode("ScKit-fe399b8bc139dff3bcf53618cf59b74b",
                "ScKit-846f9c921ea706de");
        vlcOption1 = initial;
        vlcOption2 = initial;
        mediaOption = initial;
        emptyLabel2 = emptyLabel = StringDecoder.decode("ScKit-fabbcf0e9cda6c28551a680b98e92b2a",
                "ScKit-846f9c921ea706de");
        // The float levels go to the ExoPlayer backend and the int volumes to libVLC. Both
        // start at 0, so every slot plays silent until its level is raised.
        volumeLevel1 = 0.0F;
        volumeLevel2 = 0.0F;
        volumeLevel3 = 0.0F;
        volumeLevel4 = 0.0F;
        volume1 = 0;
        volume2 = 0;
        volume3 = 0;
        volume4 = 0;
        scale1 = 0;
        scale2 = 0;
        scale3 = 0;
        scale4 = 0;
        scale5 = 0;
        pendingItems = new ArrayList<>();
        resultItems = new ArrayList<>();
        // logTag3 and logTag4 share one decoded value; logTag1 and logTag2 each get their own.
        logTag1 = StringDecoder.decode("ScKit-4b992d38d48ce21434ac9fc9e121f317",
                "ScKit-846f9c921ea706de");
        logTag4 = logTag3 = StringDecoder.decode("ScKit-69c2e3758dea3f19852bed39ac68e26b",
                "ScKit-846f9c921ea706de");
        logTag2 = StringDecoder.decode("ScKit-0e6d9dca69905fb8514dd764fc96575d",
                "ScKit-846f9c921ea706de");
        remainingCount = 0;
        // Because this field is final, the only value it ever has is this one.
        checkEnabled = true;
        useExoPlayer = true;
        userAgent = Config.DEFAULT_USER_AGENT;
        // Indexes run from 0, so touchListener1 carries 0 and touchListener4 carries 3.
        touchListener1 = new ScreenTouchListener(this, 0);
        touchListener2 = new ScreenTouchListener(this, 1);
        touchListener3 = new ScreenTouchListener(this, 2);
        touchListener4 = new ScreenTouchListener(this, 3);
    }

    // Silences every screen on both player backends and shows the muted icon.
    public static void muteAll(MultiScreenActivityEXO activity) {
        activity.volumeLevel1 = 0.0F;
        activity.volumeLevel2 = 0.0F;
        activity.volumeLevel3 = 0.0F;
        activity.volumeLevel4 = 0.0F;
        activity.volume1 = 0;
        activity.volume2 = 0;
        activity.volume3 = 0;
        activity.volume4 = 0;
        // Each slot is checked for null on its own. With one backend in use, the other backend's
        // fields stay null and are skipped.
        ExoPlayer first = activity.player1;
        if (first != null) {
            first.setVolume(0.0F);
        }
        ExoPlayer second = activity.player2;
        if (second != null) {
            second.setVolume(0.0F);
        }
        ExoPlayer third = activity.player3;
        if (third != null) {
            third.setVolume(0.0F);
        }
        ExoPlayer fourth = activity.player4;
        if (fourth != null) {
            fourth.setVolume(0.0F);
        }
        // libVLC takes an integer volume, so 0 is passed here where ExoPlayer takes 0.0F.
        MediaPlayer vlcFirst = activity.vlcPlayer1;
        if (vlcFirst != null) {
            vlcFirst.setVolume(0);
        }
        MediaPlayer vlcSecond = activity.vlcPlayer2;
        if (vlcSecond != null) {
            vlcSecond.setVolume(0);
        }
        MediaPlayer vlcThird = activity.vlcPlayer3;
        if (vlcThird != null) {
            vlcThird.setVolume(0);
        }
        MediaPlayer vlcFourth = activity.vlcPlayer4;
        if (vlcFourth != null) {
            vlcFourth.setVolume(0);
        }
        // Every volume button gets the same icon resource, including slots that have no player.
        MessageDialogs.setIcon(activity, 2131232730, activity.volumeButton1);
        MessageDialogs.setIcon(activity, 2131232730, activity.volumeButton2);
        MessageDialogs.setIcon(activity, 2131232730, activity.volumeButton3);
        MessageDialogs.setIcon(activity, 2131232730, activity.volumeButton4);
    }

    /**
     * Acts only when the layout panel is GONE; an INVISIBLE or VISIBLE panel leaves everything as
     * it is. The screen buttons stop taking clicks and all four menu panels close, so the layout
     * panel is the only one open afterwards.
     */
    public static void showLayoutMenu(MultiScreenActivityEXO activity) {
        if (activity.layoutPanel.getVisibility() == View.GONE) {
            activity.screenButton1.setClickable(false);
            activity.screenButton2.setClickable(false);
            activity.screenButton3.setClickable(false);
            activity.screenButton4.setClickable(false);
            activity.layoutButton1.requestFocus();
            activity.menuPanel1.setVisibility(View.GONE);
            activity.menuPanel2.setVisibility(View.GONE);
            activity.menuPanel3.setVisibility(View.GONE);
            activity.menuPanel4.setVisibility(View.GONE);
            activity.layoutPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters. hideMenus makes the screen buttons clickable, but loadingPanel is already
     * VISIBLE, so the final updateScreenButtons turns clickability back off while the loading
     * panel shows. For example, all four buttons go from clickable to not clickable as this method
     * ends.
     */
    public static void reloadChannels(MultiScreenActivityEXO activity) {
        // The panel is shown before the task starts, so it is visible by the time the task runs.
        activity.loadingPanel.setVisibility(View.VISIBLE);
        activity.hideMenus();
        new ReloadTask(activity).execute(new Void[0]);
        activity.updateScreenButtons();
    }

    // Chooses the media source type from the content type inferred from the last path segment.
    public static MediaSource buildMediaSource(Uri uri, DataSource.Factory dataFactory) {
        // MODE_SINGLE_PMT makes the TS extractor follow only the first program map table of a
        // transport stream.
        DefaultExtractorsFactory extractorSettings = new DefaultExtractorsFactory();
        synchronized (extractorSettings) {
            extractorSettings.setTsExtractorMode(TsExtractor.MODE_SINGLE_PMT);
        }
        // FLAG_DETECT_ACCESS_UNITS finds access unit boundaries in streams that lack delimiters,
        // and FLAG_ALLOW_NON_IDR_KEYFRAMES treats non-IDR I-frames as keyframes. The HLS branch
        // passes the same two flags to its own extractor factory.
        extractorSettings.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
                | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES);
        // DASH, SmoothStreaming, HLS and the progressive extractor path are handled. Any other
        // type, RTSP included, throws IllegalStateException with the type in its message.
        int type = Util.inferContentType(uri.getLastPathSegment());
        if (type != C.CONTENT_TYPE_DASH) {
            if (type != C.CONTENT_TYPE_SS) {
                if (type != C.CONTENT_TYPE_HLS) {
                    if (type != C.CONTENT_TYPE_OTHER) {
                        String message = StringUtils.join(StringDecoder.decode("ScKit-a0fd7acacee48dab86f30a067a1a5a2bbbbc3959a8d0a6b0895e46094840de34",
                                "ScKit-846f9c921ea706de"), type);
                        throw new IllegalStateException(message);
                    }
                    // Each extractor request gets a new BundledExtractorsAdapter, and all of them
                    // share the single extractorSettings built above.
                    ProgressiveMediaExtractor.Factory extractorAdapter = playerId -> new BundledExtractorsAdapter(extractorSettings);
                    Object lock = new Object();
                    DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                    // MediaItem.fromUri sets a local configuration, so the two getClass calls that
                    // follow act only as null checks that throw NullPointerException.
                    MediaItem mediaEntry = MediaItem.fromUri(uri);
                    mediaEntry.localConfiguration.getClass();
                    mediaEntry.localConfiguration.getClass();
                    // fromUri sets no DRM configuration, so for items built here this is null and
                    // the DRM_UNSUPPORTED branch below is the one taken.
                    MediaItem.DrmConfiguration drmSettings = mediaEntry.localConfiguration.drmConfiguration;
                    DrmSessionManager drmManager;
                    if (drmSettings != null && Util.SDK_INT >= 18) {
                        synchronized (lock) {
                            DrmSessionManager sessionManager = null;
                            if (!Util.areEqual(drmSettings, null)) {
                                sessionManager = new DefaultDrmSessionManagerProvider().get(mediaEntry);
                            }
                            sessionManager.getClass();
                            drmManager = sessionManager;
                        }
                    } else {
                        drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                    }
                    // The DRM provider lambda ignores its item and returns the one manager chosen
                    // above. Loads use the default error handling policy and the default interval
                    // between loading checks.
                    return new ProgressiveMediaSource.Factory(dataFactory, extractorAdapter, item -> drmManager, errorPolicy,
                            ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(mediaEntry);
                }
                // Chunkless preparation lets the player prepare from the playlist alone when it
                // declares enough format information, without first downloading media segments.
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataFactory);
                factory.setAllowChunklessPreparation(true);
                // The false argument keeps CEA-608 caption tracks from being exposed when the
                // playlist does not declare them.
                factory.setExtractorFactory(new DefaultHlsExtractorFactory(
                        DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
                                | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, false));
                return factory.createMediaSource(MediaItem.fromUri(uri));
            }
            return new SsMediaSource.Factory(dataFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        return new DashMediaSource.Factory(dataFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Whatever slot 1 holds is released first, so the slot never has two players. A new load
     * control, renderers factory, data source and track selector are built on every call, and
     * nothing is reused from the previous player.
     */
    public final void playExo1(String url) {
        releasePlayer1();
        DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
        loadBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        loadBuilder.setTargetBufferBytes(C.LENGTH_UNSET);
        // Arguments are minimum buffer, maximum buffer, buffer to start playback, and buffer to
        // resume after a rebuffer, in milliseconds. Playback starts once 5.12 s are buffered,
        // loading pauses above 20.48 s and resumes below 15.36 s.
        loadBuilder.setBufferDurationsMs(15360, 20480, 5120, 5120);
        // Target bytes are unset, so with this flag the time thresholds above decide when loading
        // stops, not a byte budget.
        loadBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl loadControl = loadBuilder.build();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
        // Decoder fallback tries a lower-priority decoder when the first one fails to initialise.
        // PREFER places extension renderers, when present, ahead of the platform ones.
        renderers.setEnableDecoderFallback(true);
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        MultiScreenActivityEXO context = this.activity;
        // One factory serves both the DefaultMediaSourceFactory and buildMediaSource, and it is
        // also kept in dataFactory1 for releasePlayer1 to clear.
        DataSource.Factory dataFactory = dataFactory1 = DataSourceHelper.createDataSourceFactory(context, userAgent);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataFactory);
        // The builder's media source factory only serves media items. Playback below goes through
        // setMediaSource with a source that is already built, so this factory and its ad view
        // provider are not used for it.
        sourceFactory.setAdViewProvider(playerView1);
        DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(context);
        DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackPicker = new DefaultTrackSelector(context, selectionFactory);
        trackPicker.setParameters(parameters);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackPicker);
        builder.setLoadControl(loadControl);
        (player1 = builder.build()).setVolume(volumeLevel1);
        playerView1.setPlayer(player1);
        // An unsupported content type throws from here. By then player1 is already built and
        // attached to playerView1, so the exception leaves the slot with a player that has no
        // source.
        MediaSource source = buildMediaSource(Uri.parse(url), dataFactory1);
        player1.setMediaSource(source);
        player1.prepare();
        // Playback begins on its own once the start threshold set above has been buffered.
        player1.setPlayWhenReady(true);
    }

    /**
     * Same sequence as playExo1, on slot 2's player, view, data factory and volume level. It also
     * leaves url2 unchanged.
     */
    public final void playExo2(String url) {
        releasePlayer2();
        DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
        loadBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        loadBuilder.setTargetBufferBytes(C.LENGTH_UNSET);
        loadBuilder.setBufferDurationsMs(15360, 20480, 5120, 5120);
        loadBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl loadControl = loadBuilder.build();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
        renderers.setEnableDecoderFallback(true);
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        MultiScreenActivityEXO context = this.activity;
        DataSource.Factory dataFactory = dataFactory2 = DataSourceHelper.createDataSourceFactory(context, userAgent);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataFactory);
        sourceFactory.setAdViewProvider(playerView2);
        DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(context);
        DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackPicker = new DefaultTrackSelector(context, selectionFactory);
        trackPicker.setParameters(parameters);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackPicker);
        builder.setLoadControl(loadControl);
        (player2 = builder.build()).setVolume(volumeLevel2);
        playerView2.setPlayer(player2);
        MediaSource source = buildMediaSource(Uri.parse(url), dataFactory2);
        player2.setMediaSource(source);
        player2.prepare();
        player2.setPlayWhenReady(true);
    }

    /**
     * Same sequence as playExo1, on slot 3's player, view, data factory and volume level.
     */
    public final void playExo3(String url) {
        releasePlayer3();
        DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
        loadBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        loadBuilder.setTargetBufferBytes(C.LENGTH_UNSET);
        loadBuilder.setBufferDurationsMs(15360, 20480, 5120, 5120);
        loadBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl loadControl = loadBuilder.build();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
        renderers.setEnableDecoderFallback(true);
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        MultiScreenActivityEXO context = this.activity;
        DataSource.Factory dataFactory = dataFactory3 = DataSourceHelper.createDataSourceFactory(context, userAgent);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataFactory);
        sourceFactory.setAdViewProvider(playerView3);
        DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(context);
        DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackPicker = new DefaultTrackSelector(context, selectionFactory);
        trackPicker.setParameters(parameters);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackPicker);
        builder.setLoadControl(loadControl);
        (player3 = builder.build()).setVolume(volumeLevel3);
        playerView3.setPlayer(player3);
        MediaSource source = buildMediaSource(Uri.parse(url), dataFactory3);
        player3.setMediaSource(source);
        player3.prepare();
        player3.setPlayWhenReady(true);
    }

    /**
     * Same sequence as playExo1, on slot 4's player, view, data factory and volume level.
     */
    public final void playExo4(String url) {
        releasePlayer4();
        DefaultLoadControl.Builder loadBuilder = new DefaultLoadControl.Builder();
        loadBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        loadBuilder.setTargetBufferBytes(C.LENGTH_UNSET);
        loadBuilder.setBufferDurationsMs(15360, 20480, 5120, 5120);
        loadBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl loadControl = loadBuilder.build();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
        renderers.setEnableDecoderFallback(true);
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        MultiScreenActivityEXO context = this.activity;
        DataSource.Factory dataFactory = dataFactory4 = DataSourceHelper.createDataSourceFactory(context, userAgent);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataFactory);
        sourceFactory.setAdViewProvider(playerView4);
        DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(context);
        DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackPicker = new DefaultTrackSelector(context, selectionFactory);
        trackPicker.setParameters(parameters);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        builder.setRenderersFactory(renderers);
        builder.setMediaSourceFactory(sourceFactory);
        builder.setTrackSelector(trackPicker);
        builder.setLoadControl(loadControl);
        (player4 = builder.build()).setVolume(volumeLevel4);
        playerView4.setPlayer(player4);
        MediaSource source = buildMediaSource(Uri.parse(url), dataFactory4);
        player4.setMediaSource(source);
        player4.prepare();
        player4.setPlayWhenReady(true);
    }

    /**
     * The stripped address goes into url1 before the release, and releasePlayer1 does not clear
     * it. The new Media is built from url1, not from the raw argument. replaceAll treats its first
     * argument as a regular expression, so every match is removed.
     */
    public final void playVlc1(String url) {
        url1 = url.replaceAll(StringDecoder.decode("ScKit-13125a53822c1ddf1b0ed013ec233487",
                "ScKit-8199c3b471598e28"), "");
        releasePlayer1();
        // Option order: the two options chosen in onCreate, four fixed ones, one depending on the
        // audio output, then a block in which one value appears twice.
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcOption1);
        options.add(vlcOption2);
        options.add(StringDecoder.decode("ScKit-b7b6644ad063c8d865a960be46989ce24b4f48971d95b19319eb470dad53a88e",
                "ScKit-8199c3b471598e28"));
        options.add(StringDecoder.decode("ScKit-57593278704c37f8ecbb7b1ee0ee755d41605753a4175af57b75b7dd3f2509c3",
                "ScKit-8199c3b471598e28"));
        options.add(StringDecoder.decode("ScKit-985e9e31ca24e786f5ea72771069f5d8",
                "ScKit-8199c3b471598e28"));
        options.add(StringDecoder.decode("ScKit-6bc70c318596883660f32f33f5d4089f41605753a4175af57b75b7dd3f2509c3",
                "ScKit-8199c3b471598e28"));
        // The option added depends on whether libVLC reports OpenSL ES as the device's audio
        // output.
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-6f6c3519182e9f749772086c67d119b6",
                    "ScKit-8199c3b471598e28"));
        } else {
            options.add(StringDecoder.decode("ScKit-325b5b54baa4eb910763606566ac3d9bbf8f46709d6c68a6dff0175050c519eb",
                    "ScKit-8199c3b471598e28"));
        }
        String repeated = StringDecoder.decode("ScKit-44b2cf964d8f13ea4017019dc32ecde43fe57b11d2ac9f7d64a5b58c8c9d6253",
                "ScKit-8199c3b471598e28");
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-31389cf6a521e209194e77df35e1e89942038d79780f2ac8a28dcbeca0dbe68e",
                "ScKit-8199c3b471598e28"));
        options.add(StringDecoder.decode("ScKit-fc5af8356c19da9eea3ba68fe01cd99a8151b34e13cc5d4d088429efb56898da",
                "ScKit-8199c3b471598e28"));
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-3d5779724d3da23e7eebaef553014876cf471176b5e79c13bd29343f00d10cb1",
                "ScKit-8199c3b471598e28"));
        // Each slot has its own LibVLC instance, so four slots playing at once hold four native
        // instances.
        LibVLC vlc = libVlc1 = new LibVLC(activity, options);
        surface1.getHolder().setKeepScreenOn(true);
        (vlcPlayer1 = new MediaPlayer(vlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(vlc, Uri.parse(url1));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-1e426d15541b4fd84f4d9a8a10f064d7",
                "ScKit-8199c3b471598e28"));
        media.addOption(StringDecoder.decode("ScKit-596811db6f9405bf51870b6b353075d2",
                "ScKit-8199c3b471598e28"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-c97ad83b9836a7e6ab57f4f469da22d54623e7825a6d20f749332f43022ed1bf",
                "ScKit-3a027f2542a2cd1b")).append(userAgent).toString());
        // The decoder setting is applied only when its key is stored. A matching value enables
        // hardware decoding, and any other stored value disables it. The second argument of
        // setHWDecoderEnabled is true in both cases. A missing key leaves libVLC's default.
        SharedPreferences preferences = this.prefs;
        String decoderKey = StringDecoder.decode("ScKit-8692ef6dd366e15c66210e47693716b9",
                "ScKit-3a027f2542a2cd1b");
        if (preferences.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-0897f5012cadbbf97d6b268d46a78839",
                    "ScKit-3a027f2542a2cd1b"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer1.setMedia(media);
        // setMedia keeps its own reference to the Media, so the local one is released right away.
        media.release();
        // The surface is set and attached before play, so video has somewhere to draw from the
        // first frame.
        IVLCVout vlcVout = vlcPlayer1.getVLCVout();
        vlcVout.setVideoView(surface1);
        vlcVout.attachViews();
        vlcPlayer1.play();
        // The volume is set after play, from volume1, which starts at 0 and returns to 0 after
        // muteAll.
        vlcPlayer1.setVolume(volume1);
        // The window takes the container's current size. Before the container has been laid out,
        // getWidth and getHeight both return 0. layoutScreens resets the size through
        // resizeVlcWindows.
        vlcPlayer1.getVLCVout().setWindowSize(container1.getWidth(), container1.getHeight());
        vlcPlayer1.setAspectRatio(StringDecoder.decode("ScKit-3f3d6457ec7f0dd0728d837193bae05a",
                "ScKit-3a027f2542a2cd1b"));
        // In libVLC a scale of 0 fits the video to the window instead of using a fixed factor.
        vlcPlayer1.setScale(0.0F);
    }

    /**
     * Same steps as playVlc1, on slot 2's address, LibVLC, player, surface, container and volume2.
     */
    public final void playVlc2(String url) {
        url2 = url.replaceAll(StringDecoder.decode("ScKit-4a2d4ac8775613aaea14c51beb3c8a4b",
                "ScKit-3a027f2542a2cd1b"), "");
        releasePlayer2();
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcOption1);
        options.add(vlcOption2);
        options.add(StringDecoder.decode("ScKit-b421599b5b923d96d0349578f9a45829e2f0fa15180a1b9245220d9070964243",
                "ScKit-3a027f2542a2cd1b"));
        options.add(StringDecoder.decode("ScKit-78d2bcb4998de4ea0ab992cce9e81131178867ce676ac5f8a2984d20135e5616",
                "ScKit-3a027f2542a2cd1b"));
        options.add(StringDecoder.decode("ScKit-1540e9b022a1e260b45b9314df01257b",
                "ScKit-3a027f2542a2cd1b"));
        options.add(StringDecoder.decode("ScKit-9f40f11849076b742193f98712e5541d178867ce676ac5f8a2984d20135e5616",
                "ScKit-3a027f2542a2cd1b"));
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-9adad1bac6cd21f8434153631508bfde",
                    "ScKit-3a027f2542a2cd1b"));
        } else {
            options.add(StringDecoder.decode("ScKit-843aec6e6dc12477945ce1cd7d2c78bd5b449c56962f71c378268cfe58470e49",
                    "ScKit-3a027f2542a2cd1b"));
        }
        String repeated = StringDecoder.decode("ScKit-2529d2cbd5bdbdefff5a47580b754a25280076aed79811f9b39220699421b565",
                "ScKit-3a027f2542a2cd1b");
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-52da269d2fc8e883be4c8f2e61d69a6685b4e9c62666e085a6147fbc767671b8",
                "ScKit-3a027f2542a2cd1b"));
        options.add(StringDecoder.decode("ScKit-537b8170e25a8c92daefb24d4d166ba4e84c2866752b405fae03322d0c00b42f",
                "ScKit-3a027f2542a2cd1b"));
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-07ca4581ad16959db87e18a752f41643107e886f00ba5acf0563c0d98bcc2eb4",
                "ScKit-3a027f2542a2cd1b"));
        LibVLC vlc = libVlc2 = new LibVLC(activity, options);
        surface2.getHolder().setKeepScreenOn(true);
        (vlcPlayer2 = new MediaPlayer(vlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(vlc, Uri.parse(url2));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-f02356855a768991d7b36321c6eb2b70",
                "ScKit-3a027f2542a2cd1b"));
        media.addOption(StringDecoder.decode("ScKit-a527fa61e62ab69b4e03421a3d719369",
                "ScKit-3a027f2542a2cd1b"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-c97ad83b9836a7e6ab57f4f469da22d54623e7825a6d20f749332f43022ed1bf",
                "ScKit-3a027f2542a2cd1b")).append(userAgent).toString());
        SharedPreferences preferences = this.prefs;
        String decoderKey = StringDecoder.decode("ScKit-8692ef6dd366e15c66210e47693716b9",
                "ScKit-3a027f2542a2cd1b");
        if (preferences.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-0897f5012cadbbf97d6b268d46a78839",
                    "ScKit-3a027f2542a2cd1b"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer2.setMedia(media);
        media.release();
        IVLCVout vlcVout = vlcPlayer2.getVLCVout();
        vlcVout.setVideoView(surface2);
        vlcVout.attachViews();
        vlcPlayer2.play();
        vlcPlayer2.setVolume(volume2);
        vlcPlayer2.getVLCVout().setWindowSize(container2.getWidth(), container2.getHeight());
        vlcPlayer2.setAspectRatio(StringDecoder.decode("ScKit-d95367d0cbc47e605d739fac51fceb59",
                "ScKit-0267219a8b617931"));
        vlcPlayer2.setScale(0.0F);
    }

    /**
     * Same steps as playVlc1, on slot 3's address, LibVLC, player, surface, container and volume3.
     */
    public final void playVlc3(String url) {
        url3 = url.replaceAll(StringDecoder.decode("ScKit-d509ccf7b1a25be00102153f9585e417",
                "ScKit-0267219a8b617931"), "");
        releasePlayer3();
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcOption1);
        options.add(vlcOption2);
        options.add(StringDecoder.decode("ScKit-6544d277bd37d5788e95eab8ad44e7c3cc226fea811fa64310b353b63a4efa15",
                "ScKit-0267219a8b617931"));
        options.add(StringDecoder.decode("ScKit-96f2abd13b247d81ff677cc9e7c6e70779f7098c8402af44d57115114d2e8f20",
                "ScKit-0267219a8b617931"));
        options.add(StringDecoder.decode("ScKit-19262626ddef26c056489bd64e6c5c13",
                "ScKit-0267219a8b617931"));
        options.add(StringDecoder.decode("ScKit-e8d59db597d6b4c7d13edd43f70caea179f7098c8402af44d57115114d2e8f20",
                "ScKit-0267219a8b617931"));
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-5759364ecb18653d325d067361b0a637",
                    "ScKit-0267219a8b617931"));
        } else {
            options.add(StringDecoder.decode("ScKit-6205247e9b1bdf671488ecbec49c5a7ce3d6e120807a5470e3bd02d98f12ec36",
                    "ScKit-0267219a8b617931"));
        }
        String repeated = StringDecoder.decode("ScKit-513864f1deae1f1330f2458b93b0121baa4b2ceabadfb41296b4b8946af372ad",
                "ScKit-0267219a8b617931");
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-8788d83c59474d35d2e465617e67e7f0d2dbc96be2c9532dcc1b4b6cc09ef1c2",
                "ScKit-0267219a8b617931"));
        options.add(StringDecoder.decode("ScKit-9105d500221d5b37ec7e3c6cde9e4ac6e380d1be93f6c250d68345e769b50cbd",
                "ScKit-0267219a8b617931"));
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-a757927335e9dada15637d0abc2217bcbeb0b5eea3804ed9703e345901ca08ea",
                "ScKit-0267219a8b617931"));
        LibVLC vlc = libVlc3 = new LibVLC(activity, options);
        surface3.getHolder().setKeepScreenOn(true);
        (vlcPlayer3 = new MediaPlayer(vlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(vlc, Uri.parse(url3));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-59e09263fe16800227f3c600dad70bac",
                "ScKit-0267219a8b617931"));
        media.addOption(StringDecoder.decode("ScKit-286f3dfff71d973fcb34cf7beaf6116d",
                "ScKit-0267219a8b617931"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-30507dddc3c02fb87e5f19da119ae80a6fd71245fd5d2fa72ad101697cce6a28",
                "ScKit-0267219a8b617931")).append(userAgent).toString());
        SharedPreferences preferences = this.prefs;
        String decoderKey = StringDecoder.decode("ScKit-c5f7fe8a739ce66c2f5dbe0b311f979e",
                "ScKit-0267219a8b617931");
        if (preferences.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-b838e96550861edd1a2091e6b2b03009",
                    "ScKit-0267219a8b617931"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer3.setMedia(media);
        media.release();
        IVLCVout vlcVout = vlcPlayer3.getVLCVout();
        vlcVout.setVideoView(surface3);
        vlcVout.attachViews();
        vlcPlayer3.play();
        vlcPlayer3.setVolume(volume3);
        vlcPlayer3.getVLCVout().setWindowSize(container3.getWidth(), container3.getHeight());
        vlcPlayer3.setAspectRatio(StringDecoder.decode("ScKit-d95367d0cbc47e605d739fac51fceb59",
                "ScKit-0267219a8b617931"));
        vlcPlayer3.setScale(0.0F);
    }

    /**
     * Same steps as playVlc1, on slot 4's address, LibVLC, player, surface, container and volume4.
     */
    public final void playVlc4(String url) {
        url4 = url.replaceAll(StringDecoder.decode("ScKit-a5fc8edc67fc5fa2c9a07ade2afd5b70",
                "ScKit-57f2492021bcc48e"), "");
        releasePlayer4();
        ArrayList<String> options = new ArrayList<>();
        options.add(vlcOption1);
        options.add(vlcOption2);
        options.add(StringDecoder.decode("ScKit-545e6ef3b5983cfba7d32dc9cfc297688d63f0769501e0ee3b992155a83cd1cb",
                "ScKit-57f2492021bcc48e"));
        options.add(StringDecoder.decode("ScKit-ddd67d5917e8349c75c4d97ceae541f3b81f3429b6730d2fba5d45dea1d28e62",
                "ScKit-57f2492021bcc48e"));
        options.add(StringDecoder.decode("ScKit-617d128315d54d296223b8050343d512",
                "ScKit-57f2492021bcc48e"));
        options.add(StringDecoder.decode("ScKit-efb66988e2f032c01a8500d140d08b75b81f3429b6730d2fba5d45dea1d28e62",
                "ScKit-57f2492021bcc48e"));
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.OPENSLES) {
            options.add(StringDecoder.decode("ScKit-3acb0885b4aa9dbcc7f9aa8e3c7d570f",
                    "ScKit-57f2492021bcc48e"));
        } else {
            options.add(StringDecoder.decode("ScKit-c3f305cef12ba1fe55bba4d623795f067a705533b6f0fc55d0ff025c7ca2cbd7",
                    "ScKit-57f2492021bcc48e"));
        }
        String repeated = StringDecoder.decode("ScKit-d72164b438e005d780d6a5a1fa46d5c8e97c2cd471d1c87693d06b2649abae33",
                "ScKit-57f2492021bcc48e");
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-bcb49c709f28c8f1355be4cbcb11ef6a14eae5e1536c0628a2dfdd8eaa72d99a",
                "ScKit-57f2492021bcc48e"));
        options.add(StringDecoder.decode("ScKit-d86a510fb660736e9dc46e002b2020d9e8d1148f337fd12e955531aa4086dfe3",
                "ScKit-57f2492021bcc48e"));
        options.add(repeated);
        options.add(StringDecoder.decode("ScKit-087fd634b75fcec8db5db7a723f37bf2dbd96cf16e18131b240396852543c473",
                "ScKit-57f2492021bcc48e"));
        LibVLC vlc = libVlc4 = new LibVLC(activity, options);
        surface4.getHolder().setKeepScreenOn(true);
        (vlcPlayer4 = new MediaPlayer(vlc)).setAudioDigitalOutputEnabled(true);
        Media media = new Media(vlc, Uri.parse(url4));
        media.addOption(mediaOption);
        media.addOption(StringDecoder.decode("ScKit-373bd17dc9658348953d3876ad222db4",
                "ScKit-57f2492021bcc48e"));
        media.addOption(StringDecoder.decode("ScKit-61b5c18b794e12346a1910a8b2097c08",
                "ScKit-57f2492021bcc48e"));
        media.addOption(new StringBuilder(StringDecoder.decode("ScKit-db28e7e89780412bc7d78f1b16fb644ad1fcb2cc466d78ea5164daf82aa036fb",
                "ScKit-57f2492021bcc48e")).append(userAgent).toString());
        SharedPreferences preferences = this.prefs;
        String decoderKey = StringDecoder.decode("ScKit-270a70c042369a1a95bfad3e3a5bcdb9",
                "ScKit-57f2492021bcc48e");
        if (preferences.contains(decoderKey)) {
            if (this.prefs.getString(decoderKey, null)
                    .equals(StringDecoder.decode("ScKit-e80491225a56d89500441a46e1a86178",
                    "ScKit-57f2492021bcc48e"))) {
                media.setHWDecoderEnabled(true, true);
            } else {
                media.setHWDecoderEnabled(false, true);
            }
        }
        vlcPlayer4.setMedia(media);
        media.release();
        IVLCVout vlcVout = vlcPlayer4.getVLCVout();
        vlcVout.setVideoView(surface4);
        vlcVout.attachViews();
        vlcPlayer4.play();
        vlcPlayer4.setVolume(volume4);
        vlcPlayer4.getVLCVout().setWindowSize(container4.getWidth(), container4.getHeight());
        vlcPlayer4.setAspectRatio(StringDecoder.decode("ScKit-d1724b3182721dd03d182559aa8874ef",
                "ScKit-57f2492021bcc48e"));
        vlcPlayer4.setScale(0.0F);
    }

    /**
     * Sets no visibility. hideMenus, updateScreenButtons and the D-pad keys in onKeyUp reach it.
     */
    public final void enableScreenButtons() {
        screenButton1.setClickable(true);
        screenButton2.setClickable(true);
        screenButton3.setClickable(true);
        screenButton4.setClickable(true);
    }

    /**
     * The dialog text is a fixed message followed by remainingCount. Its single button gets
     * DialogButtonListener with code 0, the same listener class that the exit dialog in onKeyUp
     * uses with codes 1 and 2.
     */
    public final void showInfoDialog() {
        MultiScreenActivityEXO context = this.activity;
        View view = LayoutInflater.from(context).inflate(2131624245, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        ((TextView) AppHelpers.findDialogView(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-752f34ab47ff7c634f4e4bb1a6346e81",
                "ScKit-57f2492021bcc48e"))), dialog, view, 2131428740))
                .setText(new StringBuilder(StringDecoder.decode("ScKit-329a688c9a38a5e533322dfb52f90c267a548f668a683035c5088037a322d03e6232d3f955541b78495ada0097a94c80",
                "ScKit-57f2492021bcc48e")).append(remainingCount).toString());
        // Both dialogs look up their first button with the same id; the exit dialog also looks up
        // a second one.
        Button button = (Button) view.findViewById(2131427653);
        button.setText(StringDecoder.decode("ScKit-4177c99ae6eda7658fb7ae44d2d36904",
                "ScKit-57f2492021bcc48e"));
        button.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        dialog.show();
    }

    /**
     * Clickability is restored before the panels close, and the layout panel closes before the
     * four menu panels. loadingPanel is not touched, so a visible loading panel stays up.
     */
    public final void hideMenus() {
        enableScreenButtons();
        layoutPanel.setVisibility(View.GONE);
        layoutButton1.requestFocus();
        menuPanel1.setVisibility(View.GONE);
        menuPanel2.setVisibility(View.GONE);
        menuPanel3.setVisibility(View.GONE);
        menuPanel4.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The display stays on for the whole activity and not only while a libVLC surface is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setContentView must come before every findViewById call below.
        setContentView(2131623994);
        // LOCKED holds the current orientation; onDestroy hands control back with SENSOR.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        Context context = this.activity;
        // Every preference read below comes from this one file.
        this.prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        channelAdapter = new ChannelAdapter(context);
        // The account entry is looked up by two settings through AppHelpers.entryForSetting. Its
        // id drives both the row query and the findValue check further down.
        BackupDatabase accountDatabase = new BackupDatabase(this, 0);
        String second = StringDecoder.decode("ScKit-30946a21ef13a3942d2efdac4c0553e8",
                "ScKit-ae2e83c88576478f");
        account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-92a7f29c5065ccd01013514553320978",
                "ScKit-ae2e83c88576478f"), second, accountDatabase);
        configLoader1 = new ConfigLoader(context, 1);
        configLoader2 = new ConfigLoader(context, 0);
        // The cache is also kept in backupCache, because the findValue check later in onCreate
        // reads it.
        BackupCache cache = backupCache = new BackupCache(context, 1);
        String placementId = account.id;
        SQLiteDatabase readableDatabase = cache.getReadableDatabase();
        Cursor cursor = null;
        MultiScreenRow item;
        // Loads the first stored row whose key matches the placement id. Columns 0 to 9 are copied
        // in order into the fields of a new MultiScreenRow. No row, or any exception during the query or the
        // reads, leaves item null. The cursor is closed on both paths.
        load: {
            try {
                // The placement id is passed as a selection argument, so it is bound as a
                // parameter rather than joined into the SQL text.
                cursor = readableDatabase.query(StringDecoder.decode("ScKit-6bd2e56db05c6d5caa38e0ce3101d4d1",
                        "ScKit-ae2e83c88576478f"), null,
                        StringDecoder.decode("ScKit-fd7c3cd389f38af583a431019545dad4",
                        "ScKit-ae2e83c88576478f"), new String[]{placementId}, null, null, null, null);
                // Only the first matching row is read, and any further rows are ignored.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    String column0 = cursor.getString(0);
                    String column1 = cursor.getString(1);
                    String column2 = cursor.getString(2);
                    String column3 = cursor.getString(3);
                    String column4 = cursor.getString(4);
                    String column5 = cursor.getString(5);
                    String column6 = cursor.getString(6);
                    String column7 = cursor.getString(7);
                    String column8 = cursor.getString(8);
                    String column9 = cursor.getString(9);
                    item = new MultiScreenRow();
                    item.y = column0;
                    item.z = column1;
                    item.url1 = column2;
                    item.url2 = column3;
                    item.url3 = column4;
                    item.url4 = column5;
                    item.title1 = column6;
                    item.title2 = column7;
                    item.title3 = column8;
                    item.title4 = column9;
                } else {
                    item = null;
                }
            } catch (Throwable e) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                item = null;
                break load;
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        this.savedItem = item;
        // checkEnabled is always true, so this block depends only on the matches call.
        if (checkEnabled) {
            String checkName = StringDecoder.decode("ScKit-80beafd2a8b3059d6f20ffb173f9d107",
                    "ScKit-6f4f29bec2986ba8");
            String checkValue = StringDecoder.decode("ScKit-6ac069e1d0b20225d18851e7f3b1375b",
                    "ScKit-6f4f29bec2986ba8");
            if (StringUtils.matches(checkName, checkValue, checkValue)) {
                // When the check matches, the stored preference must hold a decimal integer.
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, and
                // onCreate does not catch it.
                remainingCount = Integer.parseInt(this.prefs.getString(StringDecoder.decode("ScKit-a4710006a2ff88d56fefd25df82c4ce5",
                        "ScKit-6f4f29bec2986ba8"), null));
            }
        }
        SharedPreferences preferences = this.prefs;
        String agentKey = StringDecoder.decode("ScKit-556d1d400aa2d3debf85a866ce3775a0",
                "ScKit-6f4f29bec2986ba8");
        // The stored user agent replaces Config.DEFAULT_USER_AGENT only when the key exists and its
        // value differs from one sentinel string. Both backends read userAgent when a player
        // starts, so this has to run before any playback.
        if (preferences.contains(agentKey) && !this.prefs.getString(agentKey, null)
                .equals(StringDecoder.decode("ScKit-839104b0bc49db4c7b3a37fd69c86479",
                "ScKit-5ed617d5d1e0264c"))) {
            userAgent = this.prefs.getString(agentKey, null);
        }
        SharedPreferences preferences1 = this.prefs;
        String playerKey = StringDecoder.decode("ScKit-92875eb7a0fceb9819c7f052b56df85e",
                "ScKit-5ed617d5d1e0264c");
        // A missing key keeps useExoPlayer true. A present key selects the ExoPlayer
        // backend only on an exact match; any other value selects libVLC. releasePlayerN uses the
        // same flag to decide what to release, so it must not change once players exist.
        if (preferences1.contains(playerKey)) {
            if (this.prefs.getString(playerKey, null)
                    .equals(StringDecoder.decode("ScKit-a26047fabfa289e74f748d2e2c463e5e",
                    "ScKit-5ed617d5d1e0264c"))) {
                useExoPlayer = true;
            } else {
                useExoPlayer = false;
            }
        }
        // Controllers are turned off on all four views, so these views show no on-screen transport
        // controls.
        playerView1 = (StyledPlayerView) findViewById(2131428292);
        playerView2 = (StyledPlayerView) findViewById(2131428293);
        playerView3 = (StyledPlayerView) findViewById(2131428294);
        playerView4 = (StyledPlayerView) findViewById(2131428295);
        playerView1.setUseController(false);
        playerView2.setUseController(false);
        playerView3.setUseController(false);
        playerView4.setUseController(false);
        surface1 = (SurfaceView) findViewById(2131428297);
        surface2 = (SurfaceView) findViewById(2131428298);
        surface3 = (SurfaceView) findViewById(2131428299);
        surface4 = (SurfaceView) findViewById(2131428300);
        // Only the chosen backend's views are made VISIBLE here; the others keep the visibility
        // given by the layout.
        if (useExoPlayer) {
            playerView1.setVisibility(View.VISIBLE);
            playerView2.setVisibility(View.VISIBLE);
            playerView3.setVisibility(View.VISIBLE);
            playerView4.setVisibility(View.VISIBLE);
        } else {
            surface1.setVisibility(View.VISIBLE);
            surface2.setVisibility(View.VISIBLE);
            surface3.setVisibility(View.VISIBLE);
            surface4.setVisibility(View.VISIBLE);
            SharedPreferences preferences2 = this.prefs;
            String optionKey = StringDecoder.decode("ScKit-4d99efb662e098094aa77f420755042da6201ebf207499462e262ef842448d9c",
                    "ScKit-5ed617d5d1e0264c");
            // All three options are rebuilt only when the option key exists with a non-null value.
            // Each starts from its own decoded prefix and goes through AppHelpers.appendPreference
            // with the same key.
            if (preferences2.contains(optionKey) && this.prefs.getString(optionKey, null) != null) {
                String prefix1 = StringDecoder.decode("ScKit-3981258a86d0b8a3c233622cb28c56b4",
                        "ScKit-f138c88a2fb1e6d7");
                StringBuilder builder = new StringBuilder(prefix1);
                vlcOption1 = AppHelpers.appendPreference(this.prefs, optionKey, null, builder);
                String prefix2 = StringDecoder.decode("ScKit-116e5f512f746b4346e581949d71518f",
                        "ScKit-f138c88a2fb1e6d7");
                StringBuilder builder1 = new StringBuilder(prefix2);
                vlcOption2 = AppHelpers.appendPreference(this.prefs, optionKey, null, builder1);
                String prefix3 = StringDecoder.decode("ScKit-7eb10254b9f8e2eb903111388dfea95c68bc0ead628c655b815839dafd5c7171",
                        "ScKit-f138c88a2fb1e6d7");
                StringBuilder builder2 = new StringBuilder(prefix3);
                mediaOption = AppHelpers.appendPreference(this.prefs, optionKey, null, builder2);
            }
        }
        titleView1 = (TextView) findViewById(2131428627);
        titleView2 = (TextView) findViewById(2131428628);
        this.titleView3 = (TextView) findViewById(2131428629);
        titleView4 = (TextView) findViewById(2131428630);
        container1 = (FrameLayout) findViewById(2131428066);
        container2 = (FrameLayout) findViewById(2131428067);
        container3 = (FrameLayout) findViewById(2131428068);
        container4 = (FrameLayout) findViewById(2131428069);
        menuPanel1 = (FrameLayout) findViewById(2131428028);
        menuPanel2 = (FrameLayout) findViewById(2131428029);
        menuPanel3 = (FrameLayout) findViewById(2131428030);
        menuPanel4 = (FrameLayout) findViewById(2131428031);
        layoutPanel = (FrameLayout) findViewById(2131428086);
        (loadingPanel = (FrameLayout) findViewById(2131428040)).setVisibility(View.GONE);
        menuButton1 = (ImageButton) findViewById(2131427484);
        menuButton2 = (ImageButton) findViewById(2131427485);
        menuButton3 = (ImageButton) findViewById(2131427486);
        menuButton4 = (ImageButton) findViewById(2131427487);
        selectButton1 = (ImageButton) findViewById(2131427641);
        selectButton2 = (ImageButton) findViewById(2131427642);
        selectButton3 = (ImageButton) findViewById(2131427643);
        selectButton4 = (ImageButton) findViewById(2131427644);
        presetButton1 = (ImageButton) findViewById(2131427588);
        presetButton2 = (ImageButton) findViewById(2131427589);
        presetButton3 = (ImageButton) findViewById(2131427590);
        presetButton4 = (ImageButton) findViewById(2131427591);
        volumeButton1 = (ImageButton) findViewById(2131427620);
        volumeButton2 = (ImageButton) findViewById(2131427621);
        volumeButton3 = (ImageButton) findViewById(2131427622);
        volumeButton4 = (ImageButton) findViewById(2131427623);
        screenButton1 = (Button) findViewById(2131427477);
        screenButton2 = (Button) findViewById(2131427478);
        screenButton3 = (Button) findViewById(2131427479);
        screenButton4 = (Button) findViewById(2131427480);
        closeButton = (ImageButton) findViewById(2131427513);
        channelButton1 = (ImageButton) findViewById(2131427507);
        channelButton2 = (ImageButton) findViewById(2131427508);
        channelButton3 = (ImageButton) findViewById(2131427509);
        channelButton4 = (ImageButton) findViewById(2131427510);
        listView1 = (ListView) findViewById(2131428140);
        this.listView2 = (ListView) findViewById(2131428141);
        progressBar = (ProgressBar) findViewById(2131428311);
        // Every panel starts GONE, so updateScreenButtons and showMainMenu see no open panel until
        // a listener opens one.
        layoutPanel.setVisibility(View.GONE);
        menuPanel1.setVisibility(View.GONE);
        menuPanel2.setVisibility(View.GONE);
        menuPanel3.setVisibility(View.GONE);
        menuPanel4.setVisibility(View.GONE);
        layoutButton1 = (ImageButton) findViewById(2131427542);
        layoutButton2 = (ImageButton) findViewById(2131427543);
        layoutButton3 = (ImageButton) findViewById(2131427544);
        // When the cached value matches, savedItem must be non-null, because its fields are read
        // directly. A row query that found nothing or failed would give null here. The addresses
        // are restored, but onCreate calls no play method.
        if (backupCache.findValue(account.id)
                .equals(StringDecoder.decode("ScKit-be0749c615c90c5db8ec44da55703392",
                "ScKit-a220d4d29df5b52c"))) {
            MultiScreenRow saved = this.savedItem;
            url1 = (String) saved.url1;
            url2 = (String) saved.url2;
            url3 = (String) saved.url3;
            url4 = (String) saved.url4;
            String title1 = (String) saved.title1;
            String title2 = (String) saved.title2;
            String title3 = (String) saved.title3;
            String title4 = (String) saved.title4;
            String fallbackTitle = StringDecoder.decode("ScKit-95940848f3777c1a9775d480dd006a21",
                    "ScKit-a220d4d29df5b52c");
            String emptyMarker = StringDecoder.decode("ScKit-5078bc1737bb5555b6b5358ddcd4f26d",
                    "ScKit-a220d4d29df5b52c");
            // A title is shown only when it is non-null, non-empty and different from the marker
            // string; otherwise the fallback text is shown. For example, a stored "" falls back.
            if (title1 != null && !title1.isEmpty() && !title1.equals(emptyMarker)) {
                titleView1.setText(title1);
            } else {
                titleView1.setText(fallbackTitle);
            }
            if (title2 != null && !title2.isEmpty() && !title2.equals(emptyMarker)) {
                titleView2.setText(title2);
            } else {
                titleView2.setText(fallbackTitle);
            }
            if (title3 != null && !title3.isEmpty() && !title3.equals(emptyMarker)) {
                this.titleView3.setText(title3);
            } else {
                this.titleView3.setText(fallbackTitle);
            }
            if (title4 != null && !title4.isEmpty() && !title4.equals(emptyMarker)) {
                titleView4.setText(title4);
            } else {
                titleView4.setText(fallbackTitle);
            }
        } else {
            // When the cached value does not match, the titles keep the text set by the layout.
            url1 = "";
            url2 = "";
            url3 = "";
            url4 = "";
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 30 and later the activity's own display supplies real metrics. On older versions
        // getRealMetrics overwrites what getMetrics wrote into the same object, so real sizes,
        // which include system bar areas, are used in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }
        int height = displayHeight = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        displayWidth = widthPixels;
        // For a 1920x1080 display at 320 dpi this gives density 2, largeIconSize 160 and iconSize
        // 137.
        density = metrics.densityDpi / 160;
        screenHeight = height;
        screenWidth = widthPixels;
        largeIconSize = widthPixels / 12;
        iconSize = widthPixels / 14;
        // Each cast assumes the button's parent is a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) menuButton1.getLayoutParams();
        layoutParams.width = layoutParams.height = iconSize;
        menuButton1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) menuButton2.getLayoutParams();
        layoutParams1.width = layoutParams1.height = iconSize;
        menuButton2.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) menuButton3.getLayoutParams();
        layoutParams2.width = layoutParams2.height = iconSize;
        menuButton3.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) menuButton4.getLayoutParams();
        layoutParams3.width = layoutParams3.height = iconSize;
        menuButton4.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) selectButton1.getLayoutParams();
        layoutParams4.width = layoutParams4.height = iconSize;
        selectButton1.setLayoutParams(layoutParams4);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) selectButton2.getLayoutParams();
        layoutParams5.width = layoutParams5.height = iconSize;
        selectButton2.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) selectButton3.getLayoutParams();
        layoutParams6.width = layoutParams6.height = iconSize;
        selectButton3.setLayoutParams(layoutParams6);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) selectButton4.getLayoutParams();
        layoutParams7.width = layoutParams7.height = iconSize;
        selectButton4.setLayoutParams(layoutParams7);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) presetButton1.getLayoutParams();
        layoutParams8.width = layoutParams8.height = iconSize;
        presetButton1.setLayoutParams(layoutParams8);
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) presetButton2.getLayoutParams();
        layoutParams9.width = layoutParams9.height = iconSize;
        presetButton2.setLayoutParams(layoutParams9);
        LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) presetButton3.getLayoutParams();
        layoutParams10.width = layoutParams10.height = iconSize;
        presetButton3.setLayoutParams(layoutParams10);
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) presetButton4.getLayoutParams();
        layoutParams11.width = layoutParams11.height = iconSize;
        presetButton4.setLayoutParams(layoutParams11);
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) volumeButton1.getLayoutParams();
        layoutParams12.width = layoutParams12.height = iconSize;
        volumeButton1.setLayoutParams(layoutParams12);
        LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) volumeButton2.getLayoutParams();
        layoutParams13.width = layoutParams13.height = iconSize;
        volumeButton2.setLayoutParams(layoutParams13);
        LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) volumeButton3.getLayoutParams();
        layoutParams14.width = layoutParams14.height = iconSize;
        volumeButton3.setLayoutParams(layoutParams14);
        LinearLayout.LayoutParams layoutParams15 = (LinearLayout.LayoutParams) volumeButton4.getLayoutParams();
        layoutParams15.width = layoutParams15.height = iconSize;
        volumeButton4.setLayoutParams(layoutParams15);
        // These thirds of the height are replaced at the end of onCreate by a sixth of the width.
        // For 1920x1080 the size goes from 360 to 320.
        LinearLayout.LayoutParams layoutParams16 = (LinearLayout.LayoutParams) layoutButton1.getLayoutParams();
        layoutParams16.width = layoutParams16.height = screenHeight / 3;
        layoutButton1.setLayoutParams(layoutParams16);
        LinearLayout.LayoutParams layoutParams17 = (LinearLayout.LayoutParams) layoutButton2.getLayoutParams();
        layoutParams17.width = layoutParams17.height = screenHeight / 3;
        layoutButton2.setLayoutParams(layoutParams17);
        LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) layoutButton3.getLayoutParams();
        layoutParams18.width = layoutParams18.height = screenHeight / 3;
        layoutButton3.setLayoutParams(layoutParams18);
        // The code given to ActionClickListener picks its action. Across the buttons below, each
        // code from 0 to 23 is used exactly once, for example 4 to 7 for the volume buttons and 11
        // to 14 for the screen buttons.
        menuButton1.setOnFocusChangeListener(new FocusHighlighter(this, 2));
        MessageDialogs.bindFocus(this, 6, menuButton2);
        MessageDialogs.bindFocus(this, 13, menuButton3);
        MessageDialogs.bindFocus(this, 19, menuButton4);
        menuButton1.setOnClickListener(new ActionClickListener(this, 18));
        menuButton2.setOnClickListener(new ActionClickListener(this, 21));
        menuButton3.setOnClickListener(new ActionClickListener(this, 22));
        menuButton4.setOnClickListener(new ActionClickListener(this, 23));
        MessageDialogs.bindFocus(this, 25, selectButton1);
        MessageDialogs.bindFocus(this, 26, selectButton2);
        MessageDialogs.bindFocus(this, 0, selectButton3);
        MessageDialogs.bindFocus(this, 1, selectButton4);
        selectButton1.setOnClickListener(new ActionClickListener(this, 0));
        selectButton2.setOnClickListener(new ActionClickListener(this, 1));
        selectButton3.setOnClickListener(new ActionClickListener(this, 2));
        selectButton4.setOnClickListener(new ActionClickListener(this, 3));
        MessageDialogs.bindFocus(this, 2, presetButton1);
        MessageDialogs.bindFocus(this, 3, presetButton2);
        MessageDialogs.bindFocus(this, 4, presetButton3);
        MessageDialogs.bindFocus(this, 5, presetButton4);
        presetButton1.setOnClickListener(new ControlClickListener(this, 0));
        presetButton2.setOnClickListener(new ControlClickListener(this, 1));
        presetButton3.setOnClickListener(new ControlClickListener(this, 2));
        presetButton4.setOnClickListener(new ControlClickListener(this, 3));
        MessageDialogs.bindFocus(this, 7, volumeButton1);
        MessageDialogs.bindFocus(this, 8, volumeButton2);
        MessageDialogs.bindFocus(this, 9, volumeButton3);
        MessageDialogs.bindFocus(this, 10, volumeButton4);
        volumeButton1.setOnClickListener(new ActionClickListener(this, 4));
        volumeButton2.setOnClickListener(new ActionClickListener(this, 5));
        volumeButton3.setOnClickListener(new ActionClickListener(this, 6));
        volumeButton4.setOnClickListener(new ActionClickListener(this, 7));
        MessageDialogs.bindFocus(this, 11, layoutButton1);
        MessageDialogs.bindFocus(this, 12, layoutButton2);
        MessageDialogs.bindFocus(this, 14, layoutButton3);
        layoutButton1.setOnClickListener(new ActionClickListener(this, 8));
        layoutButton2.setOnClickListener(new ActionClickListener(this, 9));
        layoutButton3.setOnClickListener(new ActionClickListener(this, 10));
        // The screen buttons use FocusHighlighter codes 15 to 18, and menuButton1 uses code 2.
        screenButton1.setOnFocusChangeListener(new FocusHighlighter(this, 15));
        screenButton2.setOnFocusChangeListener(new FocusHighlighter(this, 16));
        screenButton3.setOnFocusChangeListener(new FocusHighlighter(this, 17));
        screenButton4.setOnFocusChangeListener(new FocusHighlighter(this, 18));
        screenButton1.setOnClickListener(new ActionClickListener(this, 11));
        screenButton2.setOnClickListener(new ActionClickListener(this, 12));
        screenButton3.setOnClickListener(new ActionClickListener(this, 13));
        screenButton4.setOnClickListener(new ActionClickListener(this, 14));
        MessageDialogs.bindFocus(this, 20, closeButton);
        closeButton.setOnClickListener(new ActionClickListener(this, 15));
        MessageDialogs.bindFocus(this, 21, channelButton1);
        MessageDialogs.bindFocus(this, 22, channelButton2);
        MessageDialogs.bindFocus(this, 23, channelButton3);
        MessageDialogs.bindFocus(this, 24, channelButton4);
        channelButton1.setOnClickListener(new ActionClickListener(this, 16));
        channelButton2.setOnClickListener(new ActionClickListener(this, 17));
        channelButton3.setOnClickListener(new ActionClickListener(this, 19));
        channelButton4.setOnClickListener(new ActionClickListener(this, 20));
        ScreenGestureListener gestureListener = new ScreenGestureListener(this, 1);
        gestureDetector = new GestureDetector(this, gestureListener);
        // Each container gets the touch listener whose index matches its slot.
        container1.setOnTouchListener(touchListener1);
        container2.setOnTouchListener(touchListener2);
        container3.setOnTouchListener(touchListener3);
        container4.setOnTouchListener(touchListener4);
        LinearLayout.LayoutParams layoutParams19 = (LinearLayout.LayoutParams) layoutButton1.getLayoutParams();
        layoutParams19.width = layoutParams19.height = displayWidth / 6;
        layoutButton1.setLayoutParams(layoutParams19);
        LinearLayout.LayoutParams layoutParams20 = (LinearLayout.LayoutParams) layoutButton2.getLayoutParams();
        layoutParams20.width = layoutParams20.height = displayWidth / 6;
        layoutButton2.setLayoutParams(layoutParams20);
        LinearLayout.LayoutParams layoutParams21 = (LinearLayout.LayoutParams) layoutButton3.getLayoutParams();
        layoutParams21.width = layoutParams21.height = displayWidth / 6;
        layoutButton3.setLayoutParams(layoutParams21);
        // This must come last, because it reads density, screen size and display size assigned
        // above. No libVLC player exists yet, so only the layout params take effect.
        layoutScreens();
    }

    @Override
    public final void onDestroy() {
        // All four slots are released after the superclass call, each through the backend that
        // useExoPlayer selects.
        super.onDestroy();
        Log.v(StringDecoder.decode("ScKit-9c890417f0cf10876bc16086557a45ca",
                "ScKit-351da5f9d4301dd0"),
                StringDecoder.decode("ScKit-9cd614a2ef5f969c018f5a47d6d50820",
                "ScKit-351da5f9d4301dd0"));
        releasePlayer1();
        releasePlayer2();
        releasePlayer3();
        releasePlayer4();
        // Orientation returns to the sensor, undoing the lock set in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    // D-pad keys open the main menu; back closes the open panel or asks before leaving.
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key release is logged with its key code before it is handled.
        String message = new StringBuilder(StringDecoder.decode("ScKit-1d97cee0d6486d0c7ccf26a26b2c9052",
                "ScKit-351da5f9d4301dd0")).append(keyCode).toString();
        String tag = StringDecoder.decode("ScKit-9c890417f0cf10876bc16086557a45ca",
                "ScKit-351da5f9d4301dd0");
        Log.i(tag, message);
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-baeb0fd74206904cae75e6b35aa97ccc12051aa81c32d3f5f82145580de2c76d",
                                "ScKit-351da5f9d4301dd0"));
                        enableScreenButtons();
                        // The arrow keys always make the screen buttons clickable again, but open
                        // the main menu only while neither the loading panel nor the layout panel
                        // is GONE-checked as open. Returning false leaves the event unhandled.
                        if (loadingPanel.getVisibility() == View.GONE && layoutPanel.getVisibility() == View.GONE) {
                            showMainMenu();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-9c00a65fbfb65284d63f5c9f7733aa32ca73a7ae2b4abdd051d3265b49d0559a",
                                "ScKit-351da5f9d4301dd0"));
                        enableScreenButtons();
                        if (loadingPanel.getVisibility() == View.GONE && layoutPanel.getVisibility() == View.GONE) {
                            showMainMenu();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-f5195587d28ce839fbe172cc2ffd8488ca73a7ae2b4abdd051d3265b49d0559a",
                                "ScKit-351da5f9d4301dd0"));
                        enableScreenButtons();
                        if (loadingPanel.getVisibility() == View.GONE && layoutPanel.getVisibility() == View.GONE) {
                            showMainMenu();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    {
                        Log.d(tag,
                                StringDecoder.decode("ScKit-cde1033bdfa7078bbaf16b149aaaf8da36abbd1fc6f828d86198cceb1eac60e2",
                                "ScKit-351da5f9d4301dd0"));
                        enableScreenButtons();
                        if (loadingPanel.getVisibility() == View.GONE && layoutPanel.getVisibility() == View.GONE) {
                            showMainMenu();
                        }
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    {
                        Log.i(tag,
                                StringDecoder.decode("ScKit-e62021f03da0c31d35f4d1a5a16900ff26b4754dd50b3f25c269fd28f2adc0f835648554a4ce61e43ae244e7087e1c9b",
                                "ScKit-351da5f9d4301dd0"));
                        // Unlike the arrow keys, the center key ignores the loading and layout
                        // panels and leaves clickability as it is; showMainMenu itself checks only
                        // the menu panels.
                        showMainMenu();
                        return false;
                    }
                default:
                    // Keys other than back and the five D-pad keys go to the default handling.
                    return super.onKeyUp(keyCode, event);
            }
        }
        Log.d(tag,
                StringDecoder.decode("ScKit-aed992759a282f339d1bf7b2029e3d6dca73a7ae2b4abdd051d3265b49d0559a",
                "ScKit-351da5f9d4301dd0"));
        // With the loading panel up, back hides it and starts a ReloadTask, calling hideMenus both
        // before and after the start. The exit dialog is not shown in this case.
        if (loadingPanel.getVisibility() == View.VISIBLE) {
            loadingPanel.setVisibility(View.GONE);
            hideMenus();
            new ReloadTask(this).execute(new Void[0]);
            hideMenus();
        } else if (layoutPanel.getVisibility() == View.GONE) {
            // The exit dialog appears only when no panel at all is visible; otherwise back just
            // closes what is open. For example, with menuPanel2 visible a single back press closes
            // it, and a second press opens the dialog.
            if (menuPanel1.getVisibility() != View.VISIBLE && menuPanel2.getVisibility() != View.VISIBLE && menuPanel3.getVisibility() != View.VISIBLE && menuPanel4.getVisibility() != View.VISIBLE) {
                hideMenus();
                MultiScreenActivityEXO context = this.activity;
                View view = LayoutInflater.from(context).inflate(2131624246, null);
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                ((TextView) AppHelpers.findDialogView(dialog.getWindow(),
                        new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-b25e4959c0335a1f85dd6aa6227368b4",
                        "ScKit-3d4760eccb42ddf9"))), dialog, view, 2131428740))
                        .setText(StringDecoder.decode("ScKit-6bc9942e10395fcfd6930a7476a3b3a23f71db2fa7de30875f76cdd4c4da598c",
                        "ScKit-3d4760eccb42ddf9"));
                Button button = (Button) view.findViewById(2131427653);
                button.setText(StringDecoder.decode("ScKit-b46de35bd06a53084d324556c71bd19d",
                        "ScKit-3d4760eccb42ddf9"));
                // The two dialog buttons get DialogButtonListener codes 1 and 2.
                button.setOnClickListener(new DialogButtonListener(this, dialog, 1));
                Button button1 = (Button) view.findViewById(2131427650);
                button1.setText(StringDecoder.decode("ScKit-7545f25b8fda93c713b72e704b1e5fd9",
                        "ScKit-3d4760eccb42ddf9"));
                button1.setOnClickListener(new DialogButtonListener(this, dialog, 2));
                dialog.show();
            } else {
                hideMenus();
            }
        } else {
            hideMenus();
        }
        // Back is always consumed here, so the default handling never finishes the activity;
        // leaving depends on the dialog's buttons.
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars are hidden on every focus gain except when the device is both a known
        // model and a television.
        if (hasFocus && (!Methods.isKnownModel() || !Methods.isTelevision(activity))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and later the bars are hidden through the insets controller.
                // applyBarsBehavior is called only when that controller exists.
                WindowInsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController()
                            .hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                }
            } else {
                // The next call replaces these flags: only the second value stays in effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    // Arranges the four screens and their overlay buttons in a 2x2 grid.
    public final void layoutScreens() {
        // Only the two lower screen buttons are made focusable here.
        screenButton3.setFocusable(true);
        screenButton4.setFocusable(true);
        int halfWidth = screenWidth / 2;
        int unit = density;
        // Worked example for 1920x1080 with density 2: halfWidth 960, tileWidth 956, tileHeight
        // 536.
        int tileWidth = halfWidth - unit * 2;
        int tileHeight = screenHeight / 2 - unit * 2;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container1.getLayoutParams();
        layoutParams.height = tileHeight;
        layoutParams.width = tileWidth;
        int margin1 = density;
        // For density 2 the margins are left 4, top 4, right 2 and bottom 4. With TOP and LEFT
        // gravity, tile 1 covers x 4 to 960 and y 4 to 540.
        layoutParams.setMargins(margin1 * 2, margin1 * 2, margin1, margin1 * 2);
        // Tile 1 sits 2d from the left and top edges.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        container1.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) container2.getLayoutParams();
        layoutParams1.height = tileHeight;
        layoutParams1.width = tileWidth;
        int margin2 = density;
        // With RIGHT gravity the right margin of 4 places tile 2 at x 960 to 1916. The large left
        // margin only records the space to its left.
        layoutParams1.setMargins(margin2 * 4 + tileWidth, margin2 * 2, margin2 * 2, margin2);
        // Tile 2 sits 2d from the top and right edges.
        layoutParams1.gravity = Gravity.TOP | Gravity.RIGHT;
        container2.setLayoutParams(layoutParams1);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) container3.getLayoutParams();
        layoutParams2.height = tileHeight;
        layoutParams2.width = tileWidth;
        int margin3 = density;
        // With BOTTOM gravity the bottom margin of 4 places tile 3 at y 540 to 1076.
        layoutParams2.setMargins(margin3 * 2, margin3 * 4 + tileHeight, margin3, margin3 * 2);
        layoutParams2.gravity = Gravity.BOTTOM | Gravity.LEFT;
        container3.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) container4.getLayoutParams();
        layoutParams3.height = tileHeight;
        layoutParams3.width = tileWidth;
        int margin4 = density;
        // Tile 4 takes the right margin of tile 2 and the bottom margin of tile 3, so it covers x
        // 960 to 1916 and y 540 to 1076.
        layoutParams3.setMargins(margin4 * 4 + tileWidth, margin4 * 4 + tileHeight, margin4 * 2, margin4 * 2);
        layoutParams3.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        container4.setLayoutParams(layoutParams3);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) screenButton1.getLayoutParams();
        // Each screen button covers one exact quadrant of the display, with no gaps: 960x540 on a
        // 1920x1080 display.
        layoutParams4.height = displayHeight / 2;
        layoutParams4.width = displayWidth / 2;
        layoutParams4.setMargins(0, 0, 0, 0);
        layoutParams4.gravity = Gravity.TOP | Gravity.LEFT;
        screenButton1.setLayoutParams(layoutParams4);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) screenButton2.getLayoutParams();
        layoutParams5.height = displayHeight / 2;
        int fullWidth = displayWidth;
        layoutParams5.width = fullWidth / 2;
        layoutParams5.setMargins(fullWidth / 2, 0, 0, 0);
        layoutParams5.gravity = Gravity.TOP | Gravity.RIGHT;
        screenButton2.setLayoutParams(layoutParams5);
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) screenButton3.getLayoutParams();
        int fullHeight = displayHeight;
        layoutParams6.height = fullHeight / 2;
        layoutParams6.width = displayWidth / 2;
        layoutParams6.setMargins(0, fullHeight / 2, 0, 0);
        layoutParams6.gravity = Gravity.BOTTOM | Gravity.LEFT;
        screenButton3.setLayoutParams(layoutParams6);
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) screenButton4.getLayoutParams();
        int fullHeight1 = displayHeight;
        layoutParams7.height = fullHeight1 / 2;
        int fullWidth1 = displayWidth;
        layoutParams7.width = fullWidth1 / 2;
        layoutParams7.setMargins(fullWidth1 / 2, fullHeight1 / 2, 0, 0);
        layoutParams7.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        screenButton4.setLayoutParams(layoutParams7);
        // All four libVLC windows get the same tile size. Slots without a libVLC player are
        // skipped inside resizeVlcWindows.
        resizeVlcWindows(tileWidth, tileHeight, tileWidth, tileHeight, tileWidth, tileHeight, tileWidth, tileHeight);
    }

    /**
     * Only the backend named by useExoPlayer is checked, and nothing happens when that slot has no
     * player. url1 keeps its value.
     */
    public final void releasePlayer1() {
        if (useExoPlayer) {
            if (player1 != null) {
                Log.d(StringDecoder.decode("ScKit-80dbcd4947212a901149e5a066f0e828",
                        "ScKit-3d4760eccb42ddf9"),
                        StringDecoder.decode("ScKit-f03a9929572645cede0602b79e3c174b",
                        "ScKit-3d4760eccb42ddf9"));
                // Playback stops before the release, and the player and its data factory are
                // cleared together, so playExo1 always starts from an empty slot.
                player1.setPlayWhenReady(false);
                player1.release();
                player1 = null;
                dataFactory1 = null;
            }
        } else {
            MediaPlayer player = vlcPlayer1;
            if (player != null) {
                // Views are detached before the player is released, then the player's LibVLC
                // instance is released.
                player.getVLCVout().detachViews();
                player.release();
                libVlc1.release();
                // libVlc1 keeps its reference after release. It is released again only after
                // playVlc1 replaces it, because the guard above checks vlcPlayer1.
                vlcPlayer1 = null;
            }
        }
    }

    /**
     * Same steps as releasePlayer1, on slot 2's players, data factory and LibVLC instance.
     */
    public final void releasePlayer2() {
        if (useExoPlayer) {
            if (player2 != null) {
                Log.d(StringDecoder.decode("ScKit-80dbcd4947212a901149e5a066f0e828",
                        "ScKit-3d4760eccb42ddf9"),
                        StringDecoder.decode("ScKit-f03a9929572645cede0602b79e3c174b",
                        "ScKit-3d4760eccb42ddf9"));
                player2.setPlayWhenReady(false);
                player2.release();
                player2 = null;
                dataFactory2 = null;
            }
        } else {
            MediaPlayer player = vlcPlayer2;
            if (player != null) {
                player.getVLCVout().detachViews();
                player.release();
                libVlc2.release();
                vlcPlayer2 = null;
            }
        }
    }

    /**
     * Same steps as releasePlayer1, on slot 3's players, data factory and LibVLC instance.
     */
    public final void releasePlayer3() {
        if (useExoPlayer) {
            if (player3 != null) {
                Log.d(StringDecoder.decode("ScKit-80dbcd4947212a901149e5a066f0e828",
                        "ScKit-3d4760eccb42ddf9"),
                        StringDecoder.decode("ScKit-f03a9929572645cede0602b79e3c174b",
                        "ScKit-3d4760eccb42ddf9"));
                player3.setPlayWhenReady(false);
                player3.release();
                player3 = null;
                dataFactory3 = null;
            }
        } else {
            MediaPlayer player = vlcPlayer3;
            if (player != null) {
                player.getVLCVout().detachViews();
                player.release();
                libVlc3.release();
                vlcPlayer3 = null;
            }
        }
    }

    /**
     * Same steps as releasePlayer1 on slot 4, but its log tag and message are decoded from their
     * own strings.
     */
    public final void releasePlayer4() {
        if (useExoPlayer) {
            if (player4 != null) {
                Log.d(StringDecoder.decode("ScKit-cd36bcc9294f7a1b8d67943e66b8c63d",
                        "ScKit-0f5b8b15fa930866"),
                        StringDecoder.decode("ScKit-69aed8451686133e73ca6056b49c2df8",
                        "ScKit-0f5b8b15fa930866"));
                player4.setPlayWhenReady(false);
                player4.release();
                player4 = null;
                dataFactory4 = null;
            }
        } else {
            MediaPlayer player = this.vlcPlayer4;
            if (player != null) {
                player.getVLCVout().detachViews();
                player.release();
                this.libVlc4.release();
                this.vlcPlayer4 = null;
            }
        }
    }

    /**
     * Width and height come in pairs, one pair per slot. Only non-null libVLC players are resized;
     * ExoPlayer views follow their containers on their own.
     */
    public final void resizeVlcWindows(int width1, int height1, int width2, int height2, int width3, int height3, int width4, int height4) {
        MediaPlayer first = vlcPlayer1;
        // One decoded aspect ratio serves every slot, and each slot also gets scale 0 so the video
        // fits its window.
        String aspectRatio = StringDecoder.decode("ScKit-d4d05a75486c9ad045dc81b9b1898941",
                "ScKit-0f5b8b15fa930866");
        if (first != null) {
            first.getVLCVout().setWindowSize(width1, height1);
            vlcPlayer1.setAspectRatio(aspectRatio);
            vlcPlayer1.setScale(0.0F);
        }
        MediaPlayer second = vlcPlayer2;
        if (second != null) {
            second.getVLCVout().setWindowSize(width2, height2);
            vlcPlayer2.setAspectRatio(aspectRatio);
            vlcPlayer2.setScale(0.0F);
        }
        MediaPlayer third = vlcPlayer3;
        if (third != null) {
            third.getVLCVout().setWindowSize(width3, height3);
            vlcPlayer3.setAspectRatio(aspectRatio);
            vlcPlayer3.setScale(0.0F);
        }
        MediaPlayer fourth = this.vlcPlayer4;
        if (fourth != null) {
            fourth.getVLCVout().setWindowSize(width4, height4);
            this.vlcPlayer4.setAspectRatio(aspectRatio);
            this.vlcPlayer4.setScale(0.0F);
        }
    }

    /**
     * Only the first menu panel is opened, and focus goes to its first button. A panel that is
     * VISIBLE or INVISIBLE counts as open here, so nothing happens unless all four are GONE.
     */
    public final void showMainMenu() {
        if (menuPanel1.getVisibility() == View.GONE && menuPanel2.getVisibility() == View.GONE && menuPanel3.getVisibility() == View.GONE && menuPanel4.getVisibility() == View.GONE) {
            menuPanel1.setVisibility(View.VISIBLE);
            menuButton1.requestFocus();
        }
    }

    // Screen buttons only take clicks while no panel is open.
    public final void updateScreenButtons() {
        // A panel counts as open only when it is VISIBLE. GONE and INVISIBLE panels both let
        // the screen buttons take clicks.
        if (menuPanel1.getVisibility() != View.VISIBLE && menuPanel2.getVisibility() != View.VISIBLE && menuPanel3.getVisibility() != View.VISIBLE && menuPanel4.getVisibility() != View.VISIBLE
                && loadingPanel.getVisibility() != View.VISIBLE && layoutPanel.getVisibility() != View.VISIBLE) {
            enableScreenButtons();
        } else {
            // Any visible panel, including the loading and layout panels, blocks all four screen
            // buttons at once.
            screenButton1.setClickable(false);
            screenButton2.setClickable(false);
            screenButton3.setClickable(false);
            screenButton4.setClickable(false);
        }
    }
}
