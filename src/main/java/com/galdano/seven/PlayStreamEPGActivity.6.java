package com.galdano.seven;

import common.NetworkStateMonitor;

import player.PlaybackListener;
import player.PlayerController;
import player.PlayerFactory;
import player.PlayerConfig;
import player.PlayerConfigBuilder;

import session.EpgContext;
import session.EpgLoader;
import session.SessionManager;

import events.ActivityListener;

import stream.DefaultStreamFactory;
import stream.StreamResolver;

import source.ResolvedSource;
import source.SourceFactory;

import tasks.DelayedTask;
import tasks.PlaybackEventListener;

import store.BackupCache;
import store.ChannelAdapter;

import resolver.SourceHelper;

import settings.AppSettings;

import text.StringUtils;

import config.AppConfig;
import config.ConfigRegistry;
import config.ApiClient;
import config.VolumeControl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.videolan.libvlc.MediaPlayer;

/**
 * Playback screen that shows one stream with its programme guide. It can drive either the
 * PlayerController or a libvlc MediaPlayer, and it shows or hides its on-screen controls on timers
 * posted to the main looper.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public NetworkStateMonitor networkMonitor;
    public String channelName;
    public PlaybackListener epgHelper;
    public EpgLoader epgLoader;
    public ImageButton fullscreenButton;
    public String streamUrl;
    public String epgChannelId;
    public ImageButton playPauseButton;
    public ImageButton forwardButton;
    public JSONArray programsArray;
    public ImageButton forwardButton2;
    public ImageButton aspectButton;
    public ImageButton audioButton;
    public ImageButton subtitleButton;
    public ImageButton aspectButton2;
    public String channelArray[];
    public ImageButton aspectButton3;
    public ImageButton lockButton;
    public FrameLayout overlayPanel;
    public FrameLayout contentPanel;
    public TextView epgTitleView;
    public FrameLayout controlsLayout;
    public TextView durationLabel;
    public TextView titleView;
    public float density;
    public TextView channelLabel;
    public ProgressBar loadingBar;
    public ImageView logoView;
    public SeekBar seekBar;
    public Handler handler;
    public FrameLayout rightPanel;
    public Handler hideHandler;
    public FrameLayout bottomPanel;
    public DelayedTask hideTask;
    public FrameLayout extraLayout;
    public DelayedTask hideTask2;
    public ChannelAdapter historyStore;
    public BackupCache categoryAdapter;
    public String categoryName;
    public int currentPosition;
    public int screenHeight;
    public int screenWidth;
    public SeekBar volumeBar;
    public StyledPlayerView playerView;
    public PlayerController exoPlayer;
    public StreamResolver dataSourceFactory;
    public SharedPreferences prefs;
    public SessionManager epgService;
    public final PlayStreamEPGActivity self = this;
    public String cachedKey = "";
    public int bookmarkPosition;
    public int aspectMode;
    public int bufferMinMs;
    public int bufferMaxMs;
    public int bufferForPlaybackMs;
    public int bufferForRebufferMs;
    public String lastChannelUrl;
    public MediaPlayer mediaPlayer;
    public String channelType;
    public String lastUrl;
    public String userAgent;
    public boolean isInfoVisible;
    public String lastError;
    public String fullPlayKey;
    public boolean playbackStarted;

    /**
     * Builds a new controller for url, attaches it to playerView, restores the saved volume, then
     * starts, resumes or holds playback depending on the playback mode setting. streamUrl,
     * lastChannelUrl, prefs and playerView must be set before this runs, and so must channelType
     * in the label mode, or the equals calls and reads below throw.
     */
    public final void setupPlayer(String url) {
        // Release the previous players first, because exoPlayer is overwritten below and the old
        // controller would otherwise be left running with no reference to it.
        releasePlayers();
        AppConfig config = ConfigRegistry.current;
        VolumeControl volumeControl = VolumeControl.DEFAULT;
        new HashMap<>();
        new HashSet<>();
        PlayStreamEPGActivity context = self;
        EpgContext epgContext = new EpgContext(context);
        epgLoader = new EpgLoader(epgContext);
        dataSourceFactory = SourceHelper.createResolver(context, userAgent);
        networkMonitor = new NetworkStateMonitor(0, 0);
        epgService = new SessionManager(context, networkMonitor);
        epgService.setLoader(epgLoader);

        // --- 2. PLAYER CONFIG BUILDING ---
        PlayerConfigBuilder configBuilder = new PlayerConfigBuilder();
        configBuilder.setStreamFactory(new DefaultStreamFactory());
        configBuilder.enableDefaults();
        // The four buffer fields are passed as they are, so they must already hold their final
        // values when setupPlayer is called.
        configBuilder.setBufferDurations(bufferMinMs, bufferMaxMs, this.bufferForPlaybackMs, this.bufferForRebufferMs);
        configBuilder.validate();
        PlayerConfig playerConfig = configBuilder.build();

        // --- 3. EVENT LISTENER & CONTROLLER BUILDING ---
        PlaybackListener newPlayerListener = new PlaybackListener(this);
        newPlayerListener.enabled = true;
        newPlayerListener.mode = 2;
        epgHelper = newPlayerListener;

        SourceFactory sourceConfig = new SourceFactory(dataSourceFactory);
        sourceConfig.view = playerView;

        PlayerFactory controllerConfigBuilder = new PlayerFactory(this);
        controllerConfigBuilder.setPlaybackListener(epgHelper);
        controllerConfigBuilder.setSourceFactory(sourceConfig);
        controllerConfigBuilder.setSessionManager(epgService);
        controllerConfigBuilder.setConfig(playerConfig);

        PlayerController controller = controllerConfigBuilder.build();
        this.exoPlayer = controller;
        // This event listener goes on the built controller, which is the same object as exoPlayer.
        // Controllers built earlier do not receive it.
        controller.listeners.add(new PlaybackEventListener(this, 0));

        // --- 4. SETTINGS & VOLUME LOGIC ---
        SharedPreferences warmupPrefs = this.prefs;
        String volumeKey = StringDecoder.decode("ScKit-2cdeb78937733329a574ed176f854a88", "ScKit-acaa720d6d7ff16b");
        int rawVolume = 90;
        float playerVolume = 0.9f;

        // The volume is stored as a string percentage. A saved "75" gives rawVolume 75 and
        // playerVolume 0.75. A missing or unparsable value keeps 90 and 0.9, because parseInt
        // throws before either variable is assigned.
        if (warmupPrefs.contains(volumeKey)) {
            String savedVolumeStr = this.prefs.getString(volumeKey, null);
            String val = this.prefs.getString(volumeKey, null);
            if (val != null) {
                try {
                    rawVolume = Integer.parseInt(savedVolumeStr);
                    playerVolume = rawVolume / 100.0f;
                } catch (Exception ignored) {}
            }
        }
        this.playerView.setPlayer(this.exoPlayer);
        this.playerView.setResizeMode(this.aspectMode);
        this.exoPlayer.setVolume(playerVolume);
        AppSettings appSettings = ApiClient.settings();
        String modeKey = StringDecoder.decode("ScKit-55fea9cd5d4a9d41ca8950346209bc08", "ScKit-acaa720d6d7ff16b");
        String modeDefault = StringDecoder.decode("ScKit-9e5c8f11976a9cfa050947a618c4dc5a", "ScKit-acaa720d6d7ff16b");
        boolean isDefaultMode = appSettings.getString(modeKey, modeDefault).equals(modeDefault);

        String modeOther = StringDecoder.decode("ScKit-a27aae3afc17df5aa7bd7c85416fc2e5", "ScKit-acaa720d6d7ff16b");
        if (isDefaultMode || StringUtils.matches(modeKey, modeDefault, modeOther)) {
            this.exoPlayer.setDisplayMode(2);
        }
        // The seek bar shows the same 0–100 value that was turned into the 0.0–1.0 player volume
        // above.
        this.volumeBar.setProgress(rawVolume);
        this.lastUrl = "";
        // lastError holds the URL whose labels were set last. Labels are rewritten only when the
        // stream changes between calls.
        boolean sameUrlLoop = this.streamUrl.equals(this.lastError);
        String modeWithTitle = StringDecoder.decode("ScKit-6dfc5b23ec0ee69527adb41190e80ce5", "ScKit-acaa720d6d7ff16b");
        String modeWithLabel = StringDecoder.decode("ScKit-462c8f45e308309d476c26f0085d33e1", "ScKit-acaa720d6d7ff16b");
        if (!sameUrlLoop) {
            this.lastError = this.streamUrl;

            if (StringUtils.matches(modeKey, modeDefault, modeWithLabel)) {
                this.channelLabel.setText(this.categoryName);
            }
            if (StringUtils.matches(modeKey, modeDefault, modeWithTitle)) {
                this.channelLabel.setText(this.categoryName);
                this.titleView.setText(this.channelName);
            }
        }
        // The source must be set before prepare, and prepare must run before any play, seek or
        // resume call below.
        ResolvedSource finalMediaSource = buildMediaSource(Uri.parse(url), this.dataSourceFactory);
        this.exoPlayer.setSource(finalMediaSource);
        this.exoPlayer.prepare();
        String playbackMode = ApiClient.settings().getString(modeKey, modeDefault);
        String keySuffix = StringDecoder.decode("ScKit-22728023a1a4d36f7467323dbf0f145c", "ScKit-9675e985ed977220");
        String keyPrefix = StringDecoder.decode("ScKit-14b3f5a73cf035a9929412ae08e5d9de", "ScKit-9675e985ed977220");
        String flagValue = StringDecoder.decode("ScKit-9b05306d40570a3f7d8553fd26b4669c", "ScKit-9675e985ed977220");

        if (playbackMode.equals(modeWithTitle)) {
            this.channelLabel.setText(this.categoryName);
            StringBuilder builder = new StringBuilder();
            dg.w(keyPrefix, "", builder, keySuffix);
            // The same key is built here and on the clear below, so both refer to one history
            // entry. A stored position above 0 means there is a saved point to resume from.
            if ((this.bookmarkPosition = historyStore.getPosition(builder.append(this.streamUrl).toString())) > 0) {
                // Mark playback as started so that togglePlayback plays directly and does not call
                // initPlayer.
                this.playbackStarted = true;
                // On the first pass lastChannelUrl is set to flagValue and playback starts. On a
                // later pass with a saved position, the player is left prepared but paused, the
                // saved entry is cleared, and the dialog decides what happens next.
                if (this.lastChannelUrl.equals(flagValue)) {
                    this.exoPlayer.play();
                    this.exoPlayer.setPlayWhenReady(false);
                    StringBuilder builder1 = new StringBuilder();
                    dg.w(keyPrefix, "", builder1, keySuffix);
                    historyStore.clearPosition(builder1.append(this.streamUrl).toString());
                    this.showDialog();
                } else {
                    this.lastChannelUrl = flagValue;
                    this.togglePlayback();
                }
            } else {
                this.togglePlayback();
            }
            this.scheduleHandlers();
        } else if (playbackMode.equals(modeDefault) || playbackMode.equals(modeOther)) {
            // These modes skip the bookmark lookup and the hide timer, and they always start
            // playback.
            this.exoPlayer.seekTo(5, 0L);
            this.exoPlayer.play();
        } else if (playbackMode.equals(modeWithLabel)) {
            this.channelLabel.setText(this.categoryName);
            // Only this channel type looks up a saved position. Other types start at once with
            // playbackStarted already true.
            if (this.channelType.equals(flagValue)) {
                StringBuilder builder = new StringBuilder();
                dg.w(keyPrefix, "", builder, keySuffix);
                if ((this.bookmarkPosition = historyStore.getPosition(builder.append(this.streamUrl).toString())) > 0) {
                    this.playbackStarted = true;
                    if (this.lastChannelUrl.equals(flagValue)) {
                        this.exoPlayer.play();
                        this.exoPlayer.setPlayWhenReady(false);
                        StringBuilder builder1 = new StringBuilder();
                        dg.w(keyPrefix, "", builder1, keySuffix);
                        historyStore.clearPosition(builder1.append(this.streamUrl).toString());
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
            this.scheduleHandlers();
        }

    }

    /**
     * Restarts the 4000 ms countdown for hideTask2. The pending task is removed from the old
     * handler before hideHandler is replaced, because the callback is queued on the old handler.
     * hideTask2 and hideHandler are assigned only together here, so a non-null task means the
     * handler exists.
     */
    public final void resetHideTimer() {
        DelayedTask r = this.hideTask2;
        if (r != null) {
            hideHandler.removeCallbacks(r);
            hideHandler.removeCallbacks(null);
        }
        hideHandler = new Handler(Looper.getMainLooper());
        this.hideTask2 = new DelayedTask(this, 2);
        hideHandler.postDelayed(this.hideTask2, 4000);
    }


    /**
     * Seek bar, duration and guide title collapse with GONE. The three buttons use INVISIBLE, so
     * they keep their space and the row layout does not shift.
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
     * With resume enabled and playback not yet started, this calls initPlayer(true, false) instead
     * of play. Otherwise the engine chosen by the StringUtils.matches checks is started. If
     * neither check passes, no player is started.
     */
    public final void togglePlayback() {
        boolean db = Config.resumeEnabled;
        String vlcMode = StringDecoder.decode("ScKit-99543c7f66b6876f9b1526eb3bd9c1c3", "ScKit-9675e985ed977220");
        String exoMode = StringDecoder.decode("ScKit-38c147438c483da37f79414278dfed54", "ScKit-9675e985ed977220");
        String engineKey = StringDecoder.decode("ScKit-e046dd5407824372b42f41d4afa91b8dc47c315920bc4cfc88db58d7d4e42f25", "ScKit-9675e985ed977220");
        if (db) {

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
     * A zero delay runs hideTask on the main looper after the current work finishes, not inline.
     */
    public final void scheduleHandlers() {
        this.handler = new Handler(Looper.getMainLooper());
        this.hideTask = new DelayedTask(this, 0);
        this.handler.postDelayed(this.hideTask, 0);
    }


    /**
     * Shows the info overlay and sizes every control from one base size. On TV or emulator, a
     * screenWidth of 1920 gives btnSize 960 / 12 = 80. On other devices, a screenHeight of 1080
     * gives 1080 / 8 = 135.
     */
    public final void layoutControls() {
        this.isInfoVisible = true;
        this.rightPanel.setVisibility(View.GONE);
        this.bottomPanel.setVisibility(View.GONE);
        this.overlayPanel.setVisibility(View.VISIBLE);
        int btnSize;
        if (Methods.isTelevision(this) || Methods.isEmulator()) {
            btnSize = ((int) ((double) this.screenWidth * 0.5)) / 12;
        } else {
            btnSize = this.screenHeight / 8;
        }

        FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) this.playPauseButton.getLayoutParams();
        params.height = btnSize;
        params.width = btnSize;
        // Margins are in dp. With a density of 2.0 this gives 4 px on the left and 10 px on the
        // right.
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.playPauseButton.setLayoutParams(params);
        params = (android.widget.FrameLayout.LayoutParams) this.forwardButton.getLayoutParams();
        params.height = btnSize;
        params.width = btnSize;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.forwardButton.setLayoutParams(params);
        FrameLayout.LayoutParams fb2p = (android.widget.FrameLayout.LayoutParams) this.forwardButton2.getLayoutParams();
        fb2p.height = btnSize;
        fb2p.width = btnSize;
        fb2p.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.forwardButton2.setLayoutParams(fb2p);
        FrameLayout.LayoutParams audioButtonParams = (android.widget.FrameLayout.LayoutParams) this.audioButton.getLayoutParams();
        // Only the height is reduced. With btnSize 80 the audio button is 80 wide and 70 high.
        audioButtonParams.height = btnSize - btnSize / 8;
        audioButtonParams.width = btnSize;
        audioButtonParams.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.audioButton.setLayoutParams(audioButtonParams);
        params = (android.widget.FrameLayout.LayoutParams) this.fullscreenButton.getLayoutParams();
        // Square at btnSize - btnSize / 7. With btnSize 80 this is 69.
        params.width = params.height = btnSize - (btnSize / 7);
        params.setMargins((int) (10.0f * density), 0, (int) (15.0f * density), 0);
        this.fullscreenButton.setLayoutParams(params);
        params = (android.widget.FrameLayout.LayoutParams) this.lockButton.getLayoutParams();
        // With btnSize 80, the lock and aspect buttons sized at btnSize / 5 are 64 square, and
        // aspectButton3 at btnSize / 6 is 67 square.
        params.height = btnSize - btnSize / 5;
        params.width = btnSize - btnSize / 5;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.lockButton.setLayoutParams(params);
        params = (android.widget.FrameLayout.LayoutParams) this.subtitleButton.getLayoutParams();
        params.height = btnSize;
        params.width = btnSize;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.subtitleButton.setLayoutParams(params);
        params = (android.widget.FrameLayout.LayoutParams) this.aspectButton2.getLayoutParams();
        params.height = btnSize - btnSize / 5;
        params.width = btnSize - btnSize / 5;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.aspectButton2.setLayoutParams(params);
        FrameLayout.LayoutParams aspectButton3Params = (android.widget.FrameLayout.LayoutParams) this.aspectButton3.getLayoutParams();
        aspectButton3Params.height = btnSize - btnSize / 6;
        aspectButton3Params.width = btnSize - btnSize / 6;
        aspectButton3Params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.aspectButton3.setLayoutParams(aspectButton3Params);
        params = (android.widget.FrameLayout.LayoutParams) this.aspectButton.getLayoutParams();
        params.height = btnSize - btnSize / 5;
        params.width = btnSize - btnSize / 5;
        params.setMargins((int) (2.0f * density), 0, (int) (5.0f * density), 0);
        this.aspectButton.setLayoutParams(params);
        // Runs after all the buttons are resized, so the video layout is recalculated with the new
        // control sizes.
        this.resetVideoLayout();

        AppSettings appSettings = ApiClient.settings();
        String layoutKey = StringDecoder.decode("ScKit-14bc3b99aa658289199cddcdb5069acc", "ScKit-b3bcadefb5fd0c65");
        String layoutDefault = StringDecoder.decode("ScKit-e7a26ae4c0345d74f6fe97d05caaa31e", "ScKit-b3bcadefb5fd0c65");
        String layoutMode = appSettings.getString(layoutKey, layoutDefault);

        // Each branch sets which control gets the first D-pad focus. If the mode matches no
        // branch, controlsLayout keeps its current visibility and no control requests focus.
        if (layoutMode.equals(StringDecoder.decode("ScKit-92984f5653f53246ab968c10cfd32394", "ScKit-b3bcadefb5fd0c65"))) {
            this.controlsLayout.setVisibility(View.GONE);
            this.playPauseButton.requestFocus();
        } else if (layoutMode.equals(layoutDefault)
                || layoutMode.equals(StringDecoder.decode("ScKit-d5cf2de419fa264a052aeb9b6f858e43", "ScKit-b3bcadefb5fd0c65"))) {
            this.aspectButton.requestFocus();
            // The extra layout is shown only on devices that are neither a TV nor an emulator.
            if (!Methods.isTelevision(this) && !Methods.isEmulator()) {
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

}
