/*
 * Runs a playback screen whose state lives in public fields that the listener objects, handlers
 * and lifecycle callbacks all read and write. onCreate measures the display, binds the views,
 * reads the intent extras and stored preferences, and picks a list mode. It ends by handing
 * streamUrl to setupPlayer for ExoPlayer or to startPlayback for LibVLC. Guide data comes either
 * from requestEpg, whose response reaches reportSuccess and then parseEpgData, or from updateEpg,
 * which reads a local cache or Config.epgPrograms; both fill epgEntries and rebind epgList. Timed
 * UI changes run through pairs of Handler and DelayedTask fields, each task built with an integer
 * code. The closing paths in onKeyUp, and onStop and onDestroy, call cancelPendingCallbacks and
 * releasePlayers.
 */
package com.galdano.seven;

import actions.ActivityClickListener;
import ads.AdPlacement;
import api.ApiClient;
import callback.ActivityListener;
import compat.DisplayCutoutHelper;
import compat.ImageDefaults;
import controls.GestureListener;
import datasource.DataSourceHelper;
import handlers.DialogClickListener;
import handlers.ErrorListener;
import insets.WindowInsetsHelper;
import listeners.ControlClickListener;
import listeners.FocusChangeListener;
import listeners.ReadyListener;
import listeners.SeekListener;
import model.EpgProgram;
import player.PlayerEventHandler;
import request.FileFilterConfig;
import result.ResultHandler;
import series.ChannelListAdapter;
import settings.SettingsStore;
import sort.MapComparator;
import sources.ChannelSource;
import storage.BackupCache;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;
import indexing.ContentIndexer;
import tasks.AsyncLoader;
import tasks.DelayedTask;
import tasks.NetworkCallback;
import tasks.PlaybackEventListener;
import text.StringUtils;
import ui.AnimationEndListener;
import ui.ButtonClickListener;
import dialogs.DialogButtonListener;
import ui.EpgItemClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads.AppHelpers;

import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.HWDecoderUtil;
import org.videolan.libvlc.util.VLCVideoLayout;

import strings.StringDecoder;

/**
 * Full-screen playback of a channel or series episode, through ExoPlayer or VLC depending on a
 * stored setting, beside the channel list and its programme guide. It steps between channels,
 * keeps resume points and is driven from remote-control keys. The fields are public
 * and shared with the listener objects built from self.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public static String THEME = StringDecoder.decode("ScKit-0dec41a3d9a96cf5854bb82411229170", "ScKit-782ab1e15ef9c010");
    /**
     * Filled once by the static initializer from Methods.getImageSizeKb, so every instance sees
     * the same value.
     */
    public static final String iconSizeKb;
    /**
     * Editor over prefs, created in onCreate. The four volume-step methods write the new level
     * through it and call commit, which writes synchronously, so the value is stored before the
     * next key press is handled.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * setupPlayer sets this, trackSelectorParameters, trackSelector, dataSourceFactory and
     * renderersFactory together. releasePlayers clears all of them except trackSelectorParameters
     * when it releases exoPlayer, so they describe the current ExoPlayer only.
     */
    public AdaptiveTrackSelection.Factory trackSelectionFactory;
    public TextView epgTitleView;
    public String channelName;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public String channelType;
    /**
     * Surface for adPlayer. initPlayer makes it visible and uses it as the ad view provider,
     * stopPlayback hides it again, and onCreate turns off its own controller and focus so remote
     * keys stay with the activity.
     */
    public StyledPlayerView playerView;
    /**
     * Compared with decoded type names before channel stepping, progress reporting and group
     * stepping. onCreate sets it to singleStreamType in the single-item modes and in some list
     * cases.
     */
    public String streamType;
    /**
     * Separate ExoPlayer that initPlayer builds to play the ad tag in resolvedUrl. stopPlayback
     * and releasePlayers release it and set it back to null, so a non-null value means ad playback
     * is set up.
     */
    public ExoPlayer adPlayer;
    public ImageButton lockButton;
    /**
     * Channel key sent in requestEpg's request. parseEpgData copies channelName into it when a
     * group step left isLoaded set.
     */
    public String channelKey = "";
    public FrameLayout controlsFrame;
    public String streamUrl;
    public String channelId;
    public ImageButton playPauseButton; // btn play_pause stream
    public ImageButton audioButton;
    /**
     * Streams from ChannelSource.loadStreams in the list modes. playNext and playPrevious step
     * channelIndex through it and read the name, image, URL and stream fields of each entry.
     */
    public JSONArray channelArray;
    public ImageButton subtitleButton;
    /**
     * Groups from ChannelSource.loadGroups. channelUrls and audioTracks are filled index by index
     * from it, and advanceToNext and goToPrevious keep currentIndex within its bounds.
     */
    public JSONArray channelList;
    public ImageButton rewindButton;
    public ListView channelListView;
    public ImageButton forwardButton;
    public ListView epgList; // listview for channel's epg
    public ImageButton fullscreenButton;
    public String[] channelNames;
    public ImageButton aspectButton;
    /**
     * Parallel to channelList. An entry whose JSON read throws is skipped by the loop in onCreate
     * and stays null.
     */
    public String[] channelUrls;
    public ImageButton sortButton;
    public String playerTitle;
    public FrameLayout bottomFrame;
    public ImageButton settingsButton;
    public FrameLayout containerLayout;
    public FrameLayout contentPanel;
    public FrameLayout headerFrame;
    public TextView bufferingText;
    public FrameLayout leftPanel;
    public TextView errorText;
    public FrameLayout bottomPanel;
    public TextView loadingText;
    public Button retryButton;
    /**
     * Display density from the resources, used to turn small constants into pixel margins; at
     * density 2.0, density * 2 gives 4 px.
     */
    public float density;
    public TextView channelLabel;
    public FrameLayout errorLayout;
    public ProgressBar loadingBar;
    public TextView descriptionText;
    public ImageView logoView;
    public TextView channelNumberView;
    public TextView titleView;
    public SeekBar seekBar;
    public TextView epgTimeText;
    /**
     * Registered in onCreate for a decoded action and unregistered in onDestroy. From API 33 up
     * the registration goes through ImageDefaults.registerReceiver instead of the Activity method.
     */
    public NetworkCallback networkReceiver;
    public TextView durationLabel;
    /**
     * Handler for controlsRunnable, the DelayedTask with code 1. scheduleHandlers replaces it on
     * each call after removing the previous task.
     */
    public Handler controlsHandler;
    public FrameLayout overlayPanel;
    /**
     * Handler for hideTask2, the DelayedTask with code 2. resetHideTimer creates a new one each
     * time.
     */
    public Handler hideHandler;
    public FrameLayout sidePanel;
    /**
     * Not assigned anywhere in this class.
     */
    public Handler autoHideHandler;
    public FrameLayout rightPanel;
    /**
     * DelayedTask with code 0 that postHideTask posts on handler with no delay.
     */
    public DelayedTask hideTask;
    public FrameLayout extraLayout;
    public DelayedTask controlsRunnable;
    public ImageView imageView;
    public FrameLayout contentLayout;
    public DelayedTask errorTask;
    /**
     * setupPlayer resets it to empty before each buildMediaSource call, so the HLS or progressive
     * choice is made afresh for every ExoPlayer stream.
     */
    public String sourceChoice;
    /**
     * markWatched is called on it when a series item's resume point is dropped near the end of
     * playback.
     */
    public ConfigLoader watchedStore;
    public Handler refreshHandler;
    /**
     * Holds resume positions keyed by a stored prefix plus streamUrl2, and the lookup from
     * streamUrl2 to the channel id the guide uses.
     */
    public ChannelAdapter contentStore;
    public DelayedTask refreshRunnable;
    public ArrayList itemList;
    /**
     * Receives one store call each time startPlayback opens a live item, keyed by the profileID
     * built there.
     */
    public BackupCache watchHistory;
    public String cachedEpgId;
    /**
     * Built in onCreate from a BackupDatabase. Its username, password and baseUrl are decrypted to
     * build episode URLs in playNextEpisode and the guide request in requestEpg.
     */
    public AdPlacement account;
    /**
     * Working volume in the active player's scale: 0 to 1 for ExoPlayer, 0 to 100 for VLC. Each
     * step method reloads it from the player before changing it, so it never drifts from the real
     * level.
     */
    public float currentLevel;
    /**
     * Index into channelArray. onCreate parses it from the index extra, and playNext and
     * playPrevious keep it within 0 to length − 1.
     */
    public int channelIndex;
    public GestureDetector gestureDetector;
    public Handler errorHandler;
    public Handler hidePlayerInfoHandler;
    public Handler delayHandler;
    public DelayedTask retryTask;
    public DelayedTask infoTask;
    public DelayedTask delayTask;
    /**
     * Real display size in pixels, read once in onCreate. Layout sizes, the VLC window size and
     * the screen-size aspect ratio are all computed from these two.
     */
    public int screenHeight;
    public int screenWidth;
    public SeekBar volumeBar;
    public SeekBar brightnessBar;
    /**
     * Main ExoPlayer surface. setupPlayer attaches exoPlayer to it with aspectMode as the resize
     * mode; onCreate hides it when the alternative player is chosen.
     */
    public StyledPlayerView playerView2;
    /**
     * Created in onCreate only on the logged-in path, so initPlayer, which binds it to adPlayer,
     * depends on that path having run.
     */
    public ImaAdsLoader adsLoader;
    public ExoPlayer exoPlayer;
    /**
     * Holds whichever ChannelListAdapter was assigned last; parseEpgData and updateEpg replace it
     * with an EPG adapter, and refreshChannelList calls notifyDataSetChanged on it.
     */
    public ChannelListAdapter adapter;
    public TextView hintText;
    public SharedPreferences prefs;
    public TextView bottomLabel;
    /**
     * A final alias for this, handed to every listener (each with a distinct integer per control)
     * and used as the Context where the screen builds dialogs and views.
     */
    public final PlayStreamEPGActivity self = this;
    public String currentGroup = "";
    /**
     * Starts true and is cleared by scheduleHandlers.
     */
    public boolean fullscreen = true;
    public boolean autoPlay = true;
    /**
     * A play-state token: the stop/play keys swap it between onKeyUp's stoppedState and
     * playingState values and read it back to decide which way to toggle.
     */
    public String playState = StringDecoder.decode("ScKit-8463b690fd72c94898faa4161fd4fb0e", "ScKit-782ab1e15ef9c010");
    /**
     * Number of programmes parseEpgData has kept. requestEpg resets it to 0; values 0 and 1 mark
     * the now and next programmes, and values above 15 end the parse.
     */
    public int currentPage = 0;
    /**
     * Index into channelList and channelUrls, derived in onCreate from a stored setting and moved
     * by advanceToNext and goToPrevious.
     */
    public int currentIndex = 0;
    public ArrayList history = new ArrayList<>();
    /**
     * Rows of the guide list, each a map with title, description, start and end keys. requestEpg
     * and updateEpg replace the list; parseEpgData only appends to it.
     */
    public ArrayList<HashMap<String, String>> epgEntries;
    public ArrayList groupList;
    /**
     * Time range of the first kept programme, shown in channelLabel and descriptionView. It starts
     * as the constructor's shared default string and keeps its last value when a parse keeps
     * nothing.
     */
    public String timeRangeText;
    public int retryCount;
    /**
     * Saved resume position read from contentStore. A value above 0 makes setupPlayer and
     * startPlayback hold playback and show the resume dialog, or set up the prompt for a later
     * call.
     */
    public int bookmarkPosition;
    /**
     * Buffer durations that setupPlayer hands to its load control; onCreate may replace all four
     * from a stored number of seconds.
     */
    public int bufferMinMs;
    public int bufferMaxMs;
    public int bufferForPlaybackMs;
    public int bufferForRebufferMs;
    public String epgDateFormat;
    public final String defaultSourceName;
    public final String resistSourceName;
    public String channelsType;
    /**
     * Layout marker written by showLayout and updateLayout. startPlayback compares it with a
     * decoded value to size the VLC window to the preview box or to the full screen.
     */
    public String lastChannel;
    public String playbackMode;
    public VLCVideoLayout vlcLayout;
    public MediaPlayer mediaPlayer;
    public LibVLC libVlc;
    /**
     * Set by advanceToNext and goToPrevious before a group loads. parseEpgData and updateEpg clear
     * it and then defer the list refresh to a timed task instead of refreshing at once.
     */
    public boolean isLoaded;
    public String streamTypeName;
    public boolean isCasting;
    public String resistUrl;
    public String userAgent;
    public int itemCounter;
    public String epgUrl;
    public String channelInfoText;
    public String cachedKey;
    public String extraString;
    /**
     * When false while Config.resumeEnabled holds, togglePlayback calls initPlayer instead of
     * resuming. setupPlayer, startPlayback and initPlayer set it true; playNextEpisode clears it
     * for each new episode.
     */
    public boolean playbackStarted;
    /**
     * Set true by layoutControls and false by showLayout. While it is true the four volume-step
     * methods do nothing.
     */
    public boolean isInfoVisible;
    public String selectedChannelKey;
    public String lastChannelUrl;
    public boolean streamPaused;
    public int lastPosition;
    public String defLoc;
    public final boolean showEpg;
    public String channelsPageUrl;
    public String channelsKey;
    public String defaultChannelName;
    public String streamUrlError;
    /**
     * Written by updateLayout on each slide of the side panel. onKeyUp compares it to decide what
     * back does and whether left and right step the guide.
     */
    public String panelState;
    /**
     * Appended to every resolvedUrl that initPlayer builds.
     */
    public String hostName;
    public String deviceId;
    public String altStreamUrl;
    public int index;
    public int maxLines;
    public int maxEpgLines;
    public int durationSeconds;
    public boolean isLive;
    /**
     * Set by pausePlayer and cleared by stopPlayback. While set, onKeyUp ignores the centre, stop,
     * play/pause, fast-forward and rewind keys.
     */
    public boolean isLocked;
    /**
     * ResultHandler with code 4, attached to overlayPanel as its touch listener in onCreate.
     */
    public final ResultHandler overlayTouchListener;
    /**
     * Registered in onResume, after any earlier registration is dropped, and unregistered in
     * onDestroy.
     */
    public final NetworkCallback remoteKeyReceiver;
    public DataSource.Factory dataSourceFactory;
    public Handler handler;
    public TextView descriptionView;
    public ImageView posterView;
    public TextView titleView2;
    public String epgDate;
    public DefaultRenderersFactory renderersFactory;
    /**
     * onKeyUp compares it with its focusDefault value; on a match the stop and play/pause keys
     * call hideHint instead of touching the player.
     */
    public String hintState = "";
    /**
     * Title of the first kept programme in parseEpgData, shown in channelLabel and bottomLabel.
     */
    public String epgId;
    public String streamUrl2;
    /**
     * Image URL of the current channel. parseEpgData and updateEpg load it into posterView with
     * Glide, each with its own error drawable.
     */
    public String cachedUrl;
    public DelayedTask hideRunnable;
    public DelayedTask hideTask2;
    /**
     * Time range and title of the second kept programme. They are only written when a second
     * programme is kept, so otherwise they hold the values from an earlier parse.
     */
    public String descriptionLine;
    public String extraText;
    public String chosenTrack;
    public DefaultTrackSelector trackSelector;
    public ImageButton videoButton;
    public String[] audioTracks;
    public FrameLayout controlsLayout;
    public FrameLayout infoLayout;
    /**
     * While true the four volume-step methods do nothing. playNextEpisode clears it.
     */
    public boolean isLoading;
    public FrameLayout panelFrame;
    public FrameLayout listFrame;
    public FrameLayout infoFrame;
    public String currentTitle = "";
    public String channelUrl;
    public String resolvedUrl;
    public String cookie;
    public String apiKey;
    public boolean stateReady;
    public ImageButton forwardButton2;
    public ImageButton aspectButton2;
    public ImageButton aspectButton3;
    public String categoryName;
    public int currentPosition;
    /**
     * For VLC it selects applyAspectRatio's case 0 to 4, defaulting to 4; for ExoPlayer it is the
     * resize mode given to playerView2, defaulting to 3.
     */
    public int aspectMode;
    public String labelledUrl;
    public String fullPlayKey;
    public ArrayList favoriteList;
    public TextView descriptionText2;
    public String currentCategory;
    public TextView streamTitleView;
    public int bufferSize;
    /**
     * LibVLC options passed by startPlayback. They stay null unless the preference read in
     * onCreate exists, and are added to the option list as they are.
     */
    public String firstVlcOption;
    public String propertyValue;
    public Button backButton;
    public String g_uRL;
    public String channelImage;
    public FrameLayout playerLayout;
    public FrameLayout msgHintLayout;
    public FrameLayout infoLay;
    public FrameLayout overlayLayout;
    public String epgJSON = "";
    public String streamDetails;
    /**
     * Media option added first in startPlayback; null unless onCreate read its preference.
     */
    public String mediaOption;
    public String secondVlcOption;
    public DelayedTask progressTask;
    public TextView statusView;
    public boolean controlsShown = true;
    public int errorCount;
    public String configValue;
    public String staticUrl;
    public String altUrl;
    public String altKey;
    public String presetValue;

    static {
        // Creates a cookie manager that accepts all cookies; it is not installed as the default.
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // The static initializer runs once per class load, before any instance exists.
        iconSizeKb = Methods.getImageSizeKb();
    }

    /**
     * Sets the field defaults for a new screen; onCreate later overrides several of them from
     * intent extras and preferences.
     */
    public PlayStreamEPGActivity() {
        // One decoded value serves as the initial timeRangeText, channelsType and streamTypeName.
        String defaultType = StringDecoder.decode("ScKit-c3e429575d67bcf8554a736f85052e33", "ScKit-618e4d19ee0e12a8");
        timeRangeText = defaultType;
        retryCount = 0;
        bookmarkPosition = 0;
        // These are the buffer durations setupPlayer uses unless onCreate finds the buffer
        // preference: 50 s minimum and maximum, 2.5 s to start, 5 s after a stall.
        bufferMinMs = 50000;
        bufferMaxMs = 50000;
        bufferForPlaybackMs = 2500;
        bufferForRebufferMs = 5000;
        epgDateFormat = StringDecoder.decode("ScKit-5792479cb36a4aa51d032607ca9418f8", "ScKit-618e4d19ee0e12a8");
        defaultSourceName = StringDecoder.decode("ScKit-fe3c30fe1c85b4d8e2664be363814b71", "ScKit-618e4d19ee0e12a8");
        // resistSourceName refers to the same string as defaultSourceName.
        resistSourceName = defaultSourceName;
        channelsType = defaultType;
        lastChannel = StringDecoder.decode("ScKit-4bb3220df448d19e39e8c83cf290fad6", "ScKit-618e4d19ee0e12a8");
        new ArrayList<>();
        playbackMode = StringDecoder.decode("ScKit-16c6fb833dc33a095ad3fdefef3accaf", "ScKit-618e4d19ee0e12a8");
        vlcLayout = null;
        mediaPlayer = null;
        libVlc = null;
        isLoaded = false;
        streamTypeName = defaultType;
        isCasting = false;
        resistUrl = "";
        userAgent = Config.DEFAULT_USER_AGENT;
        itemCounter = 0;
        epgUrl = "";
        channelInfoText = "";
        cachedKey = "";
        extraString = "";
        playbackStarted = false;
        isInfoVisible = false;
        selectedChannelKey = "";
        lastChannelUrl = "";
        streamPaused = false;
        lastPosition = 0;
        defLoc = "";
        showEpg = true;
        channelsPageUrl = "";
        channelsKey = "";
        defaultChannelName = "";
        streamUrlError = "";
        panelState = "";
        hostName = "";
        deviceId = "";
        altStreamUrl = "";
        index = 0;
        // maxLines starts at 7, but the logged-in path in onCreate overwrites it from preferences.
        maxLines = 7;
        maxEpgLines = 7;
        durationSeconds = 20;
        isLive = false;
        isLocked = false;
        overlayTouchListener = new ResultHandler(this, 4);
        // remoteKeyReceiver is final so onResume and onDestroy always unregister and register the
        // same instance; unregistering goes by reference.
        remoteKeyReceiver = new NetworkCallback(this, 0);
    }

    /**
     * Tears down adPlayer, switches the views back to contentLayout and resumes the player
     * chosen by a stored setting. playerView, controlsFrame and contentLayout must be set. The
     * first branch needs exoPlayer and the second needs mediaPlayer.
     */
    public static void stopPlayback(PlayStreamEPGActivity activity) {
        // Cleared first, even when there is no adPlayer to release.
        activity.isLocked = false;
        // stop is only called while the ad player is playing, but release runs either way, and the
        // field is nulled so later null checks see no ad player.
        if (activity.adPlayer != null) {
            if (activity.adPlayer.isPlaying()) {
                activity.adPlayer.stop();
            }
            activity.adPlayer.release();
            activity.adPlayer = null;
        }
        // adsLoader is detached from its player but kept, so a later ad break binds it again.
        if (activity.adsLoader != null) activity.adsLoader.setPlayer(null);
        activity.playerView.setVisibility(View.GONE);
        activity.controlsFrame.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        SettingsStore settings = ApiClient.getSettings();
        String key = StringDecoder.decode("ScKit-5872b01771d3f72126803468d65ecb034b8eb53d3bd4cdf358bfc17a617ce452", "ScKit-618e4d19ee0e12a8");
        String expected = StringDecoder.decode("ScKit-7d69c223a6a399fdf37a2c16ec511c9c", "ScKit-618e4d19ee0e12a8");
        // getString falls back to expected, so when nothing is stored the ExoPlayer branch runs
        // and exoPlayer must exist.
        if (settings.getString(key, expected).equals(expected)) {
            activity.exoPlayer.play();
        } else {
            String vlcValue = StringDecoder.decode("ScKit-1badf49689fdf393170a017db1a9d5b3", "ScKit-618e4d19ee0e12a8");
            if (StringUtils.matches(key, vlcValue, vlcValue)) {
                // Update VLC window size
                activity.mediaPlayer.getVLCVout().setWindowSize(activity.screenWidth, activity.screenHeight);
                // applyAspectRatio(true) reapplies aspectMode after the window resize, without
                // showing the toast.
                activity.applyAspectRatio(true);
                // Set scale for fit screen
                activity.mediaPlayer.setScale(0f);
                activity.mediaPlayer.play();
            }
        }
    }

    /**
     * Cancels any pending refresh task and delay task, then posts a fresh DelayedTask with code 7
     * after 1500 ms. removeCallbacksAndMessages(null) also clears anything else queued on those
     * handlers. delayHandler is replaced, so later cancels reach the new task. refreshHandler is
     * only touched when refreshRunnable is set, which holds because the two are always assigned
     * together.
     */
    public static void resetDelayedTask(PlayStreamEPGActivity activity) {
        if (activity.refreshRunnable != null) {
            activity.refreshHandler.removeCallbacks(activity.refreshRunnable);
            activity.refreshHandler.removeCallbacksAndMessages(null);
        }

        if (activity.delayTask != null) {
            activity.delayHandler.removeCallbacks(activity.delayTask);
            activity.delayHandler.removeCallbacksAndMessages(null);
        }
        activity.delayHandler = new Handler(Looper.getMainLooper());
        int delay = 1500;
        activity.delayTask = new DelayedTask(activity, 7);

        activity.delayHandler.postDelayed(activity.delayTask, delay);
    }

    /**
     * Shows the info card dialog. AppHelpers.findDialogView gives the dialog a coloured
     * background, places the inflated view and returns the text view with that id. The button's
     * DialogClickListener, code 2, receives the dialog and channelName.
     */
    public static void showInfoDialog(PlayStreamEPGActivity activity, String channelName) {
        PlayStreamEPGActivity context = activity.self;
        // Inflated with a null parent, so the card's root layout parameters are not applied and
        // the dialog window sizes it.
        View view = LayoutInflater.from(context).inflate(R.layout.info_card, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        TextView messageTextView = (TextView) AppHelpers.findDialogView(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-065c121222c109e1aeac004a6bafedc3", "ScKit-618e4d19ee0e12a8"))),
                alertDialog, view, R.id.asg_dialog_text_view);

        // The text appends the current channel's id, the one its programmes are looked up by;
        // channelName only reaches the button's listener.
        activity.channelId = activity.contentStore.lookup(activity.streamUrl2);
        messageTextView.setText(new StringBuilder(StringDecoder.decode("ScKit-a6ee0494f7aa40da8ed331a67726c11a", "ScKit-618e4d19ee0e12a8")).append(activity.channelId).toString());

        Button theButton = view.findViewById(R.id.button);
        theButton.setText(StringDecoder.decode("ScKit-1840190c62bfb910835e398663c287ec", "ScKit-618e4d19ee0e12a8"));
        theButton.setOnClickListener(new DialogClickListener(activity, alertDialog, channelName, 2));

        alertDialog.show();
    }

    /**
     * Returns focus to channelListView at channelIndex and redraws the adapter. adapter holds
     * whichever ChannelListAdapter was assigned last, which parseEpgData and updateEpg set for
     * epgList, so both lists may be redrawn through this call.
     */
    public final void refreshChannelList() {
        channelListView.clearFocus();
        channelListView.requestFocus();
        channelListView.setSelection(channelIndex);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Steps currentIndex forward one within channelList and loads the group through AsyncLoader,
     * but only when the setting check passes and streamType matches. isLoaded is set even when no
     * step happens. Example: with 10 groups, index 8 moves to 9 and loads; at 9 nothing moves.
     */
    public final void advanceToNext() {
        String key = StringDecoder.decode("ScKit-4e473bfca8c7ad6e7346aaf80be89681", "ScKit-618e4d19ee0e12a8");
        String expected = StringDecoder.decode("ScKit-736fd9f677e78a07cee09e1d75078b9f", "ScKit-618e4d19ee0e12a8");
        if (StringUtils.matches(key, expected, expected) || StringUtils.matches(key, expected,
                StringDecoder.decode("ScKit-44a240c830eb254cd2b5c56ddfcd4ef5", "ScKit-618e4d19ee0e12a8"))) {
            isLoaded = true;
            if (streamType.equals(StringDecoder.decode("ScKit-5c8f23763c6d95a5daf5436110b291f3", "ScKit-618e4d19ee0e12a8")) && currentIndex < channelList.length() - 1) {
                currentIndex++;
                new AsyncLoader(this, null).execute(new Void[0]);
            }
        }
    }

    /**
     * Halts exoPlayer without releasing it: clearing playWhenReady and stopping leaves the
     * instance so resetPlayer can prepare it again.
     */
    public final void releaseVlc() {
        if (this.exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            this.exoPlayer.stop();
        }
    }

    /**
     * Puts the screen into list view: channel list shown, content and extra panels hidden, info
     * flag cleared. In one layout mode the preview frame, side container, EPG list and number view
     * are placed by fixed fractions of screenWidth: 30% for the list column, 45% for the preview,
     * 25% for the side container.
     */
    public final void showLayout() {
        Log.d(StringDecoder.decode("ScKit-ab6b75991f29e5352ef9abf71e7965c3", "ScKit-618e4d19ee0e12a8"), StringDecoder.decode("ScKit-c2b09b1b399c97c3d1c46fb3d46d0ef9d5c28b651effdede8b2dff5ee728bbc7b67aceec4ef5595709b61536436d8a35", "ScKit-618e4d19ee0e12a8"));
        lastChannel = StringDecoder.decode("ScKit-4bb3220df448d19e39e8c83cf290fad6", "ScKit-618e4d19ee0e12a8");
        channelListView.setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);
        isInfoVisible = false;
        String layoutKey = StringDecoder.decode("ScKit-364d8758495f9929a783284db611e95afbd4d11263f0a0981719e233f16e8a80", "ScKit-618e4d19ee0e12a8");
        String layoutValue = StringDecoder.decode("ScKit-8e83a6744d2c783f1226ae01dbd6da26", "ScKit-618e4d19ee0e12a8");
        if (StringUtils.matches(layoutKey, layoutValue, layoutValue)) {
            channelListView.setVisibility(View.VISIBLE);
            bottomFrame.setVisibility(View.VISIBLE);
            headerFrame.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            // Example at 1920 px wide: width 864, height (int)(1920 × 0.45 × 0.56) = 483, left
            // margin 576 plus twice the density.
            params.width = (int) (screenWidth * 0.45);
            params.height = (int) (screenWidth * 0.45 * 0.56);
            params.gravity = Gravity.LEFT;
            params.setMargins(((int) (screenWidth * 0.30)) + ((int) (density * 2)), (int) (density * 2), 0, 0);
            contentLayout.setLayoutParams(params);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
            containerParams.width = (int) (screenWidth * 0.25);
            containerParams.height = (int) (screenWidth * 0.45 * 0.56);
            // The side container starts right of the list column and the preview: at 1920 px wide
            // and density 2, 576 + 864 + 12 = 1452 px.
            containerParams.setMargins(((int) (screenWidth * 0.30)) + ((int) (screenWidth * 0.45)) + ((int) (density * 6)), (int) (density * 2), (int) (density * 2), 0);
            containerLayout.setLayoutParams(containerParams);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) epgList.getLayoutParams();
            param.setMargins(((int) (screenWidth * 0.30)) + ((int) (density * 2)), (int) (density * 2), (int) (density * 2), 0);
            epgList.setLayoutParams(param);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) channelNumberView.getLayoutParams();
            params2.setMargins((int) (screenWidth * 0.30), 0, 0, 0);
            channelNumberView.setLayoutParams(params2);
            if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-eaec6b3b95eb40d5c3ccbb4e4eb872204835efc03f0793d9745675e2d5b61125", "ScKit-d2b221e7dd24cbd1"), StringDecoder.decode("ScKit-191943b30a1e68a9cc5f45136f8688bd", "ScKit-d2b221e7dd24cbd1")).equals(StringDecoder.decode("ScKit-06b7ec7830c1c5235cb77558b68b7873", "ScKit-d2b221e7dd24cbd1"))) {
                // resetVideoLayout sizes the VLC window to the same preview box when a VLC player
                // exists.
                resetVideoLayout();
            }
        }

        // Runs in every layout mode, so focus always returns to the current channel.
        refreshChannelList();
    }

    /**
     * Mirror of advanceToNext: steps currentIndex back one when it is above 0, and still sets
     * isLoaded when the setting check passes without a step.
     */
    public final void goToPrevious() {
        String key = StringDecoder.decode("ScKit-b8f0c4cf7eca87140f66c41b4d36bb66", "ScKit-d2b221e7dd24cbd1");
        String expected = StringDecoder.decode("ScKit-42696e6e8ebfeed89eb958c7f4143c6c", "ScKit-d2b221e7dd24cbd1");
        if (StringUtils.matches(key, expected, expected) || StringUtils.matches(key, expected,
                StringDecoder.decode("ScKit-09e4faeb71eb9cfefcd5c8709a18c9e3", "ScKit-d2b221e7dd24cbd1"))) {
            isLoaded = true;

            if (streamType.equals(StringDecoder.decode("ScKit-f425456d32631aa56854b5b7274d56b7", "ScKit-d2b221e7dd24cbd1")) && currentIndex > 0) {
                currentIndex--;
                new AsyncLoader(this, null).execute(new Void[0]);
            }
        }
    }

    /**
     * Parses a raw guide response into epgEntries, then updates the labels, poster and epgList.
     * The response is normalised with startRegex and split into programme chunks; each chunk must
     * split into at least four fields: start, end, title and description. A shorter chunk throws,
     * the catch below only logs it, and entries added before the failure are kept.
     */
    public final void parseEpgData(String response) {
        String endKey = StringDecoder.decode("ScKit-55d9f14285d114cc9d86b076166087b1", "ScKit-d2b221e7dd24cbd1");
        String startKey = StringDecoder.decode("ScKit-421daf82a6eafa0aeb0f4923343d934c", "ScKit-d2b221e7dd24cbd1");
        String descKey = StringDecoder.decode("ScKit-8cc2935671cb7400d08776822151c2fa", "ScKit-d2b221e7dd24cbd1");
        String titleKey = StringDecoder.decode("ScKit-54e3946dd96d50344ce3d7b46846118b", "ScKit-d2b221e7dd24cbd1");
        String nextTimePattern = StringDecoder.decode("ScKit-a02e24a4165b8f08d2f9e5f8c1a89415eb2883097f1c49493c7e10481e84e0ff", "ScKit-d2b221e7dd24cbd1");
        String timePattern = StringDecoder.decode("ScKit-01714f46f13184b33fc303da411f7807", "ScKit-d2b221e7dd24cbd1");
        String endRegex = StringDecoder.decode("ScKit-09dd0e0f995fe61f57c2e9a5a26cbe73", "ScKit-154458c41bfe892c");
        String startRegex = StringDecoder.decode("ScKit-b4035c72fb58a34e35af4b9d6c8d6203", "ScKit-154458c41bfe892c");
        Context context = self;
        try {
            String[] lines = response.replaceAll(startRegex, StringDecoder.decode("ScKit-40ca3db01b82d833bc4630acddc73bec", "ScKit-154458c41bfe892c")).split(StringDecoder.decode("ScKit-d31652bbe9116dd14ef67034163cc0f4", "ScKit-154458c41bfe892c"));
            // The first chunk is skipped; listing stops once 16 programmes have been added.
            for (int i = 1; i < lines.length; i++) {
                String[] fields = lines[i].split(StringDecoder.decode("ScKit-c7df1cdf3deee35fac686aee044d583e", "ScKit-154458c41bfe892c"));
                // startTime and endTime are reformatted once here and reused for the date filter
                // and for the first programme's range.
                String startTime = Methods.reformatDateD(fields[0].replaceAll(startRegex, ""));
                String endTime = Methods.reformatDateD(fields[1].replaceAll(endRegex, ""));
                // epgDate, set to the current date by requestEpg, is what each end time is
                // compared against.
                String currentTime = Methods.compareDateStrings(endTime, self.epgDate);
                // Programmes whose end time fails this comparison against epgDate are
                // skipped before the cap check, so they never use up one of the 16 slots.
                if (!currentTime.equals(StringDecoder.decode("ScKit-1b24405081209c24f824d241265f50c1", "ScKit-154458c41bfe892c"))) {
                    continue;
                }
                // The 16th kept programme leaves currentPage at 16, so the next programme that
                // passes the filter triggers the break.
                if (currentPage > 15) {
                    break;
                }
                String settingValue = StringDecoder.decode("ScKit-4bb38ccca39002940ea23e26c5b75259", "ScKit-154458c41bfe892c");
                String settingDefault = StringDecoder.decode("ScKit-cc2b7e603d22b42b809c302dff7a238a", "ScKit-154458c41bfe892c");
                String settingKey = StringDecoder.decode("ScKit-d3c577bf87dd48b650e499611bff9237", "ScKit-154458c41bfe892c");
                String descRegex = StringDecoder.decode("ScKit-1f6c073c8812f0757e406e4bca22cc38", "ScKit-154458c41bfe892c");
                String titleRegex = StringDecoder.decode("ScKit-7d8617e4dabb5e9314b43b359af9dc5f", "ScKit-154458c41bfe892c");
                String timeSeparator = StringDecoder.decode("ScKit-69d123c672d152a9a6e9a05af5a1b398", "ScKit-154458c41bfe892c");
                // The first kept programme sets epgId, the description view and the time-range
                // text in timeRangeText. The stored setting chooses pattern formatting or
                // parseAndFormatTime.
                if (currentPage == 0) {
                    epgId = fields[2].replaceAll(titleRegex, "");
                    descriptionText.setText(fields[3].replaceAll(descRegex, ""));
                    if (ApiClient.getSettings().getString(settingKey, settingDefault).equals(settingValue)) {
                        timeRangeText = Methods.reformatDateWithPattern(context, startTime, timePattern) + timeSeparator + Methods.reformatDateWithPattern(context, endTime, timePattern);
                    } else {
                        timeRangeText = Methods.parseAndFormatTime(startTime) + timeSeparator + Methods.parseAndFormatTime(endTime);
                    }
                }
                // The second kept programme fills descriptionLine and extraText for the next part
                // of channelLabel. In the pattern branch it formats the raw field text, not the
                // reformatDateD value used elsewhere.
                if (currentPage == 1) {
                    if (ApiClient.getSettings().getString(settingKey, settingDefault).equals(settingValue)) {
                        descriptionLine = Methods.reformatDateWithPattern(context, fields[0].replaceAll(startRegex, ""), nextTimePattern) + timeSeparator + Methods.reformatDateWithPattern(context, fields[1].replaceAll(endRegex, ""), nextTimePattern);
                    } else {
                        descriptionLine = Methods.parseAndFormatTime(Methods.reformatDateD(fields[0].replaceAll(startRegex, ""))) + timeSeparator + Methods.parseAndFormatTime(Methods.reformatDateD(fields[1].replaceAll(endRegex, "")));
                    }
                    extraText = fields[2].replaceAll(titleRegex, "");
                }
                // Every kept programme becomes a row, the first two included; start and end always
                // go through parseAndFormatTime whatever the setting.
                HashMap<String, String> map = new HashMap<>();
                map.put(titleKey, fields[2].replaceAll(titleRegex, ""));
                map.put(descKey, fields[3].replaceAll(descRegex, ""));
                map.put(startKey, Methods.parseAndFormatTime(Methods.reformatDateD(fields[0].replaceAll(startRegex, ""))));
                map.put(endKey, Methods.parseAndFormatTime(Methods.reformatDateD(fields[1].replaceAll(endRegex, ""))));
                epgEntries.add(map);
                currentPage++;
            }
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-42e5d418fb32757c3da0c0d651db439e", "ScKit-eecd753cf7915ffe"), String.valueOf(e));
        }
        // When nothing was kept, one placeholder row is added so epgList shows a no-data entry;
        // its start text comes from a resource given by number.
        if (currentPage == 0) {
            HashMap<String, String> noDataMap = new HashMap<>();
            noDataMap.put(titleKey, context.getString(R.string.no_epg_data));
            noDataMap.put(descKey, context.getString(R.string.no_epg_data));
            noDataMap.put(startKey, context.getString(2132018144));
            noDataMap.put(endKey, "");
            epgEntries.add(noDataMap);
        }
        String htmlSeparator = StringDecoder.decode("ScKit-4a0a85fe69c6d7230bd69614502c37b22f11170dce5bca6a677e9a2f6b0f39d1", "ScKit-eecd753cf7915ffe");
        String htmlSuffix = StringDecoder.decode("ScKit-2794c16da72bef2dbaade7a287f84bf5", "ScKit-a0b06bf432cdd024");
        // channelLabel shows now and next as HTML. With fewer than two kept programmes, the next
        // part shows descriptionLine and extraText from an earlier parse.
        channelLabel.setText(Html.fromHtml(timeRangeText + htmlSeparator + epgId + htmlSuffix + descriptionLine + StringDecoder.decode("ScKit-e0e63e9ed568a774bbff877ddffa23941c78b2ebe8890c240398b2204ed66973", "ScKit-a0b06bf432cdd024") + extraText + htmlSuffix));
        titleView2.setText(channelName);
        bottomLabel.setText(epgId);
        descriptionView.setText(timeRangeText);
        Glide.with(context).load(cachedUrl).fitCenter().error(R.drawable.ic_tv_channel_map_large).into(posterView);
        if (epgEntries.size() == 0) {
            titleView2.setText(channelName);
            bottomLabel.setText(context.getString(R.string.no_epg_data));
            descriptionView.setText("");
            channelLabel.setText(context.getString(R.string.no_epg_data));
            descriptionText.setVisibility(View.GONE);
        }
        // The adapter is rebuilt rather than updated, with type 2 and EpgItemClickListener code 1,
        // and epgList is made non-focusable so key focus stays on the channel list.
        adapter = new ChannelListAdapter(2, this, epgEntries);
        epgList.setAdapter(adapter);
        epgList.setFocusable(false);
        epgList.setOnItemClickListener(new EpgItemClickListener(this, 1));
        // Any pending refresh is cancelled before the decision below, so only one refresh can be
        // queued at a time.
        if (refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler.removeCallbacksAndMessages(null);
        }
        // After a group step the list refresh is deferred: a DelayedTask with code 5 runs after 10
        // s on a new main-looper handler. Otherwise focus returns to the channel list at once.
        if (isLoaded) {
            isLoaded = false;
            channelKey = channelName;
            if (refreshRunnable != null) {
                refreshHandler.removeCallbacks(refreshRunnable);
                refreshHandler.removeCallbacksAndMessages(null);
            }
            refreshHandler = new Handler(Looper.getMainLooper());
            refreshHandler.postDelayed(refreshRunnable = new DelayedTask(this, 5), 10000);
        } else {
            refreshChannelList();
        }
    }

    /**
     * Which player is released depends on the stored setting. The ExoPlayer branch also drops its
     * helper objects. adPlayer and adsLoader are handled on every call.
     */
    public final void releasePlayers() {
        String settingKey = StringDecoder.decode("ScKit-b6f864a8827a28805efb8dbd01a0faf775c2f7dfa5df6a80193e8d88267eb1f4", "ScKit-7138716bbfac9ad2");
        String settingDefault = StringDecoder.decode("ScKit-99748a39ec23e20604ac144df552d267", "ScKit-7138716bbfac9ad2");
        // Only one branch runs, chosen by the setting, so the setting must still name the player
        // that was built when this is called.
        if (StringUtils.matches(settingKey, settingDefault, settingDefault)) {
            if (exoPlayer != null) {
                Log.d(StringDecoder.decode("ScKit-ba7da99c6faf4dbc0bfc73061a14c19f", "ScKit-7138716bbfac9ad2"), StringDecoder.decode("ScKit-3c36be2b8db38393053257b699c84e200c50723d3c8b9e37817875cb2eed7712", "ScKit-7138716bbfac9ad2"));
                exoPlayer.release();
                exoPlayer = null;
                trackSelector = null;
                dataSourceFactory = null;
                trackSelectionFactory = null;
                renderersFactory = null;
            }
        }
        else if (StringUtils.matches(settingKey, settingDefault, StringDecoder.decode("ScKit-c810f083184b756c24ce0a68b088e7ba", "ScKit-7138716bbfac9ad2"))) { if (mediaPlayer != null) { mediaPlayer.release(); mediaPlayer = null; } if (libVlc != null) { libVlc.release(); libVlc = null; } }
        if (adPlayer != null) { adPlayer.release(); adPlayer = null; }
        if (adsLoader != null) { adsLoader.setPlayer(null); }
    }

    /**
     * Removes each of the six DelayedTask fields from its own handler. Each check is on the task
     * alone, so a task must never be set without its handler; every setter in this class assigns
     * the handler first.
     */
    public final void cancelPendingCallbacks() {
        if (hideTask != null) { handler.removeCallbacks(hideTask); }
        if (hideTask2 != null) { hideHandler.removeCallbacks(hideTask2); }
        if (controlsRunnable != null) { controlsHandler.removeCallbacks(controlsRunnable); }
        if (hideRunnable != null) { errorHandler.removeCallbacks(hideRunnable); }
        if (refreshRunnable != null) { refreshHandler.removeCallbacks(refreshRunnable); }
        if (delayTask != null) { delayHandler.removeCallbacks(delayTask); }
    }

    /**
     * Records the hint state and hides hintText; the stop and play/pause keys check hintState
     * before toggling playback.
     */
    public final void hideHint() { hintState = StringDecoder.decode("ScKit-6539f6ef1ffc7c3db4e9445416b6f806","ScKit-7138716bbfac9ad2"); hintText.setVisibility(View.GONE); }

    /**
     * Builds the two-button dialog that setupPlayer and startPlayback show when a saved position
     * is found. Both buttons get a DialogButtonListener with the dialog: code 0 for the positive
     * button, 1 for the negative.
     */
    public final void showDialog() {
        View dialogLayout = LayoutInflater.from(self).inflate(R.layout.dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(self).create();
        TextView titleView = (TextView) AppHelpers.findDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-75a3902eecc239bee528154d7ed97df4","ScKit-7138716bbfac9ad2"))), dialog, dialogLayout, R.id.dialogTitle);
        titleView.setText(StringDecoder.decode("ScKit-f5880955a65ab8c025752fc2e19466b4d8667d0fa35f25cef8ef29db251b2927","ScKit-7138716bbfac9ad2"));
        Button positiveButton = dialogLayout.findViewById(R.id.dialogPositiveButton);
        positiveButton.setText(StringDecoder.decode("ScKit-411ac4f43bcd96bf03483f2468e53758","ScKit-7138716bbfac9ad2"));
        positiveButton.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        Button negativeButton = dialogLayout.findViewById(R.id.dialogNegativeButton);
        negativeButton.setText(StringDecoder.decode("ScKit-b734afc3ac824b2cee9cdb816842eae2","ScKit-7138716bbfac9ad2"));
        negativeButton.setOnClickListener(new DialogButtonListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Switches to full-screen playback: contentLayout fills the screen, a VLC window follows,
     * controls are laid out, then the side panel slides out or back depending on where it
     * currently sits.
     */
    public final void updateLayout() {
        lastChannel = StringDecoder.decode("ScKit-77c5dcc58c409615de86d50f75964d77","ScKit-7138716bbfac9ad2");
        // New parameters replace the old ones, so the margins and gravity set by showLayout are
        // dropped.
        FrameLayout.LayoutParams epgParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        contentLayout.setLayoutParams(epgParams);
        if ((ApiClient.getSettings().getString(StringDecoder.decode("ScKit-b6f864a8827a28805efb8dbd01a0faf775c2f7dfa5df6a80193e8d88267eb1f4","ScKit-7138716bbfac9ad2"), StringDecoder.decode("ScKit-99748a39ec23e20604ac144df552d267","ScKit-7138716bbfac9ad2"))).equals(StringDecoder.decode("ScKit-c810f083184b756c24ce0a68b088e7ba","ScKit-7138716bbfac9ad2"))) {
            if (mediaPlayer != null) {
                mediaPlayer.getVLCVout().setWindowSize(screenWidth, screenHeight);
                applyAspectRatio(true);
            }
        }
        // layoutControls sets isInfoVisible true; the showLayout call in the else branch sets it
        // false again.
        layoutControls();
        Rect visibleRect = new Rect();
        refreshChannelList();
        // The left edge of the panel's visible rectangle is read here; 0 is taken as the panel
        // being on screen.
        bottomFrame.getLocalVisibleRect(visibleRect);
        Log.d(StringDecoder.decode("ScKit-ba7da99c6faf4dbc0bfc73061a14c19f", "ScKit-7138716bbfac9ad2"), new StringBuilder(StringDecoder.decode("ScKit-4c6cfd67f5d0bfc754f5a0462c1dd23a6277a682eb13394cbee5cdff0e717a97", "ScKit-7138716bbfac9ad2")).append(visibleRect.left).toString());
        // A visible panel slides out to the left; a hidden one slides back in.
        if (visibleRect.left == 0) {
            panelState = StringDecoder.decode("ScKit-339d1a7aa1d7bc593902c9b9671f0d6b","ScKit-7138716bbfac9ad2");
            // At 1920 px wide the panel moves 768 px left while fading out over 600 ms;
            // AnimationEndListener code 0 handles the end.
            bottomFrame.animate().translationX(-(int) (screenWidth * 0.4)).alpha(0f).setDuration(600).setListener(new AnimationEndListener(this, 0));
            headerFrame.setVisibility(View.GONE);
        } else {
            panelState = StringDecoder.decode("ScKit-0ad36533a19526ab3b002cf8613ad77a","ScKit-7138716bbfac9ad2");
            bottomFrame.animate().translationX(0).alpha(1f).setDuration(100).setListener(new AnimationEndListener(this, 1));
            showLayout();
        }
    }

    /**
     * Pauses VLC and starts the ad player over it. isLocked blocks most keys until stopPlayback
     * clears it. initPlayer(false, autoShowControls) takes deviceId for the first source when
     * autoShowControls is true and cachedKey when false. mediaPlayer must exist.
     */
    public final void pausePlayer(boolean autoShowControls) {
        this.isLocked = true;
        this.mediaPlayer.pause();
        playerView.setVisibility(View.VISIBLE);

        controlsFrame.setVisibility(View.VISIBLE);

        initPlayer(false, autoShowControls);
    }

    

    /**
     * Restarts exoPlayer after releaseVlc stopped it: prepare reloads the current media and
     * playWhenReady starts it once ready.
     */
    public final void resetPlayer() {
        this.exoPlayer.setPlayWhenReady(true);
        this.exoPlayer.prepare();
    }

    /**
     * Steps channelIndex to the next entry of channelArray and plays it, for live streams only.
     * The URL is the entry's own stream field, or, when that is empty, one built from the
     * decrypted fallback base, two URL-encoded AppHelpers values, the channel URL and a stored
     * token. The guide then updates through requestEpg or updateEpg depending on the mode
     * settings.
     */
    public final void playNext() {
        String epgKey                = StringDecoder.decode("ScKit-28babd701146d39828207efe331b4e5c", "ScKit-aa1ca393b672f03c");
        String liveTypeName          = StringDecoder.decode("ScKit-b7315e3f34f162b139d9f2922744eea5", "ScKit-aa1ca393b672f03c");
        String fallbackUrl           = StringDecoder.decode("ScKit-85236eea84132ad78ddea2a17400d1d405cba0c2d34248798f9d7681a5764780", "ScKit-aa1ca393b672f03c");
        String epgValueKey           = StringDecoder.decode("ScKit-9f43f4a23c0fbcde144281d966c2f448", "ScKit-aa1ca393b672f03c");
        String epgPathSeparator      = StringDecoder.decode("ScKit-578f0ae1bcc2a6c38ba41bfa293a25c4", "ScKit-aa1ca393b672f03c");
        String streamFallbackJoiner  = StringDecoder.decode("ScKit-07aaf960637450a8006f4a67802d20da", "ScKit-aa1ca393b672f03c");
        String tokenSuffixLabel      = StringDecoder.decode("ScKit-c070315db93e7ba375c998d2f11f257c", "ScKit-aa1ca393b672f03c");
        String tokenKeyLabel         = StringDecoder.decode("ScKit-842c80f831bb5052cd9a85a79fe9a319", "ScKit-aa1ca393b672f03c");
        String titleLabel            = StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c");
        String urlKey                = StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c");
        String vlcPlayerValue        = StringDecoder.decode("ScKit-5bae251067d57a0d6f5129503293f5fd", "ScKit-aa1ca393b672f03c");
        String cachedUrlKey          = StringDecoder.decode("ScKit-d400886fb91c4cf02eb29a4603f90fe7", "ScKit-aa1ca393b672f03c");
        String epgSuccessToken       = StringDecoder.decode("ScKit-64958d8daf74b556e6d24f3bd98e25cd3e9e80a470d6894686291113cc5a7038", "ScKit-aa1ca393b672f03c");
        String epgPathBase           = StringDecoder.decode("ScKit-9034d413eb1f3abb8589c5049092174c3f81541a9f36ef856ae15f919bd6e1d2", "ScKit-aa1ca393b672f03c");
        String channelLinkKey        = StringDecoder.decode("ScKit-aee6ccfd26ce739708a559010fcb0938", "ScKit-aa1ca393b672f03c");
        String playerKey             = StringDecoder.decode("ScKit-b6f864a8827a28805efb8dbd01a0faf775c2f7dfa5df6a80193e8d88267eb1f4", "ScKit-7138716bbfac9ad2");
        String logTag                = StringDecoder.decode("ScKit-59988087dea559db8f24f60d5a5ffb4a", "ScKit-aa1ca393b672f03c");
        String logMessage            = StringDecoder.decode("ScKit-eddb454f2e9eb8303304034f050583cd", "ScKit-aa1ca393b672f03c");
        String epgModeKey            = StringDecoder.decode("ScKit-27af3e0464c05b8d0fe4db2c6fcbe89f", "ScKit-aa1ca393b672f03c");
        String epgModeDefault        = StringDecoder.decode("ScKit-53fe62d99ded46692b700d367351cb7c", "ScKit-aa1ca393b672f03c");
        String epgModeAlt            = StringDecoder.decode("ScKit-af61d6deaf82530fb7bfd889c6b5366e", "ScKit-aa1ca393b672f03c");
        String epgModeRequest        = StringDecoder.decode("ScKit-68871669810ed77a61a7d43e82de81d5", "ScKit-d88c09e36c7f207d");
        String epgProbeKey           = StringDecoder.decode("ScKit-5f50f06429e7e0d3f5c14120cae978f99cefafd0af2b41b9cefed84d93e52b1b", "ScKit-d88c09e36c7f207d");
        String epgUpdateLabel        = StringDecoder.decode("ScKit-a0a84520d9bad4a2f67ed803f91a0656", "ScKit-d88c09e36c7f207d");

        // Both values are read and encoded before the bounds check, so this work is done even when
        // no step happens.
        String firstSegment = AppHelpers.getSetting(epgSuccessToken, "");
        String secondSegment = AppHelpers.getSetting(epgPathBase, "");

        // Encoded as in playPrevious, with its charset name.
        try {
            firstSegment = URLEncoder.encode(firstSegment, StringDecoder.decode("ScKit-a51baa2eb60a951db7ee54c19595c7ff", "ScKit-d88c09e36c7f207d"));
            secondSegment = URLEncoder.encode(secondSegment, StringDecoder.decode("ScKit-a51baa2eb60a951db7ee54c19595c7ff", "ScKit-d88c09e36c7f207d"));
        } catch (UnsupportedEncodingException e) {
            // the values stay unencoded
        }

        // Example: with 50 channels the last index is 49; from 48 a press moves to 49, from 49 it
        // does nothing.
        if (channelIndex < channelArray.length() - 1 && streamType.equals(liveTypeName)) {
            channelIndex++;

            try {
                channelName = channelArray.getJSONObject(channelIndex).getString(titleLabel);

                cachedUrl = channelArray.getJSONObject(channelIndex).getString(cachedUrlKey);
                streamUrl2 = channelArray.getJSONObject(channelIndex).getString(urlKey);

                channelArray.getJSONObject(channelIndex).getString(channelLinkKey);

                // A non-empty stored value is played as is. Only an empty one makes the URL get
                // built from the resolved base, the two AppHelpers values, the channel URL and the saved
                // token.
                if (!channelArray.getJSONObject(channelIndex).getString(epgKey).equals("")) {

                    streamUrl = channelArray.getJSONObject(channelIndex).getString(epgKey);
                } else {
                    streamUrl = Encrypt.encrypt(ApiClient.getSettings().getString(fallbackUrl, "")) + streamFallbackJoiner + firstSegment + epgPathSeparator + secondSegment + epgPathSeparator + streamUrl2 + tokenSuffixLabel + prefs.getString(tokenKeyLabel, null);
                }

                // getString falls back to epgValueKey, so with no stored player setupPlayer runs.
                if (ApiClient.getSettings().getString(playerKey, epgValueKey).equals(epgValueKey)) {
                    setupPlayer(streamUrl);
                } else if (ApiClient.getSettings().getString(playerKey, epgValueKey).equals(vlcPlayerValue)) {
                    startPlayback(streamUrl);
                }

                // layoutControls also marks the info overlay visible, which blocks the volume-step
                // keys until showLayout runs.
                layoutControls();

                titleView2.setText(channelName);
                titleView.setText(channelName);

                chosenTrack = audioTracks[currentIndex];
            } catch (JSONException e) {
                Log.d(logTag, logMessage);
            }

            // Two modes go to updateEpg with the channel id looked up for streamUrl2, but only
            // when the probe setting reads 0; a third mode goes to requestEpg; any other mode
            // updates no guide.
            if (!StringUtils.matches(epgModeKey, epgModeDefault, epgModeDefault) && !StringUtils.matches(epgModeKey, epgModeDefault, epgModeAlt)) {
                if (StringUtils.matches(epgModeKey, epgModeDefault, epgModeRequest)) {
                    requestEpg();
                }
            } else if (ApiClient.getSettings().getInt(epgProbeKey) == 0) {

                updateEpg(contentStore.lookup(streamUrl2), epgUpdateLabel);
            }
        }
    }

    /**
     * Mirror of playNext that steps channelIndex back one, guarded by channelIndex > 0, with its
     * own decoded keys.
     */
    public final void playPrevious() {
        String playerKey             = StringDecoder.decode("ScKit-34da73251a2591341fbdc22451d2eee156f248ef0f4a3d2ad2c2e7eb73326bf8", "ScKit-d88c09e36c7f207d");
        String epgPathSeparator      = StringDecoder.decode("ScKit-4bc13e98bfeea25b02c421aabcc31429", "ScKit-d88c09e36c7f207d");
        String epgKey                = StringDecoder.decode("ScKit-c776a164741eb49334dd6bdf1f75f7ca", "ScKit-d88c09e36c7f207d");
        String urlEncodingCharset    = StringDecoder.decode("ScKit-a51baa2eb60a951db7ee54c19595c7ff", "ScKit-d88c09e36c7f207d");
        String epgValueKey           = StringDecoder.decode("ScKit-584e6a2fe17610c67a1b25de9c87802c", "ScKit-d88c09e36c7f207d");
        String epgSuccessToken       = StringDecoder.decode("ScKit-999021e1097a2e21444b17bb3c140c59f2241127f018dfcddafc31996efb34ec", "ScKit-d88c09e36c7f207d");
        String epgPathBase           = StringDecoder.decode("ScKit-421f5e28824b326fbf8f4d1d9892283c8ba0ff304e42a2f49cc5321228af677d", "ScKit-d88c09e36c7f207d");
        String liveTypeName          = StringDecoder.decode("ScKit-d050ede7db2cb62a4f678a1a9b6aba95", "ScKit-d88c09e36c7f207d");
        String titleLabel            = StringDecoder.decode("ScKit-2a9efa2fb0bea2ad11e15483dc4cb41c", "ScKit-d88c09e36c7f207d");
        String cachedUrlKey          = StringDecoder.decode("ScKit-74eec87349c53c74c9f79a2861669a8e", "ScKit-d88c09e36c7f207d");
        String urlKey                = StringDecoder.decode("ScKit-58f81ce47336fb559160adcc429954a6", "ScKit-d88c09e36c7f207d");
        String channelLinkKey        = StringDecoder.decode("ScKit-29cb094d67563029f6e5126efb9d942d", "ScKit-d88c09e36c7f207d");
        String fallbackUrl           = StringDecoder.decode("ScKit-08d33f1fdcd33837285e3f9ba34536e8a778ace22b3d0d7a5b76306864aebbeb", "ScKit-d88c09e36c7f207d");
        String streamFallbackJoiner  = StringDecoder.decode("ScKit-f2572d799c9f654dfb5c3dd578c63415", "ScKit-23b5a3f8e5b13589");
        String tokenSuffixLabel      = StringDecoder.decode("ScKit-cdfa1dea9df89b8b6b966d5f15981d7c", "ScKit-23b5a3f8e5b13589");
        String tokenKeyLabel         = StringDecoder.decode("ScKit-020a3f2f7fb2308277d790c4c48e74e7", "ScKit-23b5a3f8e5b13589");
        String vlcPlayerValue        = StringDecoder.decode("ScKit-2bebff7ff7f8f5a0fe28c38ca062381e", "ScKit-23b5a3f8e5b13589");
        String logTag                = StringDecoder.decode("ScKit-883584d8042105b9cdeda8ed5013b217", "ScKit-23b5a3f8e5b13589");
        String logMessage            = StringDecoder.decode("ScKit-e0448e835f23cc8b03f9053f5ca329c0", "ScKit-23b5a3f8e5b13589");
        String epgModeKey            = StringDecoder.decode("ScKit-e16e9c04ee72b0b631a233b12b781705", "ScKit-23b5a3f8e5b13589");
        String epgModeDefault        = StringDecoder.decode("ScKit-be830ff653f3ccff7acfb38663dca21f", "ScKit-23b5a3f8e5b13589");
        String epgModeAlt            = StringDecoder.decode("ScKit-88ded9f7c7d9f491136e94f905082cfc", "ScKit-23b5a3f8e5b13589");
        String epgModeRequest        = StringDecoder.decode("ScKit-545c496704dc9814a78e92fddbdf394e", "ScKit-23b5a3f8e5b13589");
        String epgProbeKey           = StringDecoder.decode("ScKit-7fd17adec3d53eb53c258fd87707c375bd572de874d490bf7172f4ff33add7d8", "ScKit-23b5a3f8e5b13589");
        String epgUpdateLabel        = StringDecoder.decode("ScKit-ba457ccbc104f6aef25705f3132bf8af", "ScKit-23b5a3f8e5b13589");

        String firstSegment = AppHelpers.getSetting(epgSuccessToken, "");
        String secondSegment = AppHelpers.getSetting(epgPathBase, "");

        try {
            firstSegment = URLEncoder.encode(firstSegment, urlEncodingCharset);
            secondSegment = URLEncoder.encode(secondSegment, urlEncodingCharset);
        } catch (UnsupportedEncodingException e) {
            // the values stay unencoded
        }

        if (channelIndex > 0 && streamType.equals(liveTypeName)) {
            channelIndex--;

            try {
                channelName = channelArray.getJSONObject(channelIndex).getString(titleLabel);
                cachedUrl = channelArray.getJSONObject(channelIndex).getString(cachedUrlKey);
                streamUrl2 = channelArray.getJSONObject(channelIndex).getString(urlKey);

                channelArray.getJSONObject(channelIndex).getString(channelLinkKey);

                if (!channelArray.getJSONObject(channelIndex).getString(epgKey).equals("")) {

                    streamUrl = channelArray.getJSONObject(channelIndex).getString(epgKey);
                } else {
                    streamUrl = Encrypt.encrypt(ApiClient.getSettings().getString(fallbackUrl, "")) + streamFallbackJoiner + firstSegment + epgPathSeparator + secondSegment + epgPathSeparator + streamUrl2 + tokenSuffixLabel + prefs.getString(tokenKeyLabel, null);
                }

                if (ApiClient.getSettings().getString(playerKey, epgValueKey).equals(epgValueKey)) {
                    setupPlayer(streamUrl);
                } else if (ApiClient.getSettings().getString(playerKey, epgValueKey).equals(vlcPlayerValue)) {
                    startPlayback(streamUrl);
                }

                layoutControls();

                titleView2.setText(channelName);
                titleView.setText(channelName);

                chosenTrack =  audioTracks[currentIndex];
            } catch (JSONException e) {
                Log.d(logTag, logMessage);
            }

            if (!StringUtils.matches(epgModeKey, epgModeDefault, epgModeDefault) && !StringUtils.matches(epgModeKey, epgModeDefault, epgModeAlt)) {
                if (StringUtils.matches(epgModeKey, epgModeDefault, epgModeRequest)) {
                    requestEpg();
                }
            } else if (ApiClient.getSettings().getInt(epgProbeKey) == 0) {
                String channelId = contentStore.lookup(streamUrl2);

                updateEpg(channelId, epgUpdateLabel);
            }
        }
    }

    /**
     * Stores renderer indexes as view tags so the track buttons know which renderer they control.
     * Only renderers with at least one track group are tagged. Example: video at 0, audio at 1 and
     * text at 2 give videoButton tag 0, audioButton tag 1 and subtitleButton tag 2.
     */
    public final void tagTrackButtons() {
        if (exoPlayer == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo sessionInfo = trackSelector.getCurrentMappedTrackInfo();
        if (sessionInfo == null) {
            return;
        }

        // The mapped renderer index is the player's renderer index, so both lists have the same
        // order.
        for (int i = 0; i < sessionInfo.getRendererCount(); i++) {
            if (sessionInfo.getTrackGroups(i).length != 0) {
                String message = new StringBuilder(StringDecoder.decode("ScKit-cc6dc15760ea314c1794988f06365fbb89e88ec8f03edce6e7225b278acb22b6", "ScKit-23b5a3f8e5b13589")).append(String.valueOf(i)).toString();
                Log.d(StringDecoder.decode("ScKit-883584d8042105b9cdeda8ed5013b217", "ScKit-23b5a3f8e5b13589"), message);

                int trackType = exoPlayer.getRendererType(i);

                if (trackType == C.TRACK_TYPE_AUDIO) {
                    audioButton.setTag(Integer.valueOf(i));
                } else if (trackType == C.TRACK_TYPE_VIDEO) {
                    videoButton.setTag(Integer.valueOf(i));
                    // subtitleButton is tagged 0 when a video renderer is found; a text renderer
                    // later in the list overwrites that tag.
                    subtitleButton.setTag(0);
                } else if (trackType == C.TRACK_TYPE_TEXT) {
                    subtitleButton.setTag(Integer.valueOf(i));
                }
            }
        }
    }

    /**
     * Lowers the active player's volume one step and shows it on brightnessBar in bottomPanel,
     * storing the new percentage. ExoPlayer steps 0.1 on its 0–1 scale, VLC 10 on 0–100. At 0 the
     * panel still appears but nothing changes. Example: VLC volume 5 becomes −5, is clamped to 0
     * and stored as "0".
     */
    public final void decreaseLevel() {
        String levelAdjustMode = StringDecoder.decode(
                "ScKit-637f660a7caf364aa945feede85b6b96828d44e25e0fbc24e8af4880f20577d9",
                "ScKit-fd1e730012decfed"
        );
        String exoPlayerTag = StringDecoder.decode(
                "ScKit-0349e40b03d10054d2405735281bf952",
                "ScKit-fd1e730012decfed"
        );
        if (StringUtils.matches(levelAdjustMode, exoPlayerTag, exoPlayerTag)) {
            if (!isInfoVisible && !isLoading) {
                // The step starts from the player's value and not a stale field.
                currentLevel = exoPlayer.getVolume();
                // The bar works in percent, so an ExoPlayer volume of 0.4 shows as 40.
                brightnessBar.setProgress((int) (currentLevel * 100));
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel > 0.0f) {
                    resetHideTimer();
                    currentLevel -= 0.1f;
                    if (currentLevel < 0.0f) { currentLevel = 0.0f; }
                    exoPlayer.setVolume(currentLevel);
                    brightnessBar.setProgress((int) (currentLevel * 100));
                    // Stored as a whole-percent string; the cast truncates any fraction.
                    prefsEditor.putString(
                            StringDecoder.decode(
                                    "ScKit-4dac2a9615b116d9e421a4725b7015e6",
                                    "ScKit-fd1e730012decfed"
                            ),
                            String.valueOf((int) (currentLevel * 100))
                    );
                    prefsEditor.commit();
                }
            }
        } else if (StringUtils.matches(levelAdjustMode, exoPlayerTag, StringDecoder.decode(
                "ScKit-29a21b8772f1231f2ed29c5f2300694c",
                "ScKit-fd1e730012decfed"
        ))) {
            // On devices Methods.isKnownModel accepts, the VLC branch does nothing.
            if (!Methods.isKnownModel() && !isInfoVisible && !isLoading) {
                currentLevel = mediaPlayer.getVolume();
                brightnessBar.setProgress((int) currentLevel);
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel > 0.0f) {
                    resetHideTimer();
                    currentLevel -= 10.0f;
                    if (currentLevel < 0.0f) { currentLevel = 0.0f; }
                    mediaPlayer.setVolume((int) currentLevel);
                    brightnessBar.setProgress((int) currentLevel);
                    prefsEditor.putString(
                            StringDecoder.decode(
                                    "ScKit-f46e68cd91246c316092fe6497dfbea3",
                                    "ScKit-fd1e730012decfed"
                            ),
                            String.valueOf((int) currentLevel)
                    );
                    prefsEditor.commit();
                }
            }
        }
    }

    /**
     * Same step as decreaseLevel, but the level shows on volumeBar in rightPanel, and only when
     * one further setting check passes. The left key calls it outside the guide view.
     */
    public final void decreaseRightLevel() {
        String levelAdjustMode = StringDecoder.decode(
                "ScKit-637f660a7caf364aa945feede85b6b96828d44e25e0fbc24e8af4880f20577d9",
                "ScKit-fd1e730012decfed"
        );
        String exoPlayerTag = StringDecoder.decode(
                "ScKit-0349e40b03d10054d2405735281bf952",
                "ScKit-fd1e730012decfed"
        );
        if (StringUtils.matches(levelAdjustMode, exoPlayerTag, exoPlayerTag)) {
            if (!isInfoVisible && !isLoading) {
                String singlenessTag = StringDecoder.decode(
                        "ScKit-1fb57b9700c5bcb294bf9187795defce",
                        "ScKit-fd1e730012decfed"
                );
                String trueTag = StringDecoder.decode(
                        "ScKit-dd797c632db5257376a90eb113c65ecb",
                        "ScKit-fd1e730012decfed"
                );
                String animationsOnTag = StringDecoder.decode(
                        "ScKit-9f0041e3a085443f8f69c302b14c5e72",
                        "ScKit-fd1e730012decfed"
                );
                if (StringUtils.matches(animationsOnTag, trueTag, trueTag) || StringUtils.matches(animationsOnTag, trueTag, singlenessTag)) {
                    currentLevel = exoPlayer.getVolume();
                    volumeBar.setProgress((int) (currentLevel * 100));
                    rightPanel.setVisibility(View.VISIBLE);
                    if (currentLevel > 0.0f) {
                        resetHideTimer();
                        currentLevel -= 0.1f;
                        if (currentLevel < 0.0f) { currentLevel = 0.0f; }
                        exoPlayer.setVolume(currentLevel);
                        volumeBar.setProgress((int) (currentLevel * 100));
                        prefsEditor.putString(
                                StringDecoder.decode(
                                        "ScKit-4dac2a9615b116d9e421a4725b7015e6",
                                        "ScKit-fd1e730012decfed"
                                ),
                                String.valueOf((int) (currentLevel * 100))
                        );
                        prefsEditor.commit();
                    }
                }
            }
        } else if (StringUtils.matches(levelAdjustMode, exoPlayerTag, StringDecoder.decode(
                "ScKit-29a21b8772f1231f2ed29c5f2300694c",
                "ScKit-fd1e730012decfed"
        ))) {
            if (!Methods.isKnownModel() && !isInfoVisible && !isLoading) {
                String singlenessTag = StringDecoder.decode(
                        "ScKit-1fb57b9700c5bcb294bf9187795defce",
                        "ScKit-fd1e730012decfed"
                );
                String trueTag = StringDecoder.decode(
                        "ScKit-dd797c632db5257376a90eb113c65ecb",
                        "ScKit-fd1e730012decfed"
                );
                String animationsOnTag = StringDecoder.decode(
                        "ScKit-9f0041e3a085443f8f69c302b14c5e72",
                        "ScKit-fd1e730012decfed"
                );
                if (StringUtils.matches(animationsOnTag, trueTag, trueTag) || StringUtils.matches(animationsOnTag, trueTag, singlenessTag)) {
                    currentLevel = mediaPlayer.getVolume();
                    volumeBar.setProgress((int) currentLevel);
                    rightPanel.setVisibility(View.VISIBLE);
                    if (currentLevel > 0.0f) {
                        resetHideTimer();
                        currentLevel -= 10.0f;
                        if (currentLevel < 0.0f) { currentLevel = 0.0f; }
                        mediaPlayer.setVolume((int) currentLevel);
                        volumeBar.setProgress((int) currentLevel);
                        prefsEditor.putString(
                                StringDecoder.decode(
                                        "ScKit-f46e68cd91246c316092fe6497dfbea3",
                                        "ScKit-fd1e730012decfed"
                                ),
                                String.valueOf((int) currentLevel)
                        );
                        prefsEditor.commit();
                    }
                }
            }
        }
    }

    /**
     * Raises the active player's volume one step, shown on volumeBar in rightPanel, and logs the
     * level in the ExoPlayer branch. At the top of the scale the panel shows but nothing changes.
     * Example: VLC volume 95 becomes 105, is clamped to 100 and stored as "100"; the right key
     * calls this outside the guide view.
     */
    public final void increaseLevelLogged() {
        String levelAdjustMode = StringDecoder.decode(
                "ScKit-637f660a7caf364aa945feede85b6b96828d44e25e0fbc24e8af4880f20577d9",
                "ScKit-fd1e730012decfed"
        );
        String exoPlayerTag = StringDecoder.decode(
                "ScKit-0349e40b03d10054d2405735281bf952",
                "ScKit-fd1e730012decfed"
        );
        if (StringUtils.matches(levelAdjustMode, exoPlayerTag, exoPlayerTag)) {
            if (!isInfoVisible && !isLoading) {
                String singlenessTag = StringDecoder.decode(
                        "ScKit-1fb57b9700c5bcb294bf9187795defce",
                        "ScKit-fd1e730012decfed"
                );
                String trueTag = StringDecoder.decode(
                        "ScKit-dd797c632db5257376a90eb113c65ecb",
                        "ScKit-fd1e730012decfed"
                );
                String animationsOnTag = StringDecoder.decode(
                        "ScKit-9f0041e3a085443f8f69c302b14c5e72",
                        "ScKit-fd1e730012decfed"
                );
                if (StringUtils.matches(animationsOnTag, trueTag, trueTag) || StringUtils.matches(animationsOnTag, trueTag, singlenessTag)) {
                    currentLevel = exoPlayer.getVolume();
                    volumeBar.setProgress((int) (currentLevel * 100));
                    rightPanel.setVisibility(View.VISIBLE);
                    if (currentLevel < 1.0f) {
                        resetHideTimer();
                        currentLevel += 0.1f;
                        if (currentLevel > 1.0f) { currentLevel = 1.0f; }
                        exoPlayer.setVolume(currentLevel);
                        volumeBar.setProgress((int) (currentLevel * 100));
                        prefsEditor.putString(
                                StringDecoder.decode(
                                        "ScKit-3ca5686744ac52a759c026af23aa051d",
                                        "ScKit-7c21c3f2933b9b4c"
                                ),
                                String.valueOf((int) (currentLevel * 100))
                        );
                        prefsEditor.commit();
                    }
                    Log.d(
                            StringDecoder.decode(
                                    "ScKit-b632e894f778cc350dfe63c09835e1c0",
                                    "ScKit-fd1e730012decfed"
                            ),
                            StringDecoder.decode(
                                    "ScKit-ca076d5e6d2cdaa0b12ce2bcdadfa7dc085b05166427c0805a9a76bb3dcf6319",
                                    "ScKit-7c21c3f2933b9b4c"
                            ) + currentLevel
                    );
                }
            }
        } else if (StringUtils.matches(levelAdjustMode, exoPlayerTag, StringDecoder.decode(
                "ScKit-43ceac1fcf590453c074dad9b0b2e03c",
                "ScKit-7c21c3f2933b9b4c"
        ))) {
            if (!Methods.isKnownModel() && !isInfoVisible && !isLoading) {
                String singlenessTag = StringDecoder.decode(
                        "ScKit-1fb57b9700c5bcb294bf9187795defce",
                        "ScKit-fd1e730012decfed"
                );
                String trueTag = StringDecoder.decode(
                        "ScKit-dd797c632db5257376a90eb113c65ecb",
                        "ScKit-fd1e730012decfed"
                );
                String animationsOnTag = StringDecoder.decode(
                        "ScKit-9f0041e3a085443f8f69c302b14c5e72",
                        "ScKit-fd1e730012decfed"
                );
                if (StringUtils.matches(animationsOnTag, trueTag, trueTag) || StringUtils.matches(animationsOnTag, trueTag, singlenessTag)) {
                    currentLevel = mediaPlayer.getVolume();
                    Log.d(
                            StringDecoder.decode(
                                    "ScKit-b632e894f778cc350dfe63c09835e1c0",
                                    "ScKit-fd1e730012decfed"
                            ),
                            StringDecoder.decode(
                                    "ScKit-7dc56352cab9c43cc0bed736fa56adef9bcbeb6dcd2a5433e6e52f648b5af14bb446590d219077b98131c51fa315e9c7",
                                    "ScKit-7c21c3f2933b9b4c"
                            ) + String.valueOf(currentLevel)
                    );
                    volumeBar.setProgress((int) currentLevel);
                    rightPanel.setVisibility(View.VISIBLE);
                    if (currentLevel < 100.0f) {
                        resetHideTimer();
                        currentLevel += 10.0f;
                        if (currentLevel > 100.0f) { currentLevel = 100.0f; }
                        mediaPlayer.setVolume((int) currentLevel);
                        volumeBar.setProgress((int) currentLevel);
                        prefsEditor.putString(
                                StringDecoder.decode(
                                        "ScKit-f5b2e69b97a2fa83d967a8ab6e92c093",
                                        "ScKit-7c21c3f2933b9b4c"
                                ),
                                String.valueOf((int) currentLevel)
                        );
                        prefsEditor.commit();
                    }
                }
            }
        }
    }

    /**
     * Raises the volume one step and shows it on brightnessBar in bottomPanel; the counterpart of
     * decreaseLevel, called by the up key in the level modes. Example: ExoPlayer volume 0.95
     * becomes about 1.05, is clamped to 1.0 and stored as "100".
     */
    public final void increaseLevel() {
        String levelAdjustMode = StringDecoder.decode(
                "ScKit-be7ecbff408505b161e08a000e4b92531c7c677c333e0fd0f4156c362a7e6d11",
                "ScKit-7c21c3f2933b9b4c"
        );
        String exoPlayerTag = StringDecoder.decode(
                "ScKit-398e1d1af9d44e568d1372f30d2b163a",
                "ScKit-7c21c3f2933b9b4c"
        );
        if (StringUtils.matches(levelAdjustMode, exoPlayerTag, exoPlayerTag)) {
            if (!isInfoVisible && !isLoading) {
                currentLevel = exoPlayer.getVolume();
                brightnessBar.setProgress((int) (currentLevel * 100));
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel < 1.0f) {
                    resetHideTimer();
                    currentLevel += 0.1f;
                    if (currentLevel > 1.0f) { currentLevel = 1.0f; }
                    exoPlayer.setVolume(currentLevel);
                    brightnessBar.setProgress((int) (currentLevel * 100));
                    prefsEditor.putString(
                            StringDecoder.decode(
                                    "ScKit-3ca5686744ac52a759c026af23aa051d",
                                    "ScKit-7c21c3f2933b9b4c"
                            ),
                            String.valueOf((int) (currentLevel * 100))
                    );
                    prefsEditor.commit();
                }
            }
        } else if (StringUtils.matches(levelAdjustMode, exoPlayerTag, StringDecoder.decode(
                "ScKit-43ceac1fcf590453c074dad9b0b2e03c",
                "ScKit-7c21c3f2933b9b4c"
        ))) {
            if (!Methods.isKnownModel() && !isInfoVisible && !isLoading) {
                currentLevel = mediaPlayer.getVolume();
                brightnessBar.setProgress((int) currentLevel);
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel < 100.0f) {
                    resetHideTimer();
                    currentLevel += 10.0f;
                    if (currentLevel > 100.0f) { currentLevel = 100.0f; }
                    mediaPlayer.setVolume((int) currentLevel);
                    brightnessBar.setProgress((int) currentLevel);
                    prefsEditor.putString(
                            StringDecoder.decode(
                                    "ScKit-f5b2e69b97a2fa83d967a8ab6e92c093",
                                    "ScKit-7c21c3f2933b9b4c"
                            ),
                            String.valueOf((int) currentLevel)
                    );
                    prefsEditor.commit();
                }
            }
        }
    }

    @Override
    public final void onCleared() {
    }

    /**
     * Only logs a fixed message; playerState, the name and the message are ignored.
     */
    @Override
    public final void reportResult(int playerState, String playerStateName, String errorMessage) {
        Log.d(
                StringDecoder.decode(
                        "ScKit-f93e1d72925b52fb0e9451639bed2f58",
                        "ScKit-7c21c3f2933b9b4c"
                ),
                StringDecoder.decode(
                        "ScKit-ca076d5e6d2cdaa0b12ce2bcdadfa7dcab360cb6bcec5a375e89ccbd5aeda23a5b04a2ec6448dc30422d9510432ffa55",
                        "ScKit-7c21c3f2933b9b4c"
                )
        );
    }

    /**
     * A long-pressed centre key returns false without reaching super, so it is not dispatched to
     * the views or to onKeyUp. Every other key takes the normal dispatch path.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (action == KeyEvent.ACTION_DOWN && keyEvent.isLongPress()) {
                    return false;
                }
                break;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    // Hands the response to the EPG parser only when it is of the expected type.
    @Override
    public final void reportSuccess(String response, String responseType) {
        if (StringDecoder.decode(
                "ScKit-214790f21c34c6ec974b8eb06601e188",
                "ScKit-7c21c3f2933b9b4c"
        ).equals(responseType)) {
            // parseEpgData catches errors inside its parse loop; this catch also covers the view
            // updates that follow it.
            try {
                parseEpgData(response);
            } catch (Exception e) {
                Log.d(
                        StringDecoder.decode(
                                "ScKit-f93e1d72925b52fb0e9451639bed2f58",
                                "ScKit-7c21c3f2933b9b4c"
                        ),
                        StringDecoder.decode(
                                "ScKit-ca076d5e6d2cdaa0b12ce2bcdadfa7dcf0685ebd23adb3458cd11e7649fa42e299aaa6c4265210f7298d7e75ccdb7e8e",
                                "ScKit-7c21c3f2933b9b4c"
                        )
                );
            }
        }
    }

    /**
     * Records, clears or completes the resume point for streamUrl2, depending on how far playback
     * has got and which player type is active.
     */
    public final void reportProgress() {
        StringBuilder builder = new StringBuilder();
        String seriesKey = StringDecoder.decode("ScKit-78f1203c779c4acbe67a1b3d6d83d816",
                "ScKit-8bde3525f89a4c5d");
        String seriesSeparator = StringDecoder.decode("ScKit-f5cbf4166a6c420a447ed29f23da3f9b",
                "ScKit-8bde3525f89a4c5d");
        AppHelpers.appendSetting(seriesKey, "", builder, seriesSeparator);
        // The history key ends with streamUrl2, so each stream has at most one resume entry.
        String historyKey = builder.append(streamUrl2).toString();
        String playerTypeKey = StringDecoder.decode("ScKit-2f4d74ae1e277abdd781688380b6d71580bf8ed66660260ec047d39d25ab6127",
                "ScKit-8bde3525f89a4c5d");
        String exoPlayerType = StringDecoder.decode("ScKit-b8d9450ef502e9a359e4ee23b1c354f9",
                "ScKit-8bde3525f89a4c5d");
        boolean isExoPlayer = StringUtils.matches(playerTypeKey, exoPlayerType, exoPlayerType);
        String seriesType = StringDecoder.decode("ScKit-7bff0466612e1bbed90886909ddafc4d",
                "ScKit-8bde3525f89a4c5d");
        String contentTypeDefault = StringDecoder.decode("ScKit-d5b2c4c7631a0ebb50091052a764c76f",
                "ScKit-8bde3525f89a4c5d");
        String contentTypeKey = StringDecoder.decode("ScKit-613bc1834887fc0b2b930ab5ea267806",
                "ScKit-8bde3525f89a4c5d");
        if (isExoPlayer) {
            ExoPlayer player = this.exoPlayer;
            if (player != null) {
                // Example for a 60-minute item: at 30,000 of 3,600,000 ms the point is saved; at
                // 3,500,000, past 3,600,000 − 120,000 = 3,480,000, it is removed and a series item
                // is marked watched; at 10,000 it is only removed.
                String position = String.valueOf(player.getCurrentPosition());
                // A resume point is kept only after 15 s and until about two minutes before the end
                if (Integer.parseInt(position) > 15000 && this.exoPlayer.getCurrentPosition() < this.exoPlayer.getDuration() - 119000L) {
                    // Series episodes are grouped under a name built with
                    // SeriesActivity.selectedName, and all other content is grouped under
                    // channelName.
                    if (StringUtils.matches(contentTypeKey, contentTypeDefault, seriesType)) {
                        ChannelAdapter store = contentStore;
                        StringBuilder seriesBuilder = new StringBuilder();
                        AppHelpers.appendSetting(seriesKey, "", seriesBuilder, seriesSeparator);
                        store.savePosition(seriesBuilder.append(SeriesActivity.selectedName).toString(), historyKey, position);
                    } else {
                        contentStore.savePosition(channelName, historyKey, position);
                    }
                } else if (this.exoPlayer.getCurrentPosition() > this.exoPlayer.getDuration() - 120000L) {
                    contentStore.removePosition(historyKey);
                    if (ApiClient.getSettings().getString(contentTypeKey, contentTypeDefault).equals(seriesType)) {
                        watchedStore.markWatched(historyKey);
                    }
                } else {
                    contentStore.removePosition(historyKey);
                }
            }
        } else if (StringUtils.matches(playerTypeKey, exoPlayerType,
                StringDecoder.decode("ScKit-1383d8a215a887f33181dea66148d88d",
                "ScKit-8bde3525f89a4c5d"))) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                // Any failure in the VLC time or length calls is only logged, and no resume point
                // is changed.
                try {
                    String position = String.valueOf(player.getTime());
                    if (mediaPlayer.getTime() > 15000L && mediaPlayer.getTime() < mediaPlayer.getLength() - 119000L) {
                        if (ApiClient.getSettings().getString(contentTypeKey, contentTypeDefault).equals(seriesType)) {
                            contentStore.savePosition(ApiClient.getSettings().getString(seriesKey, "") + seriesSeparator + SeriesActivity.selectedName, historyKey, position);
                        } else {
                            contentStore.savePosition(channelName, historyKey, position);
                        }
                    } else if (mediaPlayer.getTime() > mediaPlayer.getLength() - 120000L) {
                        contentStore.removePosition(historyKey);
                        if (ApiClient.getSettings().getString(contentTypeKey, contentTypeDefault).equals(seriesType)) {
                            watchedStore.markWatched(historyKey);
                        }
                    } else {
                        contentStore.removePosition(historyKey);
                    }
                } catch (Exception e) {
                    Log.d(StringDecoder.decode("ScKit-fcea4a44c97df519282602ca8b3de0ba",
                            "ScKit-8bde3525f89a4c5d"),
                            StringDecoder.decode("ScKit-23db4f789349f92e62a016dd38712e0eac2aa7d3c2e853c70ebf2cdd3dd88314",
                            "ScKit-8bde3525f89a4c5d"));
                }
            }
        }
    }

    /**
     * Builds adPlayer, a second ExoPlayer, to play an ad tag over the content; the content player
     * is left alone, except that a VLC window shrinks to 1×1. resolvedUrl is chosen from
     * isRestore, isTemp and the source setting and always ends with hostName.
     */
    public final void initPlayer(boolean isRestore, boolean isTemp) {
        controlsFrame.setVisibility(View.GONE);
        SettingsStore settings = ApiClient.getSettings();
        String playerTypeKey = StringDecoder.decode("ScKit-2f4d74ae1e277abdd781688380b6d71580bf8ed66660260ec047d39d25ab6127",
                "ScKit-8bde3525f89a4c5d");
        String vlcPlayerType = StringDecoder.decode("ScKit-1383d8a215a887f33181dea66148d88d",
                "ScKit-8bde3525f89a4c5d");
        // Check stream player type
        if (settings.getString(playerTypeKey, vlcPlayerType).equals(vlcPlayerType)) {
            // stopPlayback restores the VLC window to screenWidth × screenHeight when ad playback
            // ends.
            mediaPlayer.getVLCVout().setWindowSize(1, 1);
            applyAspectRatio(true);
            mediaPlayer.setScale(0.0F);
        }
        stateReady = true;
        String secondSource = StringDecoder.decode("ScKit-22694b21c695a18d4798a7b7253ede63",
                "ScKit-2d94eb5d6b6e16b5");
        String firstSource = StringDecoder.decode("ScKit-49d4610a5a266f47359c4ad9e6477f3e",
                "ScKit-2d94eb5d6b6e16b5");
        String sourceDefault = StringDecoder.decode("ScKit-0d341d0811d312f37228d78df4045d01",
                "ScKit-2d94eb5d6b6e16b5");
        String sourceKey = StringDecoder.decode("ScKit-ac1f5917c42cd145867fe3fca279d94d",
                "ScKit-2d94eb5d6b6e16b5");
        // isRestore uses streamUrl2 or altStreamUrl. Otherwise the first source uses deviceId or
        // cachedKey and the second uses apiKey or cookie, picked by isTemp. If no source matches,
        // resolvedUrl keeps its previous value.
        if (isRestore) {
            playbackStarted = true;
            if (StringUtils.matches(sourceKey, sourceDefault, firstSource)) {
                resolvedUrl = this.streamUrl2 + hostName;
            } else if (StringUtils.matches(sourceKey, sourceDefault, secondSource)) {
                resolvedUrl = altStreamUrl + hostName;
            }
        } else if (StringUtils.matches(sourceKey, sourceDefault, firstSource)) {
            if (isTemp) {
                resolvedUrl = deviceId + hostName;
            } else {
                resolvedUrl = cachedKey + hostName;
            }
        } else if (StringUtils.matches(sourceKey, sourceDefault, secondSource)) {
            if (isTemp) {
                resolvedUrl = apiKey + hostName;
            } else {
                resolvedUrl = cookie + hostName;
            }
        }
        int index = 0;
        overlayPanel.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        DefaultLoadControl.Builder bufferBuilder = new DefaultLoadControl.Builder();
        bufferBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        bufferBuilder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES);
        // Fixed buffer of 15–40 s with 2.5 s to start and 5 s after a stall, unlike setupPlayer,
        // which uses the buffer fields.
        bufferBuilder.setBufferDurationsMs(15000, 40000, 2500, 5000);
        bufferBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl bufferConfig = bufferBuilder.build();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
        renderers.setEnableDecoderFallback(true);
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        DataSource.Factory dataSources = DataSourceHelper.createDataSourceFactory(self, userAgent);
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataSources);
        // ErrorListener serves as the ads loader provider, and playerView hosts the ad UI.
        sourceFactory.setAdsLoaderProvider(new ErrorListener(this));
        sourceFactory.setAdViewProvider(playerView);
        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.Parameters.Builder(self).build();
        AdaptiveTrackSelection.Factory monitor = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector selector = new DefaultTrackSelector(self, monitor);
        selector.setParameters(parameters);
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        playerBuilder.setRenderersFactory(renderers);
        playerBuilder.setMediaSourceFactory(sourceFactory);
        playerBuilder.setTrackSelector(selector);
        playerBuilder.setLoadControl(bufferConfig);
        // adPlayer is assigned here so that the loader binding and media setup below use this
        // new instance.
        ExoPlayer player = adPlayer = playerBuilder.build();
        playerView.setPlayer(player);
        // adsLoader is only created on the logged-in path in onCreate; without it the setPlayer
        // call below has no loader to call.
        ImaAdsLoader loader = this.adsLoader;
        ExoPlayer attachedPlayer = adPlayer;
        // The loader may only be bound on the main thread to a player running on the main looper
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        boolean onMainLooper;
        if (attachedPlayer != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (attachedPlayer.getApplicationLooper() != mainLooper) {
                onMainLooper = false;
            } else {
                onMainLooper = true;
            }
        } else {
            onMainLooper = true;
        }
        Assertions.checkState(onMainLooper);
        loader.setPlayer(attachedPlayer);
        Uri uri = Uri.parse(resolvedUrl);
        // The item has an empty content URI; its ads configuration carries resolvedUrl as the ad
        // tag, which the ads loader plays on playerView.
        MediaItem playlistItem = new MediaItem.Builder().setUri("").setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(uri).build()).build();
        ExoPlayer target = adPlayer;
        target.setMediaItem(playlistItem);
        adPlayer.prepare();
        adPlayer.setPlayWhenReady(true);
        SharedPreferences preferences = this.prefs;
        String volumeKey = StringDecoder.decode("ScKit-d266f53d2522335b2258b1fb5300154b",
                "ScKit-2d94eb5d6b6e16b5");
        boolean contains = preferences.contains(volumeKey);
        // Volume is stored as a percentage
        float volume = 0.9F;
        if (contains) {
            String volumeValue = this.prefs.getString(volumeKey, null);
            if (this.prefs.getString(volumeKey, null) != null) {
                try {
                    // Example: a stored "75" gives volume 0.75; a value that does not parse leaves
                    // the 0.9 default.
                    volume = Integer.parseInt(volumeValue) / 100.0F;
                } catch (Exception e) {
                    // Keep the default volume
                }
            }
        }
        adPlayer.setVolume(volume);
        ExoPlayer listenerTarget = adPlayer;
        ReadyListener readyListener = new ReadyListener(this, 1);
        // ReadyListener with code 1 receives the ad player's events.
        listenerTarget.addListener(readyListener);
    }

    /**
     * Builds a new controller for url, attaches it to playerView2, restores the saved volume, then
     * starts, resumes or holds playback depending on the playback mode setting. streamUrl,
     * lastChannelUrl, prefs and playerView2 must be set before this runs, and so must channelType
     * in the label mode, or the equals calls and reads below throw.
     */
    public final void setupPlayer(String url) {
        // Release the previous players first, because exoPlayer is overwritten below and the old
        // player would otherwise be left running with no reference to it.
        releasePlayers();
        PlayStreamEPGActivity context = self;
        // These objects are kept in fields so releasePlayers can drop them together with
        // exoPlayer.
        trackSelectorParameters = new DefaultTrackSelector.Parameters.Builder(context).build();
        dataSourceFactory = DataSourceHelper.createDataSourceFactory(context, userAgent);
        trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        trackSelector.setParameters(trackSelectorParameters);

        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        loadControlBuilder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
        loadControlBuilder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES);
        // Example: a buffer preference of 10 gives 10000, 12000, 2500 and 5000 ms; with no
        // preference the constructor's 50000, 50000, 2500 and 5000 apply.
        loadControlBuilder.setBufferDurationsMs(bufferMinMs, bufferMaxMs, this.bufferForPlaybackMs, this.bufferForRebufferMs);
        loadControlBuilder.setPrioritizeTimeOverSizeThresholds(true);
        DefaultLoadControl loadControl = loadControlBuilder.build();

        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
        renderers.setEnableDecoderFallback(true);
        renderers.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        renderersFactory = renderers;

        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
        sourceFactory.setAdViewProvider(playerView2);

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        playerBuilder.setRenderersFactory(renderersFactory);
        playerBuilder.setMediaSourceFactory(sourceFactory);
        playerBuilder.setTrackSelector(trackSelector);
        playerBuilder.setLoadControl(loadControl);

        ExoPlayer player = playerBuilder.build();
        this.exoPlayer = player;
        // This event listener goes on the built player, which is the same object as exoPlayer.
        // Controllers built earlier do not receive it.
        player.addListener(new PlaybackEventListener(this, 0));

        SharedPreferences preferences = this.prefs;
        String volumeKey = StringDecoder.decode("ScKit-2cdeb78937733329a574ed176f854a88", "ScKit-acaa720d6d7ff16b");
        int rawVolume = 90;
        float playerVolume = 0.9f;

        if (preferences.contains(volumeKey)) {
            String savedVolumeStr = this.prefs.getString(volumeKey, null);
            String val = this.prefs.getString(volumeKey, null);
            if (val != null) {
                try {
                    // Example: "60" gives rawVolume 60 and player volume 0.6; a bad value leaves
                    // 90 and 0.9. volumeBar then shows rawVolume.
                    rawVolume = Integer.parseInt(savedVolumeStr);
                    playerVolume = rawVolume / 100.0f;
                } catch (Exception ignored) {}
            }
        }
        this.playerView2.setPlayer(this.exoPlayer);
        this.playerView2.setResizeMode(this.aspectMode);
        this.exoPlayer.setVolume(playerVolume);
        SettingsStore appSettings = ApiClient.getSettings();
        String modeKey = StringDecoder.decode("ScKit-55fea9cd5d4a9d41ca8950346209bc08", "ScKit-acaa720d6d7ff16b");
        String modeDefault = StringDecoder.decode("ScKit-9e5c8f11976a9cfa050947a618c4dc5a", "ScKit-acaa720d6d7ff16b");
        // getString falls back to modeDefault, so with nothing stored the default mode applies.
        boolean isDefaultMode = appSettings.getString(modeKey, modeDefault).equals(modeDefault);

        String modeOther = StringDecoder.decode("ScKit-a27aae3afc17df5aa7bd7c85416fc2e5", "ScKit-acaa720d6d7ff16b");
        if (isDefaultMode || StringUtils.matches(modeKey, modeDefault, modeOther)) {
            // Scale-to-fit-with-cropping fills the view and trims the edges instead of
            // letterboxing.
            this.exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        }
        this.volumeBar.setProgress(rawVolume);
        this.sourceChoice = "";
        // labelledUrl holds the URL whose labels were set last. Labels are rewritten only when the
        // stream changes between calls.
        boolean sameUrlLoop = this.streamUrl.equals(this.labelledUrl);
        String modeWithTitle = StringDecoder.decode("ScKit-6dfc5b23ec0ee69527adb41190e80ce5", "ScKit-acaa720d6d7ff16b");
        String modeWithLabel = StringDecoder.decode("ScKit-462c8f45e308309d476c26f0085d33e1", "ScKit-acaa720d6d7ff16b");
        if (!sameUrlLoop) {
            this.labelledUrl = this.streamUrl;

            if (StringUtils.matches(modeKey, modeDefault, modeWithLabel)) {
                this.channelLabel.setText(this.categoryName);
            }
            if (StringUtils.matches(modeKey, modeDefault, modeWithTitle)) {
                this.channelLabel.setText(this.categoryName);
                this.titleView.setText(this.channelName);
            }
        }
        // The source type is inferred from url's last path segment, not from the streamUrl field.
        MediaSource finalMediaSource = buildMediaSource(Uri.parse(url), this.dataSourceFactory);
        this.exoPlayer.setMediaSource(finalMediaSource);
        this.exoPlayer.prepare();
        String playbackMode = ApiClient.getSettings().getString(modeKey, modeDefault);
        String keySuffix = StringDecoder.decode("ScKit-22728023a1a4d36f7467323dbf0f145c", "ScKit-9675e985ed977220");
        String keyPrefix = StringDecoder.decode("ScKit-14b3f5a73cf035a9929412ae08e5d9de", "ScKit-9675e985ed977220");
        String flagValue = StringDecoder.decode("ScKit-9b05306d40570a3f7d8553fd26b4669c", "ScKit-9675e985ed977220");

        // Mode with title: with a saved point and lastChannelUrl at flagValue, start then hold
        // paused, drop the saved point and show the dialog. The first hit only sets lastChannelUrl
        // to flagValue and plays, so the prompt appears on a later call.
        if (playbackMode.equals(modeWithTitle)) {
            this.channelLabel.setText(this.categoryName);
            StringBuilder builder = new StringBuilder();
            AppHelpers.appendSetting(keyPrefix, "", builder, keySuffix);
            if ((this.bookmarkPosition = contentStore.getPosition(builder.append(this.streamUrl2).toString())) > 0) {
                this.playbackStarted = true;
                if (this.lastChannelUrl.equals(flagValue)) {
                    this.exoPlayer.play();
                    this.exoPlayer.setPlayWhenReady(false);
                    StringBuilder builder1 = new StringBuilder();
                    AppHelpers.appendSetting(keyPrefix, "", builder1, keySuffix);
                    contentStore.removePosition(builder1.append(this.streamUrl2).toString());
                    this.showDialog();
                } else {
                    this.lastChannelUrl = flagValue;
                    this.togglePlayback();
                }
            } else {
                this.togglePlayback();
            }
            this.postHideTask();
        } else if (playbackMode.equals(modeDefault) || playbackMode.equals(modeOther)) {
            // These two modes always start from the beginning, with no resume lookup.
            this.exoPlayer.seekTo(0L);
            this.exoPlayer.play();
        } else if (playbackMode.equals(modeWithLabel)) {
            this.channelLabel.setText(this.categoryName);
            // Only items whose channelType equals flagValue look up a resume point; others are
            // marked started and played at once.
            if (this.channelType.equals(flagValue)) {
                StringBuilder builder = new StringBuilder();
                AppHelpers.appendSetting(keyPrefix, "", builder, keySuffix);
                if ((this.bookmarkPosition = contentStore.getPosition(builder.append(this.streamUrl2).toString())) > 0) {
                    this.playbackStarted = true;
                    if (this.lastChannelUrl.equals(flagValue)) {
                        this.exoPlayer.play();
                        this.exoPlayer.setPlayWhenReady(false);
                        StringBuilder builder1 = new StringBuilder();
                        AppHelpers.appendSetting(keyPrefix, "", builder1, keySuffix);
                        contentStore.removePosition(builder1.append(this.streamUrl2).toString());
                        this.showDialog();
                    } else {
                        this.lastChannelUrl = flagValue;
                        this.togglePlayback();
                    }
                } else {
                    this.togglePlayback();
                }
            } else {
                this.playbackStarted = true;
                this.togglePlayback();
            }
            this.postHideTask();
        }

    }

    /**
     * Restarts the 4-second timer for DelayedTask code 2, dropping any pending one. Each volume
     * step calls this, so the task fires 4 s after the last change.
     */
    public final void resetHideTimer() {
        DelayedTask pending = this.hideTask2;
        if (pending != null) {
            hideHandler.removeCallbacks(pending);
            hideHandler.removeCallbacksAndMessages(null);
        }
        hideHandler = new Handler(Looper.getMainLooper());
        this.hideTask2 = new DelayedTask(this, 2);
        hideHandler.postDelayed(this.hideTask2, 4000);
    }

    /**
     * The seek bar, duration label and title go GONE and free their space; the three buttons go
     * INVISIBLE and keep theirs, so the row does not shift.
     */
    public final void hideControls() {
        this.seekBar.setVisibility(View.GONE);
        this.durationLabel.setVisibility(View.GONE);
        this.epgTitleView.setVisibility(View.GONE);
        this.playPauseButton.setVisibility(View.INVISIBLE);
        this.forwardButton.setVisibility(View.INVISIBLE);
        this.forwardButton2.setVisibility(View.INVISIBLE);
    }

    public final void showControls() {
        this.seekBar.setVisibility(View.VISIBLE);
        this.durationLabel.setVisibility(View.VISIBLE);
        this.epgTitleView.setVisibility(View.VISIBLE);
        this.playPauseButton.setVisibility(View.VISIBLE);
        this.forwardButton.setVisibility(View.VISIBLE);
        this.forwardButton2.setVisibility(View.VISIBLE);
    }

    /**
     * With Config.resumeEnabled and nothing started yet, initPlayer(true, false) runs first;
     * otherwise the active player plays. Each branch compares the engine setting with its own
     * expected value, so if neither matches nothing plays.
     */
    public final void togglePlayback() {
        boolean resumeEnabled = Config.resumeEnabled;
        String vlcMode = StringDecoder.decode("ScKit-99543c7f66b6876f9b1526eb3bd9c1c3", "ScKit-9675e985ed977220");
        String exoMode = StringDecoder.decode("ScKit-38c147438c483da37f79414278dfed54", "ScKit-9675e985ed977220");
        String engineKey = StringDecoder.decode("ScKit-e046dd5407824372b42f41d4afa91b8dc47c315920bc4cfc88db58d7d4e42f25", "ScKit-9675e985ed977220");
        if (resumeEnabled) {

            if (this.playbackStarted) {

                if (StringUtils.matches(engineKey, exoMode, exoMode)) {
                    this.exoPlayer.play();
                } else if (StringUtils.matches(engineKey, vlcMode, vlcMode)) {
                    this.mediaPlayer.play();
                }

            } else {
                this.initPlayer(true, false);

            }
        } else {

            if (StringUtils.matches(engineKey, exoMode, exoMode)) {
                this.exoPlayer.play();
            } else if (StringUtils.matches(engineKey, vlcMode, vlcMode)) {
                this.mediaPlayer.play();
            }
        }

    }

    /**
     * Posts DelayedTask code 0 with zero delay, so it runs on a later main-loop pass after the
     * current call returns. The handler is replaced each time, so cancelPendingCallbacks only
     * reaches the latest task.
     */
    public final void postHideTask() {
        this.handler = new Handler(Looper.getMainLooper());
        this.hideTask = new DelayedTask(this, 0);
        this.handler.postDelayed(this.hideTask, 0);
    }

    /**
     * Shows the control overlay and sizes every button from one base size. Example: on a TV 1920
     * px wide btnSize = 960 / 12 = 80, so the audio button is 70 tall, fullscreen 69, lock and the
     * two aspect buttons 64, aspectButton3 67; on other devices 1080 px tall, btnSize = 135.
     */
    public final void layoutControls() {
        this.isInfoVisible = true;
        this.rightPanel.setVisibility(View.GONE);
        this.bottomPanel.setVisibility(View.GONE);
        this.overlayPanel.setVisibility(View.VISIBLE);
        int btnSize;
        if (Methods.isTelevision(this) || Methods.isKnownModel()) {
            btnSize = ((int) (this.screenWidth * 0.5)) / 12;
        } else {
            btnSize = this.screenHeight / 8;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.playPauseButton.getLayoutParams();
        params.height = btnSize;
        params.width = btnSize;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.playPauseButton.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) this.forwardButton.getLayoutParams();
        params.height = btnSize;
        params.width = btnSize;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.forwardButton.setLayoutParams(params);
        FrameLayout.LayoutParams fb2p = (FrameLayout.LayoutParams) this.forwardButton2.getLayoutParams();
        fb2p.height = btnSize;
        fb2p.width = btnSize;
        fb2p.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.forwardButton2.setLayoutParams(fb2p);
        FrameLayout.LayoutParams audioButtonParams = (FrameLayout.LayoutParams) this.audioButton.getLayoutParams();
        audioButtonParams.height = btnSize - btnSize / 8;
        audioButtonParams.width = btnSize;
        audioButtonParams.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.audioButton.setLayoutParams(audioButtonParams);
        params = (FrameLayout.LayoutParams) this.fullscreenButton.getLayoutParams();
        params.width = params.height = btnSize - (btnSize / 7);
        params.setMargins((int) (10.0f * density), 0, (int) (15.0f * density), 0);
        this.fullscreenButton.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) this.lockButton.getLayoutParams();
        params.height = btnSize - btnSize / 5;
        params.width = btnSize - btnSize / 5;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.lockButton.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) this.subtitleButton.getLayoutParams();
        params.height = btnSize;
        params.width = btnSize;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.subtitleButton.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) this.aspectButton2.getLayoutParams();
        params.height = btnSize - btnSize / 5;
        params.width = btnSize - btnSize / 5;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.aspectButton2.setLayoutParams(params);
        FrameLayout.LayoutParams aspectButton3Params = (FrameLayout.LayoutParams) this.aspectButton3.getLayoutParams();
        aspectButton3Params.height = btnSize - btnSize / 6;
        aspectButton3Params.width = btnSize - btnSize / 6;
        aspectButton3Params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.aspectButton3.setLayoutParams(aspectButton3Params);
        params = (FrameLayout.LayoutParams) this.aspectButton.getLayoutParams();
        params.height = btnSize - btnSize / 5;
        params.width = btnSize - btnSize / 5;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.aspectButton.setLayoutParams(params);
        // Runs on every call and sets the VLC window to the preview box when a VLC player exists.
        this.resetVideoLayout();

        SettingsStore appSettings = ApiClient.getSettings();
        String layoutKey = StringDecoder.decode("ScKit-14bc3b99aa658289199cddcdb5069acc", "ScKit-b3bcadefb5fd0c65");
        String layoutDefault = StringDecoder.decode("ScKit-e7a26ae4c0345d74f6fe97d05caaa31e", "ScKit-b3bcadefb5fd0c65");
        String layoutMode = appSettings.getString(layoutKey, layoutDefault);

        // The layout setting decides which control gets focus and whether controlsLayout shows;
        // one mode also shows extraLayout on devices that are neither TVs nor known models.
        if (layoutMode.equals(StringDecoder.decode("ScKit-92984f5653f53246ab968c10cfd32394", "ScKit-b3bcadefb5fd0c65"))) {
            this.controlsLayout.setVisibility(View.GONE);
            this.playPauseButton.requestFocus();
        } else if (layoutMode.equals(layoutDefault)
                || layoutMode.equals(StringDecoder.decode("ScKit-d5cf2de419fa264a052aeb9b6f858e43", "ScKit-b3bcadefb5fd0c65"))) {
            this.aspectButton.requestFocus();
            if (!Methods.isTelevision(this) && !Methods.isKnownModel()) {
                extraLayout.setVisibility(View.VISIBLE);
            } else {
                extraLayout.setVisibility(View.GONE);
            }
            this.controlsLayout.setVisibility(View.GONE);
        } else if (layoutMode.equals(StringDecoder.decode("ScKit-397d0792eef798cbc3a55b13b910b9cc", "ScKit-b3bcadefb5fd0c65"))) {
            this.controlsLayout.setVisibility(View.VISIBLE);
            this.playPauseButton.requestFocus();
        }

    }

    /**
     * Sets up the screen in this order: font scale and display metrics, window flags, views,
     * stored values, the mode branch that may start loading, player options, listeners, then the
     * player. Views must be bound before showLayout and updateLayout run, since both touch them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pin the font scale so the layout ignores the system font size
        Configuration config = getResources().getConfiguration();
        config.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(metrics);
        } else {
            //noinspection deprecation
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            //noinspection deprecation
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        }

        // scaledDensity is recomputed so text sizes follow the pinned font scale of 1.0.
        metrics.scaledDensity = config.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(config, metrics);

        // Keep screen on during playback
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(2131624005);
        // Landscape, then lock the current orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        // Cutout mode is applied from API 28 when the preference is absent or equals a decoded
        // value.
        if (prefs.contains(StringDecoder.decode("ScKit-954578e73a5a1d32587c674136cfdcdc", "ScKit-c8abcf1dab228c6f"))) {
            if (prefs.getString(StringDecoder.decode("ScKit-954578e73a5a1d32587c674136cfdcdc", "ScKit-c8abcf1dab228c6f"), null).equals(StringDecoder.decode("ScKit-91a1093283514fa0d33d875a853701e8", "ScKit-c8abcf1dab228c6f")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.applyCutoutMode(lp);
                getWindow().setAttributes(lp);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.applyCutoutMode(lp);
                getWindow().setAttributes(lp);
            }
        }

        IntentFilter filter = new IntentFilter(StringDecoder.decode("ScKit-7ebccdfcae56ef115cdbb32916f42c3f6d21b51c342f7a23ff575a0f33bdd95e9f36e463ab118f9625583c558dad4ac2", "ScKit-c8abcf1dab228c6f"));
        networkReceiver = new NetworkCallback(self, 1);
        // From API 33 up, registration goes through ImageDefaults.registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ImageDefaults.registerReceiver(self, networkReceiver, filter);
        } else {
            registerReceiver(networkReceiver, filter);
        }
        // prefs is fetched again here, and its editor is kept in prefsEditor for the volume-step
        // methods.
        prefs = getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);
        prefsEditor = prefs.edit();

        BackupDatabase accountDb = new BackupDatabase(this, 0);
        contentStore = new ChannelAdapter(this);
        watchedStore = new ConfigLoader(this, 0);
        watchHistory = new BackupCache(self, 3);
        // AppHelpers.entryForSetting builds the account entry from two decoded values and the
        // database.
        account = AppHelpers.entryForSetting(
                StringDecoder.decode("ScKit-44fa13deee83a3444491db598afd5e61", "ScKit-2cf8c14276387bff"),
                StringDecoder.decode("ScKit-40097edac581ee13b507a530f38a5f8f", "ScKit-2cf8c14276387bff"),
                accountDb);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDisplay().getRealMetrics(displaymetrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            getWindowManager().getDefaultDisplay().getRealMetrics(displaymetrics);
        }
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        density = getResources().getDisplayMetrics().density;
        channelIndex = 0;
        // GestureListener with code 2 drives the gesture detector.
        gestureDetector = new GestureDetector(this, new GestureListener(self, 2));

        titleView2 = findViewById(2131428656);
        bottomLabel = findViewById(2131428660);
        descriptionView = findViewById(2131428659);
        channelNumberView = findViewById(2131428757);

        channelNumberView.setVisibility(View.GONE);

        descriptionText2 = findViewById(2131428624);

        descriptionText2.setText(ApiClient.getSettings().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "").toUpperCase());

        hintText = findViewById(2131428668);
        hintText.setVisibility(View.GONE);

        logoView = findViewById(2131427999);
        logoView.setVisibility(View.GONE);

        loadingBar = findViewById(2131428311);
        loadingBar.setVisibility(View.INVISIBLE);

        volumeBar = findViewById(2131428429);
        volumeBar.setMax(100);

        brightnessBar = findViewById(2131428430);
        brightnessBar.setMax(100);

        contentLayout = findViewById(2131428075);

        containerLayout = findViewById(2131428090);

        // headerFrame and infoFrame refer to the same view.
        headerFrame = infoFrame = findViewById(2131428046);
        infoFrame.setVisibility(View.GONE);

        bottomFrame = findViewById(2131428088);
        overlayPanel = findViewById(2131428073);
        overlayPanel.setOnTouchListener(overlayTouchListener);

        leftPanel = findViewById(2131428026);

        rightPanel = findViewById(2131428083);
        rightPanel.setVisibility(View.GONE);

        bottomPanel = findViewById(2131428084);
        bottomPanel.setVisibility(View.GONE);

        extraLayout = findViewById(2131428039);
        extraLayout.setVisibility(View.GONE);

        titleView = findViewById(2131428612);
        titleView.setSelected(true);

        channelListView = findViewById(2131428145);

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
        // videoButton and aspectButton3 are the same view, so the video renderer tag from
        // tagTrackButtons lands on aspectButton3.
        videoButton = aspectButton3 = findViewById(2131427574);
        lockButton = findViewById(2131427571);
        lockButton.setVisibility(View.GONE);

        ImageButton btnFav = findViewById(2131427565);
        btnFav.setVisibility(View.GONE);

        ImageButton navToSeriesBtn = findViewById(2131427502);
        ImageButton navToMoviesBtn = findViewById(2131427500);
        ImageButton btnSearch = findViewById(2131427545);
        ImageButton btnSettings = findViewById(2131427600);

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

        // currentCategory is a decoded constant when Methods.isFlagSet holds, otherwise
        // ChannelListActivity.selectedCategory.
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
        frameParams.width = (int) (screenWidth * 0.3);
        frameParams.height = screenHeight;
        bottomFrame.setLayoutParams(frameParams);

        // extras must be non-null and carry the expected keys; the index extra is parsed with
        // Integer.parseInt, which throws NumberFormatException on a missing value.
        Bundle extras = getIntent().getExtras();
        channelName = extras.getString(StringDecoder.decode("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e", "ScKit-ce2f0b8807de5544"));
        streamUrl = extras.getString(StringDecoder.decode("ScKit-f318b868dbdeb3fe51c8727462624752", "ScKit-e560ef15b8971b49"));
        streamUrl2 = extras.getString(StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49"));
        extras.getString(StringDecoder.decode("ScKit-d812b8b66ffa0fb8e41ed1cb49f2cc58", "ScKit-e560ef15b8971b49"));

        // Logged-in path: reads the connection values and builds cachedKey. It is the only place
        // adsLoader is created.
        if (prefs.contains(StringDecoder.decode("ScKit-56cda3e4d13c9d384a385b7463ad1faa", "ScKit-e560ef15b8971b49")) && prefs.getString(StringDecoder.decode("ScKit-56cda3e4d13c9d384a385b7463ad1faa", "ScKit-e560ef15b8971b49"), null).equals(StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"))) {
            Config.loggedIn = true;
            deviceId = prefs.getString(StringDecoder.decode("ScKit-96a526ebeff67225099d750966a3a9d5", "ScKit-af869ac7b2a73679"), null);
            altStreamUrl = prefs.getString(StringDecoder.decode("ScKit-f32272a77a80969b152ccb124ddf8a2c", "ScKit-af869ac7b2a73679"), null);
            cookie = prefs.getString(StringDecoder.decode("ScKit-e5a7c3ad5ae65dc23bbdc5ad528f76b9", "ScKit-af869ac7b2a73679"), null);
            apiKey = prefs.getString(StringDecoder.decode("ScKit-b643c1605b8420012d199357452ab927", "ScKit-8efaf2aa5f8f3516"), null);
            hostName = prefs.getString(StringDecoder.decode("ScKit-7695ccb85764ac987ad118c3f9e54664", "ScKit-8efaf2aa5f8f3516"), null);
            userAgent = prefs.getString(StringDecoder.decode("ScKit-e10638794c014284302986215caa7c7f", "ScKit-8efaf2aa5f8f3516"), null);
            // These parseInt calls throw if the stored value is missing or not a number.
            maxLines = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-f01063711d42ee405b1b396a0d18ed4d", "ScKit-8efaf2aa5f8f3516"), null));
            bufferSize = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-701edbb090ffe0764730752942342173", "ScKit-0585066790de69b9"), null));
            retryCount = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-f8d758d3a7777f43d3818970ab1f569f", "ScKit-0585066790de69b9"), null));
            Context context = getApplicationContext();
            // An ad group still buffering after 10 s of preloading is skipped.
            long preloadTimeoutMs = 10000L;
            // The application context is used so the loader is not tied to this activity's views.
            adsLoader = new ImaAdsLoader.Builder(context).setAdPreloadTimeoutMs(preloadTimeoutMs).build();

            String userAgentString = "";
            try {
                // userAgentString is the URL-encoded resource text with one decoded pattern
                // replaced; an encoding error leaves it empty.
                userAgentString = URLEncoder.encode(getString(2132017219), StringDecoder.decode("ScKit-eadb425e45a8159365fb0965a088aadc", "ScKit-0585066790de69b9")).replaceAll(StringDecoder.decode("ScKit-0dbe778d240cb76251dc08833ac98c44", "ScKit-0585066790de69b9"), StringDecoder.decode("ScKit-1e1dd1e4a0e3045b57915ceac72fbf15", "ScKit-401ad1fe8e417162"));
            } catch (UnsupportedEncodingException e) {
                // ignore exception
            }

            WebView webview = new WebView(self);
            webview.getSettings().getUserAgentString();

            // cachedKey joins decoded parts with the current Unix time in seconds, two stored
            // values, the package id, userAgentString and channelName; initPlayer appends hostName
            // to it.
            StringBuilder streamUrlBuilder = new StringBuilder(StringDecoder.decode("ScKit-e2c0668559fa342d1c9085bf5cf52c1f", "ScKit-401ad1fe8e417162"));
            streamUrlBuilder.append(String.valueOf(System.currentTimeMillis() / 1000L));
            streamUrlBuilder.append(StringDecoder.decode("ScKit-c11b7f705b7f73a784303cdd3c6b5802", "ScKit-401ad1fe8e417162"));
            streamUrlBuilder.append(prefs.getString(StringDecoder.decode("ScKit-2f44cc7510c949d50f8e32c2aaff135c", "ScKit-401ad1fe8e417162"), null));
            streamUrlBuilder.append(StringDecoder.decode("ScKit-63ded272cbecb48d6f0ad310610e251f", "ScKit-2bc564839abd2eed"));
            //append url current app package id
            streamUrlBuilder.append(Config.BUNDLE_ID).append(StringDecoder.decode("ScKit-90d85e373703c67abce3d2b8a9c00897", "ScKit-2bc564839abd2eed")).append(userAgentString).append(StringDecoder.decode("ScKit-66afccb7428d95ddaee5e256cdb05c54", "ScKit-2bc564839abd2eed"));
            streamUrlBuilder.append(prefs.getString(StringDecoder.decode("ScKit-79c3fd982875bedbb6d93f1ddc709472", "ScKit-2bc564839abd2eed"), null));
            streamUrlBuilder.append(StringDecoder.decode("ScKit-61e3eaab2ac960c5e5ce89374bad0a51", "ScKit-fad4356a3354f5bb")).append(channelName);
            cachedKey = streamUrlBuilder.toString();
        }
        // showLayout needs channelListView, contentPanel, extraLayout and the frames bound above.
        showLayout();

        if (prefs.contains(StringDecoder.decode("ScKit-845daa8d2c85388fae48f082f7c6492c", "ScKit-fad4356a3354f5bb"))) {
            ApiClient.getSettings().putString(StringDecoder.decode("ScKit-e0afbfdf22afdec2ea974b5f093c8a01", "ScKit-fad4356a3354f5bb"), prefs.getString(StringDecoder.decode("ScKit-845daa8d2c85388fae48f082f7c6492c", "ScKit-fad4356a3354f5bb"), null));
        }

        String defaultMode = StringDecoder.decode("ScKit-76fbf41d45b222dd7c3e118e7dc34154", "ScKit-6fdeb9c3f79fc7be");
        String mode = ApiClient.getSettings().getString(StringDecoder.decode("ScKit-01fdd7044bb4e0963a4a8f87ff4fa7c5", "ScKit-fad4356a3354f5bb"), defaultMode);
        String posterKey = StringDecoder.decode("ScKit-7a3a98671225940c0377034cabdef2c43e2548122052608897cddfa8e92f81e2", "ScKit-4636831cb8a86b86");
        String categoryKey = StringDecoder.decode("ScKit-8112cbad4563bd96922f88346f15b702", "ScKit-9b8119e10f826982");
        String indexKey = StringDecoder.decode("ScKit-7c0b52572e25069b78dc02622130188a", "ScKit-9b8119e10f826982");
        String singleStreamType = StringDecoder.decode("ScKit-d57733024121ce88b65872e1957cc4bd", "ScKit-9b8119e10f826982");
        String altPlayer = StringDecoder.decode("ScKit-1afb4f7f87263017d5e71ccb83b6d978", "ScKit-9b8119e10f826982");
        String playerKey = StringDecoder.decode("ScKit-0a478b70324ffbe82f8b71ee0be68ce6f5240a3a1636980cf0f5416c1ae856ba", "ScKit-9b8119e10f826982");
        String defaultPlayer = StringDecoder.decode("ScKit-5c4e2832400dccb3fc3b82dc8de935b1", "ScKit-c02ca77e49b0768d");

        // The two single-item modes skip the channel list, set streamType to singleStreamType,
        // switch to full screen with updateLayout and load the poster. This first one also sets
        // SeriesActivity.selectedIndex from the extras, which playNextEpisode advances.
        if (mode.equals(StringDecoder.decode("ScKit-ecab40ff3ca3bfa76c1d647e2a8adb0d", "ScKit-4636831cb8a86b86"))) {
            streamType = singleStreamType;
            updateLayout();
            streamTitleView.setText(channelName);
            categoryName = extras.getString(categoryKey);
            bottomFrame.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            lockButton.setVisibility(View.GONE);
            SeriesActivity.selectedIndex = Integer.parseInt(extras.getString(indexKey));
            seekBar.setFocusable(true);

            if (prefs.contains(StringDecoder.decode("ScKit-ef20c14aeccfc32045bf26f459ef94dbdf5668e177624a62d08a97b310a7ab7b", "ScKit-6e21e6a54a8bcc29"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-ef20c14aeccfc32045bf26f459ef94dbdf5668e177624a62d08a97b310a7ab7b", "ScKit-6e21e6a54a8bcc29"), null).equals(defaultPlayer)) {
                    ApiClient.getSettings().putString(playerKey, defaultPlayer);
                } else {
                    ApiClient.getSettings().putString(playerKey, altPlayer);
                }
            }
            showControls();
            String posterUrl = extras.getString(posterKey);
            RequestBuilder posterRequest = Glide.with(self).load(posterUrl).fitCenter();
            ((RequestBuilder) posterRequest.error(2131232903)).into(posterView);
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
                    ApiClient.getSettings().putString(playerKey, defaultPlayer);
                } else {
                    ApiClient.getSettings().putString(playerKey, altPlayer);
                }
            }
            showControls();
            String posterUrl = extras.getString(posterKey);
            RequestBuilder posterRequest = Glide.with(self).load(posterUrl).fitCenter();
            ((RequestBuilder) posterRequest.error(2131232903)).into(posterView);
        } else if (mode.equals(defaultMode)
                || mode.equals(StringDecoder.decode("ScKit-b352c0dd505e8f2df9b9bf624cb83841", "ScKit-4636831cb8a86b86"))
                || mode.equals(StringDecoder.decode("ScKit-a610623a6ddf76e6cf46d05af93c16b7", "ScKit-6fdeb9c3f79fc7be"))
                || mode.equals(StringDecoder.decode("ScKit-c35bc3802d92e75fa4974a2e9d09100a", "ScKit-6fdeb9c3f79fc7be"))) {
            // List modes: the channel index comes from the extras and the seek bar is not
            // focusable, since list items are not seekable from the remote.
            channelIndex = Integer.parseInt(extras.getString(indexKey));
            seekBar.setFocusable(false);

            if (prefs.contains(StringDecoder.decode("ScKit-b078477604df66ac7c87fe12bca52668", "ScKit-c185b6763ea35748"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-b078477604df66ac7c87fe12bca52668", "ScKit-c185b6763ea35748"), null).equals(defaultPlayer)) {
                    ApiClient.getSettings().putString(playerKey, defaultPlayer);
                } else {
                    ApiClient.getSettings().putString(playerKey, altPlayer);
                }
            }
            ArrayList valueArray = new ArrayList();
            String channelKey = ApiClient.getSettings().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "");

            // channelArray holds the streams and channelList the groups, each wrapped from the
            // ArrayList ChannelSource returns.
            valueArray = ChannelSource.loadStreams(self, false, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544"), channelKey);

            channelArray = new JSONArray(valueArray);

            valueArray = ChannelSource.loadGroups(self);
            channelList = new JSONArray(valueArray);

            channelUrls = new String[channelList.length()];
            audioTracks = new String[channelList.length()];

            String url, audioTrack;
            for (int i = 0; i < channelList.length(); i++) {
                try {
                    JSONObject obj = channelList.getJSONObject(i);
                    url = obj.getString(StringDecoder.decode("ScKit-107245f919458ea866c25f0be05b951e", "ScKit-a33645b6d7ef1fb3"));
                    channelUrls[i] = url;
                    audioTrack = obj.getString(StringDecoder.decode("ScKit-87daae24a5b6beb14b447949f7d092ae", "ScKit-e1abdfc3cfbaed94"));
                    audioTracks[i] = audioTrack;
                } catch (JSONException ignored) {
                }
            }

            // A matching stored group starts at index 1, or 0 with only one entry. Otherwise
            // currentIndex is the stored value's position in channelUrls; indexOf returns −1 on a
            // miss, which Math.max lifts to 0.
            if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "").toLowerCase().equals(StringDecoder.decode("ScKit-ae18a8522d0dcb45a814c6850bcf0065", "ScKit-e1abdfc3cfbaed94"))) {
                currentIndex = Math.min(1, channelUrls.length - 1);
                favoriteList = Methods.loadStoredMapList(self);
            } else {
                currentIndex = Math.max(0, Arrays.asList(channelUrls).indexOf(ApiClient.getSettings().getString(StringDecoder.decode("ScKit-76552ad790a017e8d1109e6e9f969a96", "ScKit-2cf8c14276387bff"), "")));
            }
            chosenTrack = channelUrls[currentIndex];

            // When the check passes, a stored flag read as true switches to single mode once: it
            // is written back as false at once.
            if (StringUtils.matches(StringDecoder.decode("ScKit-00a4ab1f8a786a87371fc3a15e8c167d5d8329530f93d99d6f8e0515d6e2c92e", "ScKit-bd9e7c37cee9f101"), StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"), StringDecoder.decode("ScKit-bc35145eca4cc17e4511423354f490a7", "ScKit-af869ac7b2a73679"))) {
                streamType = StringDecoder.decode("ScKit-01675b95eff3ddd04fb03b96e0b833d5", "ScKit-bd9e7c37cee9f101");
                if (ApiClient.getSettings().getBoolean(StringDecoder.decode("ScKit-b87ef25a702d5057f325c631fcc5c38b1b2a02c9653e2bb15d31f4acc440df2e", "ScKit-bd9e7c37cee9f101"), false)) {
                    ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-b87ef25a702d5057f325c631fcc5c38b1b2a02c9653e2bb15d31f4acc440df2e", "ScKit-bd9e7c37cee9f101"), false);
                    streamType = singleStreamType;
                    updateLayout();
                }
            } else {
                streamType = singleStreamType;
                updateLayout();
            }

            // Controls stay hidden unless the preference exists and differs from the decoded
            // value.
            if (prefs.contains(StringDecoder.decode("ScKit-4e6f6488f10d3009666e71a00ca5fa01faae6a93e11b49eec3cccac2f7bd4372", "ScKit-906b5e25572c4e93"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-4e6f6488f10d3009666e71a00ca5fa01faae6a93e11b49eec3cccac2f7bd4372", "ScKit-906b5e25572c4e93"), null).equals(StringDecoder.decode("ScKit-371d766a3e25882541201c816fbae461", "ScKit-906b5e25572c4e93"))) {
                    hideControls();
                } else {
                    showControls();
                }
            } else {
                hideControls();
            }
            new AsyncLoader(self, null).execute();
        }

        streamTitleView.setText(channelName);
        // channelIndex is parsed again from the same extra in every mode, so all modes need the
        // index extra.
        channelIndex = Integer.parseInt(extras.getString(indexKey));

        playerView2 = findViewById(2131427829);
        playerView = findViewById(2131427830);
        playerView.setVisibility(View.GONE);
        playerView.setUseController(false);
        playerView.setFocusable(false);

        controlsFrame = findViewById(2131427329);

        controlsFrame.setVisibility(View.GONE);

        // Player-specific setup: for the alternative player, the aspect mode, LibVLC option
        // strings and lock button; for the default player, the ExoPlayer controls, aspect mode and
        // buffer values.
        String player = ApiClient.getSettings().getString(playerKey, defaultPlayer);
        if (!player.equals(defaultPlayer)) {
            if (player.equals(altPlayer)) {
                if (prefs.contains(StringDecoder.decode("ScKit-98ace052d7a4eed3a7bf88c6a3cfb818c3b05f73169ce6044281789c9549e92e", "ScKit-ecba6d737b79ea9b"))) {
                    aspectMode = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-32204861711dd07005373be5acd83bf2964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null));
                } else {
                    // 4 is the screen-size case of applyAspectRatio.
                    aspectMode = 4;
                }

                if (prefs.contains(StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948")) && prefs.getString(StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null) != null) {
                    StringBuilder firstOptionBuilder = new StringBuilder(StringDecoder.decode("ScKit-19100dc3aa0f713a2943712c91cc14dd", "ScKit-607f6d047a054948"));
                    firstVlcOption = AppHelpers.appendPreference(prefs, StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null, firstOptionBuilder);
                    // The second LibVLC option and the first media option come from the same
                    // value, each behind its own prefix, as MultiScreenActivityEXO reads them.
                    secondVlcOption = AppHelpers.appendPreference(prefs, StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null,
                            new StringBuilder(StringDecoder.decode("ScKit-116e5f512f746b4346e581949d71518f", "ScKit-f138c88a2fb1e6d7")));
                    mediaOption = AppHelpers.appendPreference(prefs, StringDecoder.decode("ScKit-03afcd1ca2c8a8a383c970de493a5071964b5f1e4937745f79556c9b1172a73a", "ScKit-607f6d047a054948"), null,
                            new StringBuilder(StringDecoder.decode("ScKit-7eb10254b9f8e2eb903111388dfea95c68bc0ead628c655b815839dafd5c7171", "ScKit-f138c88a2fb1e6d7")));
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
                // 3 is the resize mode passed to playerView2 when none is stored.
                aspectMode = 3;
            }

            // Buffer values derive from one stored number of seconds n. For n = 0: bufferMinMs 1,
            // bufferMaxMs 2, bufferForPlaybackMs 0, bufferForRebufferMs 0. For n = 5: bufferMinMs
            // 5000, bufferMaxMs 7000, bufferForPlaybackMs 2500, bufferForRebufferMs 5000. If the
            // key is absent, the constructor's values stay.
            if (prefs.contains(StringDecoder.decode("ScKit-12bcd8a2f2eed0d4f08a846c39796dc912630d0b334ea771890acb137018d461", "ScKit-fd8b27b24a0ba06c")) && prefs.getString(StringDecoder.decode("ScKit-12bcd8a2f2eed0d4f08a846c39796dc912630d0b334ea771890acb137018d461", "ScKit-fd8b27b24a0ba06c"), null) != null) {
                bufferMaxMs = Integer.parseInt(prefs.getString(StringDecoder.decode("ScKit-12bcd8a2f2eed0d4f08a846c39796dc912630d0b334ea771890acb137018d461", "ScKit-fd8b27b24a0ba06c"), null));

                // A stored 0 selects the minimal buffer values
                if (bufferMaxMs == 0) {
                    bufferMinMs = 1;
                    bufferMaxMs = 2;
                    bufferForPlaybackMs = 0;
                    bufferForRebufferMs = 0;
                } else {
                    bufferMinMs = bufferMaxMs * 1000;
                    bufferMaxMs = (bufferMaxMs + 2) * 1000;
                    bufferForPlaybackMs = 2500;
                    bufferForRebufferMs = 5000;
                }
            }
        }

        leftPanel.setAlpha(0.0F);

        // Each ButtonClickListener gets a distinct code: codes 0 to 13 are all used on this
        // screen, each once.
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
        volumeBar.setFocusable(true);
        volumeBar.setOnSeekBarChangeListener(new SeekListener(self, 1));
        brightnessBar.setOnSeekBarChangeListener(new SeekListener(self, 2));

        // propertyValue becomes a JVM system property for one stored choice, the stored text for
        // any other value except a second excluded one, and stays null otherwise.
        if (prefs.contains(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"))) {
            if (!prefs.getString(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"), null).equals(StringDecoder.decode("ScKit-1af07112179f157c05830ac17068fec1", "ScKit-dfe1c8003a875b6a"))) {
                if (prefs.getString(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"), null).equals(StringDecoder.decode("ScKit-f79a7cc5f6b8cb34d7f8676c92d02eae", "ScKit-dfe1c8003a875b6a"))) {
                    propertyValue = System.getProperty(StringDecoder.decode("ScKit-e110c4bb6d62c81bf49ee8702ef8be49", "ScKit-dfe1c8003a875b6a"));
                } else {
                    propertyValue = prefs.getString(StringDecoder.decode("ScKit-328f053dd2ce6d803f209b7ac4a4df74", "ScKit-1e3074c94f976750"), null);
                }
            }
        }

        // Playback starts last, after every view and option it reads is set; with no stored player
        // setupPlayer runs.
        String selectedPlayer = ApiClient.getSettings().getString(playerKey, defaultPlayer);
        if (!selectedPlayer.equals(defaultPlayer)) {
            if (selectedPlayer.equals(altPlayer)) {
                startPlayback(streamUrl);
            }
        } else {
            setupPlayer(streamUrl);
        }
    }

    /**
     * Sets a stored flag true and logs; onPause and onStop set the same flag false.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), true);
        Log.v(StringDecoder.decode("ScKit-828423797c6bfd88f9759ea78103719c", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-a5787640529b0ee71f92a616839f9af2", "ScKit-c581724434215fea"));
    }

    /**
     * Sets the same flag true again, restores the playing icon, re-registers remoteKeyReceiver and
     * writes two more stored values.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), true);
        // the stored value is only read and compared, nothing depends on the result
        if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-53128b1fa211a0d4f513808560159d5612c8dafd1116b0d5eedcdf9e72159714", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-694210c0f8405005e97091dbd1408f2d", "ScKit-c581724434215fea")).equals(StringDecoder.decode("ScKit-694210c0f8405005e97091dbd1408f2d", "ScKit-c581724434215fea"))) {
        } else {
            if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-53128b1fa211a0d4f513808560159d5612c8dafd1116b0d5eedcdf9e72159714", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-694210c0f8405005e97091dbd1408f2d", "ScKit-c581724434215fea")).equals(StringDecoder.decode("ScKit-45d36a12d31edbd039b02b0da50df696", "ScKit-c581724434215fea"))) {

            }

        }
        playPauseButton.setBackgroundResource(2131232131);

        // Registration goes through the LocalBroadcastManager for this context, not through the
        // Activity's own registerReceiver. An earlier registration is dropped first, so a resume
        // never registers the receiver twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteKeyReceiver);
        if (!remoteKeyReceiver.isOrderedBroadcast()) {
            LocalBroadcastManager.getInstance(this).registerReceiver(remoteKeyReceiver, new IntentFilter(StringDecoder.decode("ScKit-644da369446abf0d92d7d79294eeb7c7a1d7f9ae23dd5db648e291470beff2c54432f7af1524e44c147f663bbf8a6a0e", "ScKit-c581724434215fea")));
        }

        // These writes happen on every resume, after the receiver is registered.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ae55f9d121d4a3bb5e9eea9d8c27792d1de588a4dfeeb249a5720d5a649561eb", "ScKit-c581724434215fea"), true);
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-e78ecc97eb49a7af5cff640349e0b6cd627fc09b85eabc5d3d76d282f7c51e94", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-d061098e80db011fdbe07c77e77dcac8", "ScKit-c581724434215fea"));

    }

    /**
     * The flag is cleared before super.onPause.
     */
    @Override
    public final void onPause() {
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), false);
        Log.v(StringDecoder.decode("ScKit-828423797c6bfd88f9759ea78103719c", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-7499efb81bfb3dc1b6c83a186fbcd76e", "ScKit-c581724434215fea"));
        super.onPause();
    }

    /**
     * Releases the players and stores the new intent; nothing here rebuilds the views or starts
     * the new stream.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        releasePlayers();
        setIntent(intent);
    }

    /**
     * Handles remote keys on release. Back closes a panel, returns to the list layout or finishes;
     * up and down switch channels or change volume by mode; left and right step the guide or
     * volume; media keys drive the active player. Each listed key returns true, so it is not
     * passed on.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        final String logMessage = StringDecoder.decode("ScKit-6593b667e78949a678456dfef9728d9e", "ScKit-3a743e05686e1004") + keyCode;
        final String logTag = StringDecoder.decode("ScKit-7033657cc94592a296870ff42642dbcb", "ScKit-3a743e05686e1004");
        Log.i(logTag, logMessage);

        String focusKey = StringDecoder.decode("ScKit-2be98303b41bcd9edb8e748e54ade94edcf4c6dfa96b2515bed73d8348b82fd5", "ScKit-3a743e05686e1004");

        String channelModeAlt = StringDecoder.decode("ScKit-e7ba057aea4da589e01eee49f0b07055", "ScKit-3a743e05686e1004");
        String focusDefault = StringDecoder.decode("ScKit-f2cc1435323a41ccbff224edd20c1035", "ScKit-3a743e05686e1004");
        String channelModeKey = StringDecoder.decode("ScKit-77b43eaadc6a5644541b31c4c12dd5c8", "ScKit-3a743e05686e1004");
        String channelModeDefault = StringDecoder.decode("ScKit-80715395600f98f15b192abd27fc8691", "ScKit-3a743e05686e1004");

        String vlcPlayerValue = StringDecoder.decode("ScKit-95e8e50a2d4f6ba52161b559af346857", "ScKit-3a743e05686e1004");
        String levelModeAlt = StringDecoder.decode("ScKit-09c342b302927f372756f104e213eb01", "ScKit-3a743e05686e1004");
        String levelMode = StringDecoder.decode("ScKit-56722cd94bacb444381c6362e6676e1c", "ScKit-3a743e05686e1004");
        String epgViewState = StringDecoder.decode("ScKit-7b342604d1d5aceef2e926645413d484", "ScKit-7c5ab69d9732b5ea");

        String playingState = StringDecoder.decode("ScKit-b5935828cb79339c35d6e178ccc6fa69", "ScKit-3a743e05686e1004");
        String keyLogMessage = StringDecoder.decode("ScKit-39791fe8b74355b9a4ee9ae983bac671f226a25768cafad70098682d5bba329a1c8efe896d5b3ead6834e65fbc6017dd", "ScKit-3a743e05686e1004");
        String stoppedState = StringDecoder.decode("ScKit-0d8702baffc7ed914ee28a54eaf23157", "ScKit-3a743e05686e1004");
        String playerKey = StringDecoder.decode("ScKit-6d26830a372eef48bc6907093e35da4a16653c4e29389ed23beaa9928d40ed62", "ScKit-3a743e05686e1004");
        String exoPlayerValue = StringDecoder.decode("ScKit-9db9e345a46e372262528eb9c52d1c32", "ScKit-3a743e05686e1004");

        String panelModeState = StringDecoder.decode("ScKit-e3bbe07729c698d90b151234c65ff01c", "ScKit-7c5ab69d9732b5ea");
        String progressType = StringDecoder.decode("ScKit-a231d1812ba04d59e4f301fe889f1328", "ScKit-7c5ab69d9732b5ea");
        switch (keyCode) {
            // back button
            case KeyEvent.KEYCODE_BACK:
                // extraLayout is hidden on every back press, whatever happens next.
                extraLayout.setVisibility(View.GONE);

                // getString falls back to focusDefault, so a missing setting takes this branch too.
                if (ApiClient.getSettings().getString(focusKey, focusDefault).equals(focusDefault))
                {
                    // With the focus setting at its default, an open contentPanel is closed first;
                    // only a later back press reaches the closing branches.
                    if (contentPanel.isShown()) {
                        contentPanel.setVisibility(View.GONE);
                    }
                    else if (!StringUtils.matches(channelModeKey, channelModeDefault, channelModeDefault) && !StringUtils.matches(channelModeKey, channelModeDefault, channelModeAlt)) {
                        // Progress is reported only for streams of kind progressType, and always
                        // before the players are released.
                        if (streamType.equals(progressType)) {
                            reportProgress();
                        }
                        cancelPendingCallbacks();
                        releasePlayers();
                        finish();
                    }
                    else if (panelState.equals(panelModeState)) {
                        contentPanel.setVisibility(View.GONE);
                        updateLayout();
                    }
                    else {
                        cancelPendingCallbacks();
                        releasePlayers();
                        finish();
                    }
                }
                else if (!StringUtils.matches(channelModeKey, channelModeDefault, channelModeDefault) && !StringUtils.matches(channelModeKey, channelModeDefault, channelModeAlt)) {
                    if (contentPanel.isShown()) {
                        contentPanel.setVisibility(View.GONE);
                    }
                    else {
                        if (streamType.equals(progressType)) {
                            reportProgress();
                        }
                        cancelPendingCallbacks();
                        releasePlayers();
                        finish();
                    }
                }
                else if (panelState.equals(panelModeState)) {
                    cancelPendingCallbacks();
                    releasePlayers();
                    finish();
                }
                else {
                    // In the remaining state back only toggles the layout.
                    updateLayout();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Centre lays out the controls unless the guide view is showing; with any other
                // focus setting it toggles the layout.
                if (!isLocked) {
                    // select action
                    if (StringUtils.matches(focusKey, focusDefault, focusDefault)) {
                        if (!panelState.equals(epgViewState)) {
                            layoutControls();
                        }
                    }
                    else updateLayout();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // In the guide view left and right step through groups; elsewhere they change
                // volume, but only while contentPanel is hidden.
                if (panelState.equals(epgViewState)) {
                    advanceToNext();
                } else {
                    if (!contentPanel.isShown()) increaseLevelLogged();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (panelState.equals(epgViewState)) {
                    goToPrevious();
                } else {
                    if (!contentPanel.isShown()) decreaseRightLevel();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up plays the previous channel and down the next in the channel modes; in the
                // level modes up raises and down lowers volume; in any other mode both do nothing
                // but are still consumed.
                if (StringUtils.matches(channelModeKey, channelModeDefault, channelModeDefault) || StringUtils.matches(channelModeKey, channelModeDefault, channelModeAlt)) playPrevious();
                else if (StringUtils.matches(channelModeKey, channelModeDefault, levelMode) || StringUtils.matches(channelModeKey, channelModeDefault, levelModeAlt)) increaseLevel();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (StringUtils.matches(channelModeKey, channelModeDefault, channelModeDefault) || StringUtils.matches(channelModeKey, channelModeDefault, channelModeAlt)) playNext();
                else if (StringUtils.matches(channelModeKey, channelModeDefault, levelMode) || StringUtils.matches(channelModeKey, channelModeDefault, levelModeAlt)) decreaseLevel();
                return true;
            // Stop and play/pause share one toggle. The live branch stops or restarts the stream
            // and flips playState. The other branch pauses or resumes the same MediaPlayer.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // With ExoPlayer, playState tracks whether the stream is stopped.
                if (!isLocked) {

                    Log.d(logTag, keyLogMessage);
                    if (hintState.equals(focusDefault)) {
                        hideHint();
                    }
                    else {
                        if (StringUtils.matches(playerKey, exoPlayerValue, exoPlayerValue)) {
                            if (playState.equals(stoppedState)) {
                                resetPlayer();
                                playState = playingState;
                                playPauseButton.setBackgroundResource(2131232131);
                                scheduleHandlers();
                            } else {
                                layoutControls();
                                releaseVlc();
                                // Storing stoppedState makes the next press restart the stream through
                                // resetPlayer.
                                playState = stoppedState;
                                playPauseButton.setBackgroundResource(2131232132);
                                playPauseButton.requestFocus();
                            }
                        }
                        else if (StringUtils.matches(playerKey, exoPlayerValue, vlcPlayerValue)) {
                            // The VLC branch takes the player's own isPlaying as its state instead
                            // of playState.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                playPauseButton.setBackgroundResource(2131232132);
                                playPauseButton.requestFocus();
                            } else {
                                mediaPlayer.play();
                                playPauseButton.setBackgroundResource(2131232131);
                                scheduleHandlers();
                            }
                        }
                    }
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!isLocked) {
                    Log.d(logTag, keyLogMessage);
                    if (hintState.equals(focusDefault)) {
                        hideHint();
                    }
                    else {
                        if (StringUtils.matches(playerKey, exoPlayerValue, exoPlayerValue)) {
                            if (playState.equals(stoppedState)) {
                                resetPlayer();
                                playState = playingState;
                                playPauseButton.setBackgroundResource(2131232131);
                                scheduleHandlers();
                            } else {
                                layoutControls();
                                releaseVlc();
                                playState = stoppedState;
                                playPauseButton.setBackgroundResource(2131232132);
                            }
                        }
                        else if (StringUtils.matches(playerKey, exoPlayerValue, vlcPlayerValue)) {
                            // Unlike stop, play/pause lays out the controls before pausing VLC and
                            // schedules the timers before playing.
                            if (mediaPlayer.isPlaying()) {
                                layoutControls();
                                mediaPlayer.pause();
                                playPauseButton.setBackgroundResource(2131232132);
                                playPauseButton.requestFocus();
                            } else {
                                scheduleHandlers();
                                mediaPlayer.play();
                                playPauseButton.setBackgroundResource(2131232131);
                            }
                        }
                    }
                }

                return true;

            // fast forward
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!isLocked) {
                    // seekByStep and skipBack each move 15 s in the active player.
                    seekByStep();
                }
                return true;
            // rewind
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!isLocked) {
                    skipBack();
                }
                return true;
            // Keys not listed get the default handling.
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Writes the closing flags, releases players and callbacks, restores sensor orientation and
     * unregisters both receivers; the networkReceiver unregister matches the registration in
     * onCreate.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-9075b037f80ff2e1f8bc418857598abbeb8708115f83652f3674bc445bdc994bc20164ad91bc28a89d1b976543614a90", "ScKit-4ba26671c21e80b5"), false);
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-063ed9415d9118be93722dbc5e0bba9966817224825d4fb0375b8fb4fc8500bd", "ScKit-4ba26671c21e80b5"), true);
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-ab9f94eba8943da2efa31fe8fe9717a57dd2cc1f4bb6e5869e7392f482371493", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-1963337fe891a8f1b1234defb17344a0", "ScKit-4ba26671c21e80b5"));
        Log.v(StringDecoder.decode("ScKit-b940717fb7629433082e2e9039150458", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-7e5ae56644fb6c4fbe632351cef8ab38", "ScKit-4ba26671c21e80b5"));
        releasePlayers();
        cancelPendingCallbacks();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        unregisterReceiver(networkReceiver);
        // In one setting state the current category and channelName are saved to prefs and
        // CategoriesActivity.isInitialized is set.
        if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-37bd7ff71641948fac0c2828ce22e251", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-a7e76f5a12499770816299884f91df5f", "ScKit-4ba26671c21e80b5")).equals(StringDecoder.decode("ScKit-a7e76f5a12499770816299884f91df5f", "ScKit-4ba26671c21e80b5"))) {
            CategoriesActivity.isInitialized = true;
            SharedPreferences.Editor editor = prefs.edit();
            String category = ApiClient.getSettings().getString(StringDecoder.decode("ScKit-0556d7900c7aabbdb036401b23c7285a", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-e38a72a80bf565dd7764c841f695a387", "ScKit-4ba26671c21e80b5"));
            editor.putString(StringDecoder.decode("ScKit-10644def6f5eed277e724936215b38cb", "ScKit-4ba26671c21e80b5"), category);
            editor.putString(StringDecoder.decode("ScKit-1434ef55de8906d48a66503601ccc344f224634ca6899deb6f3c93070538b35c", "ScKit-4ba26671c21e80b5"), channelName);
            editor.apply();
            editor.commit();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteKeyReceiver);

    }

    /**
     * Every stop ends the screen: players and callbacks are released and finish runs, so this
     * instance is not resumed later.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), false);

        final String tag = StringDecoder.decode("ScKit-828423797c6bfd88f9759ea78103719c", "ScKit-c581724434215fea");
        Log.v(tag, StringDecoder.decode("ScKit-c8df5bb982b1b5d11c8aea4d7fd2f683", "ScKit-c581724434215fea"));
        playPauseButton.setBackgroundResource(R.drawable.ic_player_play);

        Log.v(tag, StringDecoder.decode("ScKit-8665e758b5d7b48ebd8719156a5a331e", "ScKit-c581724434215fea"));
        releasePlayers();

        cancelPendingCallbacks();

        finish();
    }

    /**
     * On gaining focus, hides the status and navigation bars, except on devices that are both a
     * known model and a TV. API 30 and up use the insets controller; older releases set immersive
     * flags.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus || Methods.isKnownModel() && Methods.isTelevision(self)) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            WindowInsetsHelper.prepareWindow(getWindow());
            if (getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide( WindowInsets.Type.statusBars()
                        | WindowInsets.Type.navigationBars());

                WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // The second setSystemUiVisibility replaces the first, since each call sets the whole
            // flag set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
    }

    /**
     * Sizes the VLC window to the preview box showLayout uses. Example at 1920 px wide and density
     * 2: (int)(1920 × 0.45) + 2 = 866 by (int)(1920 × 0.45 × 0.56) = 483.
     */
    public final void resetVideoLayout() {
        if (mediaPlayer != null) {

            mediaPlayer.getVLCVout().setWindowSize((int) (screenWidth * 0.45) + (int) (density * 1.0F), (int) (screenWidth * 0.45 * 0.56));
            mediaPlayer.setAspectRatio(StringDecoder.decode("ScKit-41214449d659a0ce8e72ae472d27ae63", "ScKit-c581724434215fea"));
            mediaPlayer.setScale(0);
        }
    }

    /**
     * Plays streamUrl through a new LibVLC instance. It stores the cleaned URL in the streamUrl
     * field, releases the old players, builds the options, attaches the view, then by mode plays
     * at once or goes through the resume logic. Later code reads the cleaned field value.
     */
    public final void startPlayback(String streamUrl) {

        // labelledUrl remembers the streamUrl2 that was last labelled. Starting the same stream
        // again leaves the labels as they are. This compares the streamUrl2 field, not the
        // parameter.
        if (!streamUrl2.equals(labelledUrl)) {
            labelledUrl = streamUrl2;
            if (StringUtils.matches(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cc92372fb413408a49c8f8551d05a884", "ScKit-f8aca1e4ce218a64")))
                channelLabel.setText(categoryName);
            if (StringUtils.matches(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-b67bd5da7df9fb15e03f968983c047a9", "ScKit-f8aca1e4ce218a64"))) {
                channelLabel.setText(categoryName);
                titleView.setText(channelName);
            }
        }

        this.streamUrl = streamUrl.replaceAll(StringDecoder.decode("ScKit-178a9bd01a439aa10b8e236e5356f852", "ScKit-f8aca1e4ce218a64"), "");

        // releasePlayers must run before libVlc and mediaPlayer are overwritten, so the old
        // instances are released first.
        releasePlayers();

        final ArrayList<String> vlcOptions = new ArrayList<>();

        // firstVlcOption and secondVlcOption are null unless onCreate read their preference; they
        // are added as they are.
        vlcOptions.add(firstVlcOption);
        vlcOptions.add(secondVlcOption);
        vlcOptions.add(StringDecoder.decode("ScKit-7b151f390a8aed4a9c3c89b4aaa78d446fcf4d43b502b1bf47d65fe2591356da", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-6ec183bc582cffc34cd1af0cccb96317edd49dde04bffb5818d9804b0e5174e0", "ScKit-f8aca1e4ce218a64"));
        vlcOptions.add(StringDecoder.decode("ScKit-31104eb3889fa93edac130ad4c7d6efc", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-5d84c2783ad8f4d2e6589878da7cdb9eedd49dde04bffb5818d9804b0e5174e0", "ScKit-f8aca1e4ce218a64"));

        // The audio output option depends on what HWDecoderUtil reports for the device.
        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.ALL)
            vlcOptions.add(StringDecoder.decode("ScKit-8e7166306726ab7a4e1124960efacf8a", "ScKit-f8aca1e4ce218a64"));
        else vlcOptions.add(StringDecoder.decode("ScKit-d727c43f657b84774e32b4e7129baad0e21476c2ce4b5a8c7084359ce7c491a3", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-ad660357c367d397089f139b9d5ba868dfb8b94e7ed851e11d4acf7714379b89", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-1b8d3d3424dfcc3e2e164d56ccb399e03b6e4a3746e300de16697957266ccace", "ScKit-f8aca1e4ce218a64"));
        vlcOptions.add(StringDecoder.decode("ScKit-55ea6c618b26e59d2ff43782535bb200f3ea5862a31216facf103d82f0f7d9de", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-74b4efd4b343fd0c4c97d229a086e2414a413ca58fbb44bb10bea9b3fd66e0a6", "ScKit-c292b3fd9027334e"));
        vlcOptions.add(StringDecoder.decode("ScKit-e6755464330d35fb2b83f96247ff2006e6d1d9c72fb6d813d6cd386793e487dd", "ScKit-c292b3fd9027334e"));

        libVlc = new LibVLC(self, vlcOptions);

        // The player is built on the new LibVLC instance, so both are released together by
        // releasePlayers.
        mediaPlayer = new MediaPlayer(libVlc);
        vlcLayout = findViewById(R.id.video_layout);
        mediaPlayer.setAudioDigitalOutputEnabled(true);

        Media media = new Media(libVlc, Uri.parse(this.streamUrl));

        // mediaOption is null unless onCreate read its preference.
        media.addOption(mediaOption);

        media.addOption(StringDecoder.decode("ScKit-8705d3aabe4cdcc8de83f238d1017fd6", "ScKit-c292b3fd9027334e"));

        media.addOption(StringDecoder.decode("ScKit-9f24821072f88a758e63c5e01ca2f465", "ScKit-c292b3fd9027334e"));
        // userAgent is appended as text, so a null value becomes "null" in the option.
        media.addOption(StringDecoder.decode("ScKit-f18d2db0ebcb319fda4eb765fce4e87e900c08cb421dc5df84becac451f38e17", "ScKit-c292b3fd9027334e") + userAgent);

        // A live item is also recorded in watchHistory. profileID joins a stored value, a decoded
        // part, the cleaned name, the current date and a decoded suffix, and also goes into a
        // media option.
        if (isLive) {

            // This local copy shadows the field. The stripped name only goes into profileID, while
            // the unmodified field is what watchHistory stores.
            String channelName = this.channelName.replaceAll(StringDecoder.decode("ScKit-9fdd86ef5c0e1a4e64eace45ef25c4bc", "ScKit-c292b3fd9027334e"), "").replaceAll(StringDecoder.decode("ScKit-178a9bd01a439aa10b8e236e5356f852", "ScKit-f8aca1e4ce218a64"), "");

            String profileID = prefs.getString(StringDecoder.decode("ScKit-aa6e99f644ff81a613e14fcb4dda0936", "ScKit-c292b3fd9027334e"), null) + StringDecoder.decode("ScKit-3a55172ff93f1c872d1f351ea69422c3", "ScKit-c292b3fd9027334e") + channelName + Methods.getCurrentDate() + StringDecoder.decode("ScKit-cfd1c2064ff52553795477c1880b94c5", "ScKit-c292b3fd9027334e");

            String cacheFile = StringDecoder.decode("ScKit-9f6c7a4db2dd2a94d2ef2e27ac9da406b12d1870ce8aed4c95bf7e4bfa4db951082a69e2bdea52366f1350afc0fdad2b", "ScKit-c292b3fd9027334e") + profileID;

            Log.d(StringDecoder.decode("ScKit-dce730d22ff3bc038f86bac704d90d93", "ScKit-c292b3fd9027334e"), cacheFile);

            watchHistory.store(profileID, this.channelName, this.streamUrl, StringDecoder.decode("ScKit-22a96a0622f1e655389ec84240e77705", "ScKit-c292b3fd9027334e"), StringDecoder.decode("ScKit-901119366327b1b5562b839b527f9a3d", "ScKit-c292b3fd9027334e"), Methods.getCurrentDateTime());

            media.addOption(StringDecoder.decode("ScKit-a2938640e99849f94a7bb00de21f324a85de27ae78d801bccfb93c1f6bea443b6545895101a00e3050d99ffffc9ffb3d7617ed8952b09c6e7208c6b14b2f27623399ae11808e074a6e565ccafd6162d8", "ScKit-28697ee8bf0f29ff") + profileID + StringDecoder.decode("ScKit-93e6f9956e54f1fcae2ad77409f38872", "ScKit-28697ee8bf0f29ff"));

        }

        if (prefs.contains(StringDecoder.decode("ScKit-9f2dae6920b763847ea53e5a8dfea496", "ScKit-28697ee8bf0f29ff"))) {

            // Hardware decoding is on unless the preference exists and differs from the decoded
            // value.
            if (prefs.getString(StringDecoder.decode("ScKit-9f2dae6920b763847ea53e5a8dfea496", "ScKit-28697ee8bf0f29ff"), null).equals(StringDecoder.decode("ScKit-b859b97c6f3d45c502a343e85678ab50", "ScKit-28697ee8bf0f29ff")))
                media.setHWDecoderEnabled(true, false);
            else media.setHWDecoderEnabled(false, false);
        } else media.setHWDecoderEnabled(true, false);

        // attachViews binds vlcLayout as the video output before the media is set.
        mediaPlayer.attachViews(vlcLayout, null, true, false);

        mediaPlayer.setMedia(media);
        // media.release drops this method's reference once setMedia has the media.
        media.release();

        // lastChannel chooses the window: the preview box when it matches, the full screen
        // otherwise.
        if (lastChannel.equals(StringDecoder.decode("ScKit-620c6036f16d848c5e67b626a71502a3", "ScKit-28697ee8bf0f29ff")))
            resetVideoLayout();
        else {

            if (mediaPlayer != null) {

                mediaPlayer.getVLCVout().setWindowSize(screenWidth, screenHeight);

                applyAspectRatio(true);
            }
        }

        mediaPlayer.setEventListener(new PlayerEventHandler(self));
        applyAspectRatio(true);

        // Two modes play at once; the others go through label and resume handling like
        // setupPlayer.
        if (!ApiClient.getSettings().getString(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64")).equals(StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64")) && !StringUtils.matches(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-7259363a06f9f4cf0a581d5942b34fec", "ScKit-28697ee8bf0f29ff"))) {

            String secondKeyPart = StringDecoder.decode("ScKit-cc03c128125bbbddafc5b631918e95b8", "ScKit-28697ee8bf0f29ff");
            String firstKeyPart = StringDecoder.decode("ScKit-41436265a04e4630b07fdaf17d50b1d5", "ScKit-28697ee8bf0f29ff");

            if (StringUtils.matches(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cc92372fb413408a49c8f8551d05a884", "ScKit-f8aca1e4ce218a64"))) {

                channelLabel.setText(categoryName);

                if (channelType.equals(StringDecoder.decode("ScKit-27ca806584545cd61c2b5a78fa505304", "ScKit-28697ee8bf0f29ff"))) {

                    StringBuilder builder = new StringBuilder();
                    AppHelpers.appendSetting(firstKeyPart, "", builder, secondKeyPart);
                    // The lookup key here and the key passed to removePosition below are built the
                    // same way from the two key parts and streamUrl2. They must stay identical or
                    // a saved position is never found again.
                    bookmarkPosition = contentStore.getPosition(builder.append(streamUrl2).toString());

                    if (bookmarkPosition > 0) {

                        playbackStarted = true;

                        StringBuilder bookmarkBuilder = new StringBuilder();
                        AppHelpers.appendSetting(firstKeyPart, "", bookmarkBuilder, secondKeyPart);
                        contentStore.removePosition(bookmarkBuilder.append(streamUrl2).toString());

                        // play then pause leaves the media loaded but held while the dialog asks.
                        mediaPlayer.play();
                        mediaPlayer.pause();

                        showDialog();

                    } else {
                        togglePlayback();
                    }
                } else {
                    // Items of another channelType are marked started and played at once.
                    playbackStarted = true;
                    togglePlayback();
                }

                postHideTask();

            } else if (StringUtils.matches(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-b67bd5da7df9fb15e03f968983c047a9", "ScKit-f8aca1e4ce218a64"))) {

                channelLabel.setText(categoryName);

                StringBuilder builder = new StringBuilder();
                AppHelpers.appendSetting(firstKeyPart, "", builder, secondKeyPart);
                bookmarkPosition = contentStore.getPosition(builder.append(streamUrl2).toString());

                if (bookmarkPosition > 0) {

                    playbackStarted = true;

                    StringBuilder bookmarkBuilder = new StringBuilder();
                    AppHelpers.appendSetting(firstKeyPart, "", bookmarkBuilder, secondKeyPart);
                    contentStore.removePosition(bookmarkBuilder.append(streamUrl2).toString());

                    mediaPlayer.play();
                    mediaPlayer.pause();

                    showDialog();

                } else {
                    togglePlayback();
                }

                postHideTask();
            }
        } else {

            mediaPlayer.play();

        }
    }

    /**
     * Maps aspectMode to a VLC aspect ratio and scale: 0 and 3 clear the ratio with scale 0 and 1;
     * 1 and 2 use fixed decoded ratios; 4 builds one from the screen size. Any other value leaves
     * the player unchanged and the label empty. With silent false a toast shows the label.
     */
    public final void applyAspectRatio(boolean silent) {
        String label = "";
        // Apply aspect ratio depending on mode
        if (mediaPlayer != null) {
            switch (aspectMode) {
                case 0:
                    mediaPlayer.setAspectRatio(null);
                    mediaPlayer.setScale(0);
                    label = StringDecoder.decode("ScKit-705c6b9953a485189bd59c03a7b1e095", "ScKit-15adf8da19328247");
                    break;
                case 1:
                    label = StringDecoder.decode("ScKit-a2958c2f77488402c3a6a31bfe907eb1", "ScKit-15adf8da19328247");
                    mediaPlayer.setAspectRatio(label);
                    mediaPlayer.setScale(0);
                    break;
                case 2:
                    label = StringDecoder.decode("ScKit-6d000b3901bbc6bfce91d6b13d65d001", "ScKit-15adf8da19328247");
                    mediaPlayer.setAspectRatio(label);
                    mediaPlayer.setScale(0);
                    break;
                case 3:
                    mediaPlayer.setAspectRatio(null);
                    mediaPlayer.setScale(1);
                    label = StringDecoder.decode("ScKit-39c6474e7bdbd513eb9b7468011d47ef", "ScKit-15adf8da19328247");
                    break;
                case 4: // screen size
                    // The ratio joins screenWidth and screenHeight with a decoded separator, so
                    // the video fills the real display size.
                    mediaPlayer.setAspectRatio(screenWidth + StringDecoder.decode("ScKit-6a4e29a4ca6e7d870a5971afa5b8cca8", "ScKit-15adf8da19328247") + screenHeight);
                    mediaPlayer.setScale(0);
                    label = StringDecoder.decode("ScKit-5201fd04f5c6644e351af1a7a2586575", "ScKit-15adf8da19328247");
                    break;
            }
        }

        // Show Toast unless the change is silent
        if (!silent) {
            Toast.makeText(this, StringDecoder.decode("ScKit-87fa41665ca29fbd38736f148b574885", "ScKit-15adf8da19328247") + label, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows message in a one-button dialog; the lambda dismisses the same dialog it was built for.
     */
    public final void showMessageDialog(String message) {
        final PlayStreamEPGActivity activity = self;
        // Inflate custom layout
        LayoutInflater inflaterTwo = LayoutInflater.from(activity);
        View dialogView = inflaterTwo.inflate(R.layout.custom_dialog_one, null);

        // Create AlertDialog
        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        // Set the background and view, and get the message view
        TextView messageView = (TextView) AppHelpers.findDialogView(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-73e4b52c7f794275da9d2fff4ace1e7a", "ScKit-15adf8da19328247"))), dialog, dialogView, R.id.dialog_message);
        messageView.setText(message);
        Button okOne = dialogView.findViewById(R.id.btnOk);
        okOne.setText(StringDecoder.decode("ScKit-6089011d6d2d1416310c6565b7156f7c", "ScKit-15adf8da19328247"));
        okOne.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Chooses the source for the stream type inferred from the last path segment. sourceChoice is read
     * and rewritten as the remembered choice between the HLS and progressive paths, so it must not
     * be null; "" means no choice yet.
     */
    public final MediaSource buildMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        String tag = StringDecoder.decode("ScKit-6ed076186391cce24b039735df74e78b", "ScKit-c16db3950229bfac");
        Log.d(tag, StringDecoder.decode("ScKit-70428c15833c54b0b08ed2af74577130ee8fbb42362ff803d62cf5f9da29d21f014d3f79d92ddd5ad790bdc58a968e71", "ScKit-c16db3950229bfac") + sourceChoice);

        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
        // Single-PMT mode and the two payload flags apply to TS streams on the progressive path;
        // the HLS path gets the same flags through its own extractor factory.
        extractors.setTsExtractorMode(TsExtractor.MODE_SINGLE_PMT);

        extractors.setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES);

        // Only the last path segment is inspected, so a query string does not affect the result.
        // Example: a path ending in stream.m3u8 gives CONTENT_TYPE_HLS.
        int streamType = Util.inferContentType(uri.getLastPathSegment());
        String hlsLog = StringDecoder.decode("ScKit-9f9d7a99627765ef52be61c03eaea1fc1ad8bc723ebe11987696a0e5bafe251f512129ecc9a86f12e96b184717ff5538", "ScKit-c16db3950229bfac");
        String progressiveLog = StringDecoder.decode("ScKit-9f9d7a99627765ef52be61c03eaea1fcbe283a15aebd42a0be60263fd2db5f66dba3c5664bdc4b152d3511d03c249f97", "ScKit-c16db3950229bfac");
        String progressiveMode = StringDecoder.decode("ScKit-ab69950679d169577d8ae23108037723", "ScKit-c16db3950229bfac");
        String hlsMode = StringDecoder.decode("ScKit-4ed9c08fede95f55c0a6c2dff42d7dc2", "ScKit-c16db3950229bfac");
        switch (streamType) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));

            case C.CONTENT_TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));

            case C.CONTENT_TYPE_HLS:
                // For type 2 the HLS path is the default: an empty sourceChoice picks it and stores
                // hlsMode, so later calls stay on HLS.
                if (sourceChoice.equals("") || sourceChoice.equals(hlsMode)) {
                    sourceChoice = hlsMode;
                    Log.d(tag, hlsLog);
                    HlsMediaSource.Factory hlsFactory =
                            new HlsMediaSource.Factory(dataSourceFactory);

                    // Chunkless preparation lets HLS start from the formats the playlist declares
                    // without loading a first chunk.
                    hlsFactory.setAllowChunklessPreparation(true);

                    hlsFactory.setExtractorFactory(new DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, false));
                    return hlsFactory.createMediaSource(MediaItem.fromUri(uri));
                }
                // When sourceChoice holds the progressive mode, an HLS URL is played through the
                // progressive path instead.
                if (sourceChoice.equals(progressiveMode)) {
                    Log.d(tag, progressiveLog);
                    sourceChoice = progressiveMode;
                    // Every progressive load gets a BundledExtractorsAdapter over the same
                    // configured extractors.
                    ProgressiveMediaExtractor.Factory factory = playerId -> new BundledExtractorsAdapter(extractors);
                    final Object drmLock = new Object();
                    DefaultLoadErrorHandlingPolicy e = new DefaultLoadErrorHandlingPolicy();
                    MediaItem mediaItem = MediaItem.fromUri(uri);
                    // getClass() makes a missing localConfiguration throw NullPointerException
                    // here rather than later.
                    mediaItem.localConfiguration.getClass();
                    mediaItem.localConfiguration.getClass();
                    MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                    DrmSessionManager drmSessionManager;
                    // Without a DRM configuration, or below API 18, the source gets
                    // DrmSessionManager.DRM_UNSUPPORTED.
                    if (drmConfiguration != null && Util.SDK_INT >= 18) {
                        synchronized (drmLock) {
                            drmSessionManager = Util.areEqual(drmConfiguration, null) ? null : new DefaultDrmSessionManagerProvider().get(mediaItem);
                            drmSessionManager.getClass();
                        }
                    } else {
                        drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                    }
                    // 1048576 bytes (1 MiB) is the continue-loading check interval, the amount
                    // loaded between checks.
                    return new ProgressiveMediaSource.Factory(
                            dataSourceFactory,
                            factory,
                            unused -> drmSessionManager,
                            e,
                            1048576
                            ).createMediaSource(mediaItem);
                }
                // falls through

            case C.CONTENT_TYPE_OTHER:
                // For other types the progressive path is the default; the HLS path is taken only
                // when hlsMode was remembered.
                if (sourceChoice.equals("") || sourceChoice.equals(progressiveMode)) {
                    sourceChoice = progressiveMode;
                    Log.d(tag, progressiveLog);
                    ProgressiveMediaExtractor.Factory factory = playerId -> new BundledExtractorsAdapter(extractors);
                    final Object drmLock = new Object();
                    DefaultLoadErrorHandlingPolicy e = new DefaultLoadErrorHandlingPolicy();
                    MediaItem mediaItem = MediaItem.fromUri(uri);
                    mediaItem.localConfiguration.getClass();
                    mediaItem.localConfiguration.getClass();
                    MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                    DrmSessionManager drmSessionManager;
                    if (drmConfiguration != null && Util.SDK_INT >= 18) {
                        synchronized (drmLock) {
                            drmSessionManager = Util.areEqual(drmConfiguration, null) ? null : new DefaultDrmSessionManagerProvider().get(mediaItem);
                            drmSessionManager.getClass();
                        }
                    } else {
                        drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                    }
                    return new ProgressiveMediaSource.Factory(
                            dataSourceFactory,
                            factory,
                            unused -> drmSessionManager,
                            e,
                            1048576
                            ).createMediaSource(mediaItem);
                }
                // An unrecognised URL type with hlsMode remembered is loaded as HLS.
                if (sourceChoice.equals(hlsMode)) {
                    sourceChoice = hlsMode;
                    Log.d(tag, hlsLog);
                    HlsMediaSource.Factory hFactory =
                            new HlsMediaSource.Factory(dataSourceFactory);

                    hFactory.setAllowChunklessPreparation(true);

                    hFactory.setExtractorFactory(new DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS | DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, false));
                    return hFactory.createMediaSource(MediaItem.fromUri(uri));
                }
                break;

        }

        // Thrown for any type other than 0, 1, 2 and 4, and for types 2 and 4 when sourceChoice holds
        // an unrecognised value.
        throw new IllegalStateException(StringUtils.join(StringDecoder.decode("ScKit-c96cc7e3b30b42a92f418d9163d0c4c41ef2d9b13c33e92556b3dc16dde58ac5", "ScKit-c16db3950229bfac"), streamType));
    }

    /**
     * Builds the next episode's URL from the decrypted account values and the season entry, then
     * plays it with the configured player.
     */
    public final void playNextEpisode() {
        // Hide error layout if visible
        isLoading = false;
        errorLayout.setVisibility(View.GONE);

        // Move the index to the next episode
        SeriesActivity.selectedIndex++;
        // SeriesActivity.selectedIndex is the shared episode index. It is advanced before the bounds
        // check, so after the last episode it stays one past the end and the activity finishes.
        if (SeriesActivity.selectedIndex < SeriesActivity.seasonArray.length()) {
            String stream  = StringDecoder.decode("ScKit-1ef2d9b13c33e92556b3dc16dde58ac5", "ScKit-c16db3950229bfac");
            final String URL_KEY = StringDecoder.decode("ScKit-81abe979bf0226a5a7372c88a1e52f38", "ScKit-8d592cc1153fe51f");
            final String baseUrl = StringDecoder.decode("ScKit-edfda1cb3565e76a4522b8f18a0a4ed5", "ScKit-8d592cc1153fe51f");
            final String preStreamUrl = StringDecoder.decode("ScKit-f17bc5bd4d4f4605bdc3a87e341c07682f3cb0bc5133e82e242293e9e8079022", "ScKit-8d592cc1153fe51f");
            String encoding     = StringDecoder.decode("ScKit-1f6d5369ce7147857a1c0bfdc4ce6ae8", "ScKit-8d592cc1153fe51f");
            String preDefault   = StringDecoder.decode("ScKit-f1f6ea49cbbf1a7b82bbbfc04eee033f", "ScKit-8d592cc1153fe51f");

            // 1) Decrypt the stored values
            String encVodId = Encrypt.decrypt(account.username);
            String encItmId = Encrypt.decrypt(account.password);

            // 2) URL-encode them
            try {
                encVodId = URLEncoder.encode(encVodId, encoding);
                encItmId = URLEncoder.encode(encItmId, encoding);
            } catch (UnsupportedEncodingException ignored) {}

            try {
                JSONObject o = SeriesActivity.seasonArray.getJSONObject(SeriesActivity.selectedIndex);

                // 3) Determine preUrl & streamUrl
                String preUrl    = ApiClient.getSettings().getString(preStreamUrl, preDefault);
                // The stored preUrl replaces the decrypted base only when it differs from
                // preDefault.
                streamUrl = (!preUrl.equals(preDefault) ? preUrl : Encrypt.decrypt(account.baseUrl)) + StringDecoder.decode("ScKit-66c8769084bf6f383da17bb0cf9cdaea", "ScKit-8d592cc1153fe51f") + encVodId + baseUrl + encItmId + baseUrl;
                String pathKey = StringDecoder.decode("ScKit-b2a2a04a2609f11245f9c8192f61a44f", "ScKit-8d592cc1153fe51f");
                // 4) Fallback URL
                if (o.getString(URL_KEY).equals("")) {
                    String path    = o.getString(pathKey);
                    String quality = o.getString(StringDecoder.decode("ScKit-02f496752e4defe18652a3be7b17fab5e216b69e556e7bac981028d1014f2339", "ScKit-8d592cc1153fe51f"));
                    streamUrl += path + StringDecoder.decode("ScKit-81cec42b1e03cf4550fca959d9bf04c4", "ScKit-8d592cc1153fe51f") + quality;
                } else {
                    streamUrl = o.getString(URL_KEY);
                }
                // 5) Title & categories
                categoryName = (getString(R.string.vod_category) + stream + o.getString(StringDecoder.decode("ScKit-e94dd32b2c1784c6bcdd79fd6cfa29b9", "ScKit-8d592cc1153fe51f")) + StringDecoder.decode("ScKit-e3ade64e0db3578139b50682123c4412", "ScKit-8d592cc1153fe51f")+ getString(R.string.vod_title) + stream + o.getString(StringDecoder.decode("ScKit-f41132defb6276e40657581fdf3e590c", "ScKit-8d592cc1153fe51f")));
                channelName  = o.getString(StringDecoder.decode("ScKit-26a52a65f8a1628481b14992c3c5d44e", "ScKit-8d592cc1153fe51f"));
                streamUrl2 = o.getString(pathKey);
                titleView.setText(channelName);
            } catch (JSONException e) {}

            // Release any existing player resources
            releasePlayers();

            // Remove pending hide callback
            if (hideTask != null) {
                handler.removeCallbacks(hideTask);
            }
            // Reset playback state flags
            playbackStarted = false;
            isCasting = false;
            SettingsStore settings = ApiClient.getSettings();
            final String playerKey = StringDecoder.decode("ScKit-24e67934150d50aa05b8ede433f5a3f85c75d0d1703c933e9999a5b8d37c9ed8", "ScKit-8d592cc1153fe51f");
            final String playerDefault = StringDecoder.decode("ScKit-36247524643ff9fae7639f2d19d05a35", "ScKit-8d592cc1153fe51f");
            String player = settings.getString(playerKey, playerDefault);
            // A stored value other than playerDefault that matches the decoded value goes to
            // setupPlayer; the default goes to startPlayback.
            if (!player.equals(playerDefault)) {
                if (player.equals(StringDecoder.decode("ScKit-9739e6aa39484f80288600eb9d43de3f", "ScKit-8d592cc1153fe51f"))) {
                    setupPlayer(streamUrl);
                }
            } else {
                startPlayback(streamUrl);
            }
        } else {
            finish();
        }
    }

    /**
     * Moves forward 15 s after rescheduling the control timers. Example with ExoPlayer at
     * 3,590,000 of 3,600,000 ms: the jump would pass the end, so it seeks to 3,598,000; VLC in the
     * same case goes back to 3,575,000. VLC only seeks while playing.
     */
    public final void seekByStep() {
        scheduleHandlers();
        final String settingKey = StringDecoder.decode("ScKit-24e67934150d50aa05b8ede433f5a3f85c75d0d1703c933e9999a5b8d37c9ed8", "ScKit-8d592cc1153fe51f");
        final String expectedValue = StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d");
        long value = 15_000L;
        if (ApiClient.getSettings().getString(settingKey, expectedValue).equals(expectedValue)) {
            // ExoPlayer: seek forward 15 seconds, or to just before the end
            if (exoPlayer.getCurrentPosition() + value > exoPlayer.getDuration()) {
                exoPlayer.seekTo(exoPlayer.getDuration() -  2000L);
                hideHint();
                seekBar.setProgress(seekBar.getProgress());
            } else {
                // seekBar works in seconds: after a seek to 75,000 ms it shows 75.
                int newOne = (int) (exoPlayer.getCurrentPosition() +value);
                exoPlayer.seekTo(newOne);
                seekBar.setProgress((int) (exoPlayer.getCurrentPosition() / 1000L));
            }
        } else if (StringUtils.matches(settingKey, expectedValue, StringDecoder.decode("ScKit-c60c7e3f0f198103b4d662490019a370", "ScKit-c1d370141d864a1d")) && mediaPlayer.isPlaying()) {
            // VLC: seek forward 15 seconds, or back 15 seconds near the end
            if (mediaPlayer.getTime() +value > mediaPlayer.getLength())
                mediaPlayer.setTime(mediaPlayer.getTime() - value);
            else
                mediaPlayer.setTime(mediaPlayer.getTime() + value);
        }
    }

    // Rewinds 15 seconds in whichever player is active
    public final void skipBack() {
        // Example: at 10,000 ms ExoPlayer seeks to 1 ms and VLC to 0; at 40,000 ms both go to
        // 25,000. VLC only seeks while playing.
        scheduleHandlers();
        if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-099f5c07dee9e81fbba88f977bc3803ec9c2fe5728db4babacfb7fffc4fefb7c", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d")).equals(StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d"))) {
            if (exoPlayer.getCurrentPosition() - 15000 < 0) {
                exoPlayer.seekTo(1);
                hideHint();
            } else {
                exoPlayer.seekTo((int) (exoPlayer.getCurrentPosition() - 15000));
                seekBar.setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
            }
        } else if (StringUtils.matches(StringDecoder.decode("ScKit-099f5c07dee9e81fbba88f977bc3803ec9c2fe5728db4babacfb7fffc4fefb7c", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-c60c7e3f0f198103b4d662490019a370", "ScKit-c1d370141d864a1d"))) {
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer.getTime() < 15000) {
                    mediaPlayer.setTime(0);
                } else {
                    mediaPlayer.setTime(mediaPlayer.getTime() - 15000);
                }
            }
        }
    }

    /**
     * Resets the guide state and starts a request for the current month's guide of channelKey.
     * epgDate is set to today, and parseEpgData's filter compares end times against it.
     */
    public final void requestEpg() {
        currentPage = 0;
        epgDate = Methods.getCurrentDate();
        epgEntries = null;
        epgEntries = new ArrayList<>();
        String channel = channelKey;
        String encoded = account.baseUrl;
        String prefixPart = Encrypt.decrypt(encoded);
        String fixedSegment = StringDecoder.decode("ScKit-76345eb38c03f82f010a7548880286cefd3600551fdc0411ae2f3d550ea96f5b", "ScKit-c1d370141d864a1d");
        String encryptedPref = Encrypt.encrypt(prefs.getString(StringDecoder.decode("ScKit-12335caebf7e8fbb873ac2bdc7be7985", "ScKit-c1d370141d864a1d"), null));
        String channelSegment = StringDecoder.decode("ScKit-6f19c6c5fead67164b77dae2428e3b36", "ScKit-c1d370141d864a1d") + channel;
        String yearSegment = StringDecoder.decode("ScKit-4eb96881faa4d5a8d0b4d9415651f1ec", "ScKit-c1d370141d864a1d") + Calendar.getInstance().get(Calendar.YEAR);
        String monthSegment = StringDecoder.decode("ScKit-01e7182beae624967c2f047580b0d2a0", "ScKit-c1d370141d864a1d") + Methods.getCurrentMonth();
        String secondMonthSegment = StringDecoder.decode("ScKit-181e7112f51b3b1983a478115d041d97", "ScKit-c1d370141d864a1d") + Methods.getCurrentMonth();
        // The order of the segments fixes the request layout: decrypted id, fixed segment,
        // encrypted stored value, channel, year, then month twice.
        String source = prefixPart + fixedSegment + encryptedPref + channelSegment + yearSegment + monthSegment + secondMonthSegment;
        String pattern = StringDecoder.decode("ScKit-61a80a0f4991ef91832f8dc72cbcb71b", "ScKit-c1d370141d864a1d");
        String replacement = StringDecoder.decode("ScKit-fcf7a36ffb6bc9f5d0fc438d4b7ea7aa", "ScKit-c1d370141d864a1d");
        // The two replaceAll calls reshape and trim the joined text before it is sent.
        String replaced = source.replaceAll(pattern, replacement);
        String cleanupPattern = StringDecoder.decode("ScKit-7abf864aac0067bdab5c28a63e9b5e40", "ScKit-c1d370141d864a1d");
        String requestData = replaced.replaceAll(cleanupPattern, "");

        try {
            // The request object is not kept; its constructor receives this activity twice. Only
            // exceptions thrown while building it are caught here.
            new FileFilterConfig(this, this, StringDecoder.decode("ScKit-04af2246eeb170761778e98b8ccadac2", "ScKit-c1d370141d864a1d"), requestData);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-1f5f9459c9832b252873f8bc8d26136a", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-3f860d632a4f5158c17009cf90123ea8e9594611c36fba6d5eae33c46ea31b7b37fbee1e9df4287cc4c43912221d9af8c9c2fe5728db4babacfb7fffc4fefb7c", "ScKit-c1d370141d864a1d"));
        }

    }

    /**
     * Rebuilds epgEntries from local data for the channel id url, then fills the now and next
     * labels. pos is only compared with one decoded value, which decides whether the title, bottom
     * label and description view are rewritten.
     */
    public final void updateEpg(String url, String pos) {
        Log.d(StringDecoder.decode("ScKit-1d1c08010155101c5ca98f6b3c1329ff", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-31c76f62a38fc0d90ce3177f3818e34097a0e7a74c3983177fa03e1b96b846d1643dc8b303b4e77fb05f87a566fe879c", "ScKit-c1d370141d864a1d") + url);

        epgEntries = new ArrayList<>();

        String localDate = Methods.getCurrentDate();
        Glide.with((Context) self).load(cachedUrl)
                .fitCenter().error(R.drawable.stream_placeholder_icon)
                .into(posterView);

        // One setting selects the indexed cache through ContentIndexer; any other value reads the
        // in-memory Config.epgPrograms list.
        if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-10cd36a2ec369020f26f449fda420291", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-9f77a4c694ec2daed94ad8b4a08d6596", "ScKit-00b806a72fd4b584")).equals(StringDecoder.decode("ScKit-9f77a4c694ec2daed94ad8b4a08d6596", "ScKit-00b806a72fd4b584"))) {
            List<EpgProgram> local = new ArrayList<>();
            ContentIndexer cacheHelper = new ContentIndexer(this, 2);

            String cachedTime = cacheHelper.getStoredTime(url);

            // A stored time of four characters or fewer counts as no cache and leaves local empty.
            if (cachedTime.length() > 4) {
                String timeStr = cachedTime;
                // calculateTimeRange(12, …) gives the start and end of the window searched in the
                // cache.
                String[] timeRange = Methods.calculateTimeRange(12, timeStr);
                String rangeStart = timeRange[0];
                String rangeEnd = timeRange[1];

                local.clear();
                local = cacheHelper.getPrograms(rangeStart, rangeEnd, url);
            }

            if (local.size() > 0) {
                for (int i = 0; i < local.size(); i++) {
                    // Adjust the time for each entry
                    String ts = (local.get(i).start);
                    // Each start and stop is shifted by the configured offset before it is shown.
                    String timestart = Methods.adjustTimeByOffset(ts);
                    String te = (local.get(i).stop);
                    String end = Methods.adjustTimeByOffset(te);

                    HashMap<String, String> row = new HashMap<>();

                    row.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), (local.get(i).title));
                    row.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), (local.get(i).details));
                    row.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), timestart);
                    row.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), end);

                    epgEntries.add(row);
                }
            }
        } else {
            if (Config.epgPrograms != null) {
                if (Config.epgPrograms.size() > 0) {
                    for (int i = 0; i < Config.epgPrograms.size(); i++) {
                        if (Config.epgPrograms.get(i).channel != null) {
                            if (Config.epgPrograms.get(i).channel.equals(url)) {
                                // Change time according to offset
                                String timestart = Methods.adjustTimeByOffset(Config.epgPrograms.get(i).start);
                                String timeend = Methods.adjustTimeByOffset(Config.epgPrograms.get(i).stop);

                                // Example: a programme ending 90 minutes from now gives diff
                                // 5,400,000 ms, days 0, hours 1, min 30 and totaltime 90.
                                long diff = 0;
                                String storedTime = timeend;
                                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"));
                                Date endDate = null;
                                Date now = null;
                                Date nowDate = new Date();
                                String nowText = sdf.format(nowDate);
                                try {
                                    endDate = sdf.parse(storedTime);
                                    now = sdf.parse(nowText);
                                    diff = endDate.getTime() - now.getTime();
                                    int days = (int) (diff / (1000 * 60 * 60 * 24));
                                    int hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                                    int min = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                                    int totaltime = hours * 60 + min;

                                    // A programme is kept only when totaltime is above 1 and below
                                    // 1450 minutes and its end passes the date comparison.
                                    if (totaltime > 1) {
                                        if (totaltime < 1450) {
                                            if (Methods.compareDateStrings(timeend, localDate).equals(StringDecoder.decode("ScKit-3e06457d421f52a3cd31fa76c3f6aab1", "ScKit-2078fe207060ac19"))) {

                                                HashMap<String, String> row = new HashMap<>();
                                                row.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), (Config.epgPrograms.get(i).title));
                                                row.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), (Config.epgPrograms.get(i).details));
                                                row.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), timestart);
                                                row.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), timeend);

                                                epgEntries.add(row);

                                            }

                                        }

                                    }

                                } catch (ParseException e) {

                                }

                            }
                        }
                    }
                }

            }
        }

        if (epgEntries.size() > 0) {
            // Sorted with MapComparator(3) before the first two rows are read as now and next.
            Collections.sort(epgEntries, new MapComparator(3));
        }

        if (epgEntries.size() == 0) {
            if (pos.equals(StringDecoder.decode("ScKit-f9c843057c6dcb3c30161658ff67cbe9", "ScKit-2078fe207060ac19"))) {
                titleView2.setText(channelName.toUpperCase());
                bottomLabel.setText(self.getString(R.string.no_information));
                descriptionView.setText("");
                channelLabel.setText(self.getString(R.string.no_information));
                descriptionText.setVisibility(View.GONE);
            }
            // One placeholder row is added, so epgList is never left empty.
            HashMap<String, String> placeholder = new HashMap<>();
            placeholder.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), self.getString(R.string.no_information));
            placeholder.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), self.getString(R.string.no_information));
            placeholder.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), self.getString(R.string.no_data));
            placeholder.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), "");
            epgEntries.add(placeholder);

        } else {
            String firstTitle = (epgEntries.get(0).get(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584")));
            String nowTitle = (epgEntries.get(0).get(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584")));
            // nowTime uses pattern formatting or parseAndFormatTime depending on a setting check.
            String nowTime = StringUtils.matches(StringDecoder.decode("ScKit-2fd76f7b92b0521676049532c9e4517f", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-3629343375c57eff7131975cbe4b4503", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-4000d82c7ccab3c215bd6a5359d66437", "ScKit-2078fe207060ac19")) ? Methods.reformatDateWithPattern(this, (epgEntries.get(0).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"))
                    + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19")
                    + Methods.reformatDateWithPattern(this, (epgEntries.get(0).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584")) :
                    Methods.parseAndFormatTime((epgEntries.get(0).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"))))
                            + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19")
                            + Methods.parseAndFormatTime((epgEntries.get(0).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"))));

            descriptionText.setText(epgEntries.get(0).get(StringDecoder.decode("ScKit-ba663b0e49caa36f961d34dc5c0fd776", "ScKit-df21bd88f7332375")));

            String nextTitle = "";
            String nextTime = "";
            if (epgEntries.size() > 1) {
                nextTitle = epgEntries.get(1).get(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"));
                nextTime = StringUtils.matches(StringDecoder.decode("ScKit-2fd76f7b92b0521676049532c9e4517f", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-3629343375c57eff7131975cbe4b4503", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-4000d82c7ccab3c215bd6a5359d66437", "ScKit-2078fe207060ac19")) ? (Methods.reformatDateWithPattern(this, (epgEntries.get(1).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"))) + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19") + (Methods.reformatDateWithPattern(this, (epgEntries.get(1).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"))) :
                        (Methods.parseAndFormatTime((epgEntries.get(1).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584")))) + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19") + Methods.parseAndFormatTime((epgEntries.get(1).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584")))));
            }

            // channelLabel shows now and next as HTML; with only one row the next part is empty.
            channelLabel.setText(Html.fromHtml(new StringBuilder(StringDecoder.decode("ScKit-b0c4602865c66587c12fbe654f087fd0bc9af80e2c1dd7338bac703f588eee27", "ScKit-f5be86e468695928")).append(nowTitle).append(StringDecoder.decode("ScKit-33d6598eb993e4489fa5a732e2492391", "ScKit-f5be86e468695928")).append(nowTime).append(StringDecoder.decode("ScKit-14f5e38c36a53117bc620c6f2eb160c13141b192608f3ed5de0b442cefd8983396b04040f16ba21f29f6064a51075acb", "ScKit-f5be86e468695928"))
                    .append(nextTitle).append(StringDecoder.decode("ScKit-ad3116428fdf647e543fe7a93017095f", "ScKit-f5be86e468695928")).append(nextTime).append(StringDecoder.decode("ScKit-3440070b363a242e5b37f779881159a3", "ScKit-f5be86e468695928")).toString()));

            if (pos.equals(StringDecoder.decode("ScKit-f9c843057c6dcb3c30161658ff67cbe9", "ScKit-2078fe207060ac19"))) {
                titleView2.setText(channelName.toUpperCase());
                bottomLabel.setText(nowTitle);
                descriptionView.setText(nowTime);
            }

            descriptionText.setVisibility(View.VISIBLE);

        }

        adapter = new ChannelListAdapter(2, this, epgEntries);
        epgList.setAdapter(adapter);
        epgList.setFocusable(false);

        epgList.setOnItemClickListener(new EpgItemClickListener(this,0));

        // After a group step the list refresh is deferred: DelayedTask code 3 runs after 12 s.
        // Otherwise focus returns to the channel list at once.
        if (isLoaded) {
            isLoaded = false;
            if (refreshRunnable != null) {
                refreshHandler.removeCallbacks(refreshRunnable);
                refreshHandler.removeCallbacksAndMessages(null);
            }
            refreshHandler = new Handler(Looper.getMainLooper());
            refreshRunnable = new DelayedTask(this,3);
            // Schedule to run after 12 seconds
            refreshHandler.postDelayed(refreshRunnable, 12000);
        } else {
            refreshChannelList();
        }
    }

    /**
     * Starts two timers: DelayedTask code 4 after 10 s and code 1 after 5 s, and clears
     * fullscreen. Only the code 1 timer cancels its predecessor; an earlier code 4 task stays
     * queued on its old handler.
     */
    public final void scheduleHandlers(){
        fullscreen = false;
        errorHandler = new Handler(Looper.getMainLooper());
        hideRunnable = new DelayedTask(this,4);
        errorHandler.postDelayed(hideRunnable, 10000);

        if (controlsRunnable != null) {
            controlsHandler.removeCallbacks(controlsRunnable);
            controlsHandler.removeCallbacksAndMessages(null);
        }
        controlsHandler = new Handler(Looper.getMainLooper());
        controlsRunnable = new DelayedTask(this,1);
        // Schedule to run after 5 seconds (5000 milliseconds)
        controlsHandler.postDelayed(controlsRunnable, 5000);
    }

    /**
     * Consumes every long press, so no default long-press action runs.
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }
}
