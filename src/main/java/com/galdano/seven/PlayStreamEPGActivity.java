package com.galdano.seven;

import monitor.NetworkStateMonitor;

import player.PlayerController;
import player.PlaybackSession;
import epg.EpgLoader;
import epg.EpgRequest;

import listener.ActivityListener;
import media.MediaFactory;
import tasks.AsyncLoader;
import tasks.ChannelListAdapter;
import tasks.DelayedTask;
import tasks.DialogClickListener;
import tasks.NetworkCallback;

import loader.BackupCache;
import loader.ChannelAdapter;
import loader.ConfigLoader;

import ads.AdPlacement;
import settings.SettingsStore;
import subscription.Subscription;
import text.StringUtils;
import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;

import result.ResultHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import org.json.JSONArray;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import scramble.kit.runtime.text.codec.core.StringDecoder;

/**
 * Activity holding fields for both an ExoPlayer view and a LibVLC player. The static helpers take
 * the instance as a parameter, and a stored setting picks which player stopPlayback resumes.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public static String THEME = StringDecoder.decode("ScKit-0dec41a3d9a96cf5854bb82411229170", "ScKit-782ab1e15ef9c010");
    public static final String logoIcon;
    public SharedPreferences.Editor prefsEditor;
    public NetworkStateMonitor playbackHelper;
    public TextView epgTitleView;
    public String channelName;
    public PlaybackSession playbackSession;
    public EpgLoader epgLoader;
    public String channelType;
    public StyledPlayerView playerView;
    public String streamType;
    public PlayerController epgController;
    public ImageButton lockButton;
    public String channelKey;
    public FrameLayout controlsFrame;
    public String streamUrl;
    public String channelId;
    public ImageButton playPauseButton;
    public ImageButton audioButton;
    public JSONArray channelArray;
    public ImageButton subtitleButton;
    public JSONArray channelList;
    public ImageButton rewindButton;
    public ListView channelListView;
    public ImageButton forwardButton;
    public ListView epgList;
    public ImageButton fullscreenButton;
    public String[] channelNames;
    public ImageButton aspectButton;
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
    public NetworkCallback networkCallback;
    public TextView durationLabel;
    public Handler controlsHandler;
    public FrameLayout overlayPanel;
    public Handler hideHandler;
    public FrameLayout sidePanel;
    public Handler autoHideHandler;
    public FrameLayout rightPanel;
    public DelayedTask hideTask;
    public FrameLayout extraLayout;
    public Runnable controlsRunnable;
    public ImageView imageView;
    public FrameLayout contentLayout;
    public DelayedTask errorTask;
    public String lastUrl;
    public ConfigLoader epgAdapter;
    public Handler refreshHandler;
    public ChannelAdapter channelAdapter;
    public DelayedTask refreshRunnable;
    public ArrayList itemList;
    public BackupCache categoryAdapter;
    public String cachedEpgId;
    public AdPlacement adLoader;
    public float currentLevel;
    public int channelIndex;
    public GestureDetector gestureDetector;
    public Handler errorHandler;
    public Handler hidePlayerInfoHandler;
    public Handler delayHandler;
    public DelayedTask retryTask;
    public DelayedTask infoTask;
    public DelayedTask delayTask;
    public int screenHeight;
    public int screenWidth;
    public SeekBar volumeBar;
    public SeekBar brightnessBar;
    public StyledPlayerView previewPlayerView;
    public Subscription epgUpdater;
    public PlayerController exoPlayer;
    public ChannelListAdapter adapter;
    public MediaFactory mediaFactory;
    public TextView hintText;
    public SharedPreferences prefs;
    public EpgRequest epgRequest;
    public TextView bottomLabel;
    /**
     * Fixed reference to this instance; showInfoDialog uses it as the Context for inflating and
     * building the dialog.
     */
    public final PlayStreamEPGActivity self = this;
    public String currentGroup = "";
    public boolean fullscreen = true;
    public boolean autoPlay = true;
    public String qualityPref = StringDecoder.decode("ScKit-8463b690fd72c94898faa4161fd4fb0e", "ScKit-782ab1e15ef9c010");
    public int currentPage = 0;
    public int currentIndex = 0;
    public ArrayList history = new ArrayList<>();
    public ArrayList epgEntries;
    public ArrayList groupList;
    public String sortOrder;
    public int retryCount;
    public int bookmarkPosition;
    public int bufferMinMs;
    public int bufferMaxMs;
    public int bufferForPlaybackMs;
    public int bufferForRebufferMs;
    public String epgDateFormat;
    public final String defaultSourceName;
    public final String resistSourceName;
    public String channelsType;
    public String lastChannel;
    public String playbackMode;
    public VLCVideoLayout vlcLayout;
    public MediaPlayer mediaPlayer;
    public LibVLC libVlc;
    public boolean isLoaded;
    public String streamTypeName;
    public boolean isCasting;
    public String resistUrl;
    public String defaultEpgUrl;
    public int itemCounter;
    public String epgUrl;
    public String channelInfoText;
    public String cachedKey;
    public String extraString;
    public boolean playbackStarted;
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
    public String epgChannelId;
    public String hostName;
    public String deviceId;
    public String accountName;
    public int index;
    public int maxLines;
    public int maxEpgLines;
    public int durationSeconds;
    public boolean isLive;
    public boolean isLiveStream;
    public boolean isLocked;
    public final ResultHandler resultHandlerFinal;
    public final NetworkCallback connectivityReceiverFinal;

    static {
        // Creates a cookie manager that accepts all cookies; it is not installed as the default.
        new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Assigned once when the class loads; every instance shares this value.
        logoIcon = Methods.getImageSizeKb();
    }

    public PlayStreamEPGActivity() {
        String defaultType = StringDecoder.decode("ScKit-c3e429575d67bcf8554a736f85052e33", "ScKit-618e4d19ee0e12a8");
        sortOrder = defaultType;
        retryCount = 0;
        bookmarkPosition = 0;
        bufferMinMs = 50000;
        bufferMaxMs = 50000;
        bufferForPlaybackMs = 2500;
        bufferForRebufferMs = 5000;
        epgDateFormat = StringDecoder.decode("ScKit-5792479cb36a4aa51d032607ca9418f8", "ScKit-618e4d19ee0e12a8");
        defaultSourceName = StringDecoder.decode("ScKit-fe3c30fe1c85b4d8e2664be363814b71", "ScKit-618e4d19ee0e12a8");
        // resistSourceName always holds the same value as defaultSourceName.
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
        defaultEpgUrl = Config.defaultEpgUrl;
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
        epgChannelId = "";
        hostName = "";
        deviceId = "";
        accountName = "";
        index = 0;
        maxLines = 7;
        maxEpgLines = 7;
        durationSeconds = 20;
        isLive = false;
        isLiveStream = false;
        isLocked = false;
        // Created once per instance with this activity and never replaced, since both fields are
        // final.
        resultHandlerFinal = new ResultHandler(this, 4);
        connectivityReceiverFinal = new NetworkCallback(this, 0);
    }

    /**
     * Tears down epgController, switches the views back to contentLayout and resumes the player
     * chosen by a stored setting. playerView, controlsFrame and contentLayout must be set. The
     * first branch needs exoPlayer and the second needs mediaPlayer.
     */
    public static void stopPlayback(PlayStreamEPGActivity activity) {
        // Cleared first, even when there is no epgController to release.
        activity.isLocked = false;
        if (activity.epgController != null) {
            if (activity.epgController.isPlaying()) {
                activity.epgController.stop();
            }
            // Released whether or not it was playing, then nulled so a repeated call skips this
            // block.
            activity.epgController.release();
            activity.epgController = null;
        }
        // epgUpdater is cancelled but not nulled, so a later call cancels it again.
        if (activity.epgUpdater != null) activity.epgUpdater.cancel();
        activity.playerView.setVisibility(View.GONE);
        activity.controlsFrame.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        SettingsStore settings = ApiClient.getSettings();
        String key = StringDecoder.decode("ScKit-5872b01771d3f72126803468d65ecb034b8eb53d3bd4cdf358bfc17a617ce452", "ScKit-618e4d19ee0e12a8");
        String expected = StringDecoder.decode("ScKit-7d69c223a6a399fdf37a2c16ec511c9c", "ScKit-618e4d19ee0e12a8");
        // A missing key returns the default, which equals the compared value, so an unset setting
        // resumes exoPlayer.
        if (settings.getString(key, expected).equals(expected)) {
            activity.exoPlayer.play();
        } else {
            String vlcValue = StringDecoder.decode("ScKit-1badf49689fdf393170a017db1a9d5b3", "ScKit-618e4d19ee0e12a8");
            // If this check also fails, no player is resumed.
            if (StringUtils.settingEquals(key, vlcValue, vlcValue)) {
                // Update VLC window size
                activity.mediaPlayer.getVLCVout().setWindowSize(activity.screenWidth, activity.screenHeight);
                activity.applyAspectRatio(true);
                // Set scale for fit screen
                activity.mediaPlayer.setScale(0f);
                activity.mediaPlayer.play();
            }
        }
    }

    public static void resetDelayedTask(PlayStreamEPGActivity activity) {
        if (activity.refreshRunnable != null) {
            activity.refreshHandler.removeCallbacks(activity.refreshRunnable);
            activity.refreshHandler.removeCallbacksAndMessages(null);
        }

        if (activity.delayTask != null) {
            activity.delayHandler.removeCallbacks(activity.delayTask);
            activity.delayHandler.removeCallbacksAndMessages(null);
        }
        // A new main-looper handler replaces the old one. The old one is emptied above first;
        // otherwise a task already queued on it would still run.
        activity.delayHandler = new Handler(Looper.getMainLooper());
        int delay = 1500;
        activity.delayTask = new DelayedTask(activity, 7);

        // Each call first clears whatever the refresh and delay handlers still hold, then re-posts
        // DelayedTask 7 for 1500 ms. A burst of calls therefore runs the task once, 1.5 s after
        // the last call.
        activity.delayHandler.postDelayed(activity.delayTask, delay);
    }

    public static void showInfoDialog(PlayStreamEPGActivity activity, String channelName) {
        PlayStreamEPGActivity context = activity.self;
        View view = LayoutInflater.from(context).inflate(R.layout.info_card, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        TextView messageTextView = (TextView) dg.j(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-065c121222c109e1aeac004a6bafedc3", "ScKit-618e4d19ee0e12a8"))),
                alertDialog, view, R.id.asg_dialog_text_view);

        // The text appends activity.channelId, not the channelName argument, and a null channelId
        // appends "null". channelName only reaches the button's listener.
        messageTextView.setText(new StringBuilder(StringDecoder.decode("ScKit-a6ee0494f7aa40da8ed331a67726c11a", "ScKit-618e4d19ee0e12a8")).append(activity.channelId).toString());

        Button theButton = (Button) view.findViewById(R.id.button);
        theButton.setText(StringDecoder.decode("ScKit-1840190c62bfb910835e398663c287ec", "ScKit-618e4d19ee0e12a8"));
        theButton.setOnClickListener(new DialogClickListener(activity, alertDialog, channelName, 2));

        alertDialog.show();
    }

    public final void refreshChannelList() {
        // Focus is cleared and requested again so the list holds focus when the row at
        // channelIndex is selected.
        channelListView.clearFocus();
        channelListView.requestFocus();
        channelListView.setSelection(channelIndex);

        // When adapter is null, only focus and selection change.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void advanceToNext() {
        String key = StringDecoder.decode("ScKit-4e473bfca8c7ad6e7346aaf80be89681", "ScKit-618e4d19ee0e12a8");
        String expected = StringDecoder.decode("ScKit-736fd9f677e78a07cee09e1d75078b9f", "ScKit-618e4d19ee0e12a8");
        // Either of the two settingEquals checks on the same key allows the move.
        if (StringUtils.settingEquals(key, expected, expected) || StringUtils.settingEquals(key, expected,
                StringDecoder.decode("ScKit-44a240c830eb254cd2b5c56ddfcd4ef5", "ScKit-618e4d19ee0e12a8"))) {
            // Set whenever the setting check passes, even when the index cannot move.
            isLoaded = true;
            // Stops at the last entry without wrapping: with 10 channels, index 9 stays 9. The
            // index is changed before the loader is created.
            if (streamType.equals(StringDecoder.decode("ScKit-5c8f23763c6d95a5daf5436110b291f3", "ScKit-618e4d19ee0e12a8")) && currentIndex < channelList.length() - 1) {
                currentIndex++;
                new AsyncLoader(this, null).execute(new Void[0]);
            }
        }
    }

    /**
     * Only exoPlayer is paused and reset; mediaPlayer and libVlc are left untouched. With a null
     * exoPlayer this does nothing.
     */
    public final void releaseVlc() {
        if (this.exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            this.exoPlayer.reset();
        }
    }

    public final void showLayout() {
        Log.d(StringDecoder.decode("ScKit-ab6b75991f29e5352ef9abf71e7965c3", "ScKit-618e4d19ee0e12a8"), StringDecoder.decode("ScKit-c2b09b1b399c97c3d1c46fb3d46d0ef9d5c28b651effdede8b2dff5ee728bbc7b67aceec4ef5595709b61536436d8a35", "ScKit-618e4d19ee0e12a8"));
        // Resets lastChannel to the same value the constructor assigns.
        lastChannel = StringDecoder.decode("ScKit-4bb3220df448d19e39e8c83cf290fad6", "ScKit-618e4d19ee0e12a8");
        channelListView.setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);
        isInfoVisible = false;
        String layoutKey = StringDecoder.decode("ScKit-364d8758495f9929a783284db611e95afbd4d11263f0a0981719e233f16e8a80", "ScKit-618e4d19ee0e12a8");
        String layoutValue = StringDecoder.decode("ScKit-8e83a6744d2c783f1226ae01dbd6da26", "ScKit-618e4d19ee0e12a8");
        // Geometry is recomputed only when this setting matches; otherwise the current layout
        // params stay as they are.
        if (StringUtils.settingEquals(layoutKey, layoutValue, layoutValue)) {
            channelListView.setVisibility(View.VISIBLE);
            bottomFrame.setVisibility(View.VISIBLE);
            headerFrame.setVisibility(View.VISIBLE);
            // These casts require contentLayout to sit in a FrameLayout, and containerLayout,
            // epgList and channelNumberView in LinearLayouts. Any other parent type throws
            // ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            // Example with screenWidth 1920 and density 2: width 864, height (int)(1920 * 0.45 *
            // 0.56) = 483, left margin 576 + 4 = 580, top 4. The 0.56 factor keeps the box close
            // to 16:9. Height is derived from the width, not the screen height.
            params.width = (int) (screenWidth * 0.45);
            params.height = (int) (screenWidth * 0.45 * 0.56);
            params.gravity = Gravity.LEFT;
            params.setMargins(((int) (screenWidth * 0.30)) + ((int) (density * 2)), (int) (density * 2), 0, 0);
            contentLayout.setLayoutParams(params);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
            containerParams.width = (int) (screenWidth * 0.25);
            containerParams.height = (int) (screenWidth * 0.45 * 0.56);
            // Same numbers: width 480, height 483, left margin 576 + 864 + 12 = 1452. That leaves
            // 8 px after contentLayout's right edge at 1444.
            containerParams.setMargins(((int) (screenWidth * 0.30)) + ((int) (screenWidth * 0.45)) + ((int) (density * 6)), (int) (density * 2), (int) (density * 2), 0);
            containerLayout.setLayoutParams(containerParams);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) epgList.getLayoutParams();
            param.setMargins(((int) (screenWidth * 0.30)) + ((int) (density * 2)), (int) (density * 2), (int) (density * 2), 0);
            epgList.setLayoutParams(param);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) channelNumberView.getLayoutParams();
            // No density offset here, so the number view starts exactly at 30% of the width, 2 *
            // density left of the video box.
            params2.setMargins((int) (screenWidth * 0.30), 0, 0, 0);
            channelNumberView.setLayoutParams(params2);
            // resetVideoLayout runs only inside the matching layout branch and only when this
            // second setting also matches.
            if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-eaec6b3b95eb40d5c3ccbb4e4eb872204835efc03f0793d9745675e2d5b61125", "ScKit-d2b221e7dd24cbd1"), StringDecoder.decode("ScKit-191943b30a1e68a9cc5f45136f8688bd", "ScKit-d2b221e7dd24cbd1")).equals(StringDecoder.decode("ScKit-06b7ec7830c1c5235cb77558b68b7873", "ScKit-d2b221e7dd24cbd1"))) {
                resetVideoLayout();
            }
        }

        // Runs in every case, after the visibility changes, so the list regains focus and its
        // selection.
        refreshChannelList();
    }

    public final void goToPrevious() {
        String key = StringDecoder.decode("ScKit-b8f0c4cf7eca87140f66c41b4d36bb66", "ScKit-d2b221e7dd24cbd1");
        String expected = StringDecoder.decode("ScKit-42696e6e8ebfeed89eb958c7f4143c6c", "ScKit-d2b221e7dd24cbd1");
        if (StringUtils.settingEquals(key, expected, expected) || StringUtils.settingEquals(key, expected,
                StringDecoder.decode("ScKit-09e4faeb71eb9cfefcd5c8709a18c9e3", "ScKit-d2b221e7dd24cbd1"))) {
            isLoaded = true;

            // Stops at index 0 without wrapping to the end. The index is changed before the loader
            // is created.
            if (streamType.equals(StringDecoder.decode("ScKit-f425456d32631aa56854b5b7274d56b7", "ScKit-d2b221e7dd24cbd1")) && currentIndex > 0) {
                currentIndex--;
                new AsyncLoader(this, null).execute(new Void[0]);
            }
        }
    }
}
