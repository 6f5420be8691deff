package com.galdano.seven;

import compat.NetworkStateMonitor;

import player.PlayerController;
import player.MediaRequest;
import player.MediaBuilder;
import player.MediaSpec;
import player.DrmConfig;
import player.DrmSessionFactory;
import player.PositionRange;
import player.MediaItemHolder;
import player.MetadataType;
import player.PlaylistItem;
import player.ItemFlags;
import player.PlaybackListener;
import player.PlayerBuilder;
import player.BufferConfigBuilder;
import player.BufferConfig;

import epg.EpgCache;
import epg.EpgLoader;
import epg.SessionManager;

import callbacks.ActivityListener;

import stream.BufferAllocator;
import stream.StreamResolver;

import listeners.ErrorListener;
import listeners.ReadyListener;

import storage.ConfigLoader;
import storage.ChannelAdapter;

import updates.Subscription;

import helpers.ChannelUrlHelper;

import utils.StringUtils;

import common.ConfigValues;
import common.ConfigHolder;
import common.ApiClient;
import common.MediaItemList;

import settings.SettingsStore;

import source.HttpFactory;

import media.MediaUriBuilder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.util.UpdateResultListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.videolan.libvlc.MediaPlayer;

/**
 * This activity plays one stream through either the player controller or a VLC MediaPlayer, chosen
 * by a stored setting, and keeps a resume history for it.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public String channelName;
    public StyledPlayerView playerView;
    public PlayerController exoPlayer;
    public String streamId;
    public FrameLayout overlayFrame;
    public JSONArray channelsJson;
    public FrameLayout panelFrame;
    public FrameLayout listFrame;
    public ProgressBar progressBar;
    public FrameLayout infoFrame;
    public FrameLayout controlsFrame;
    public ChannelAdapter historyStore;
    public ConfigLoader epgAdapter;
    public Subscription epgUpdater;
    public PlayerController vodPlayer;
    public SharedPreferences prefs;
    public final PlayStreamEPGActivity self = this;
    public String currentTitle = "";
    public MediaPlayer mediaPlayer;
    public String channelUrl;
    public String defaultEpgUrl;
    public String resolvedUrl;
    public String streamUrl2;
    public String cachedKey;
    public String deviceId;
    public String altStreamUrl;
    public String cookie;
    public String apiKey;
    public String hostName;
    public boolean playbackStarted;
    public boolean stateReady;

    /**
     * Records, clears or completes the resume point for streamId, depending on how far playback
     * has got and which player type is active.
     */
    public final void reportProgress() {
        StringBuilder builder = new StringBuilder();
        String seriesKey = StringDecoder.decode("ScKit-78f1203c779c4acbe67a1b3d6d83d816",
                "ScKit-8bde3525f89a4c5d");
        String seriesSeparator = StringDecoder.decode("ScKit-f5cbf4166a6c420a447ed29f23da3f9b",
                "ScKit-8bde3525f89a4c5d");
        dg.w(seriesKey, "", builder, seriesSeparator);
        // The history key ends with streamId, so each stream has at most one resume entry.
        String historyKey = builder.append(streamId).toString();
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
            PlayerController player = this.vodPlayer;
            if (player != null) {
                String position = String.valueOf(player.getCurrentPosition());
                // A resume point is kept only after 15 s and until about two minutes before the end
                if (Integer.parseInt(position) > 15000 && this.vodPlayer.getCurrentPosition() < this.vodPlayer.getDuration() - 119000L) {
                    // Series episodes are grouped under a name built with
                    // SeriesActivity.seriesTitle, and all other content is grouped under
                    // channelName.
                    if (StringUtils.matches(contentTypeKey, contentTypeDefault, seriesType)) {
                        ChannelAdapter store = historyStore;
                        StringBuilder seriesBuilder = new StringBuilder();
                        dg.w(seriesKey, "", seriesBuilder, seriesSeparator);
                        store.savePosition(seriesBuilder.append(SeriesActivity.seriesTitle).toString(), historyKey, position);
                    } else {
                        historyStore.savePosition(channelName, historyKey, position);
                    }
                } else if (this.vodPlayer.getCurrentPosition() > this.vodPlayer.getDuration() - 120000L) {
                    historyStore.removePosition(historyKey);
                    // Finished series content is also marked as watched, and other content only
                    // loses its resume point.
                    if (ApiClient.settings().getString(contentTypeKey, contentTypeDefault).equals(seriesType)) {
                        epgAdapter.markWatched(historyKey);
                    }
                } else {
                    historyStore.removePosition(historyKey);
                }
            }
        } else if (StringUtils.matches(playerTypeKey, exoPlayerType,
                StringDecoder.decode("ScKit-1383d8a215a887f33181dea66148d88d",
                "ScKit-8bde3525f89a4c5d"))) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                try {
                    String position = String.valueOf(player.getTime());
                    if (mediaPlayer.getTime() > 15000L && mediaPlayer.getTime() < mediaPlayer.getLength() - 119000L) {
                        if (ApiClient.settings().getString(contentTypeKey, contentTypeDefault).equals(seriesType)) {
                            historyStore.savePosition(ApiClient.settings().getString(seriesKey, "") + seriesSeparator + SeriesActivity.seriesTitle, historyKey, position);
                        } else {
                            historyStore.savePosition(channelName, historyKey, position);
                        }
                    } else if (mediaPlayer.getTime() > mediaPlayer.getLength() - 120000L) {
                        historyStore.removePosition(historyKey);
                        if (ApiClient.settings().getString(contentTypeKey, contentTypeDefault).equals(seriesType)) {
                            epgAdapter.markWatched(historyKey);
                        }
                    } else {
                        historyStore.removePosition(historyKey);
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
     * Resolves the stream URL, builds a new player with its buffering, source and session setup,
     * binds it to the view and updater, and starts playback at the stored volume.
     */
    public final void initPlayer(boolean isRestore, boolean isTemp) {
        controlsFrame.setVisibility(View.GONE);
        SettingsStore settings = ApiClient.settings();
        String playerTypeKey = StringDecoder.decode("ScKit-2f4d74ae1e277abdd781688380b6d71580bf8ed66660260ec047d39d25ab6127",
                "ScKit-8bde3525f89a4c5d");
        String vlcPlayerType = StringDecoder.decode("ScKit-1383d8a215a887f33181dea66148d88d",
                "ScKit-8bde3525f89a4c5d");
        // Check stream player type
        if (settings.getString(playerTypeKey, vlcPlayerType).equals(vlcPlayerType)) {
            mediaPlayer.getVLCVout().setWindowSize(1, 1);
            applyAspectRatio(true);
            mediaPlayer.setScale(0.0F);
        }
        // This is set before the URL is resolved, whatever source is selected.
        stateReady = true;
        String secondSource = StringDecoder.decode("ScKit-22694b21c695a18d4798a7b7253ede63",
                "ScKit-2d94eb5d6b6e16b5");
        String firstSource = StringDecoder.decode("ScKit-49d4610a5a266f47359c4ad9e6477f3e",
                "ScKit-2d94eb5d6b6e16b5");
        String sourceDefault = StringDecoder.decode("ScKit-0d341d0811d312f37228d78df4045d01",
                "ScKit-2d94eb5d6b6e16b5");
        String sourceKey = StringDecoder.decode("ScKit-ac1f5917c42cd145867fe3fca279d94d",
                "ScKit-2d94eb5d6b6e16b5");
        // The URL is a prefix chosen by the restore flag and the source setting, followed by
        // hostName. If the setting matches neither source, resolvedUrl keeps whatever it held
        // before.
        if (isRestore) {
            playbackStarted = true;
            if (StringUtils.matches(sourceKey, sourceDefault, firstSource)) {
                resolvedUrl = this.streamUrl2 + hostName;
            } else if (StringUtils.matches(sourceKey, sourceDefault, secondSource)) {
                resolvedUrl = altStreamUrl + hostName;
            }
        } else if (StringUtils.matches(sourceKey, sourceDefault, firstSource)) {
            // isTemp only matters when not restoring; a restore always uses the second set of
            // prefixes.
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
        // The overlay and player view are shown before the player exists, so they are visible
        // while it is being built.
        overlayFrame.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        BufferConfigBuilder bufferBuilder = new BufferConfigBuilder();
        bufferBuilder.setAllocator(new BufferAllocator());
        bufferBuilder.applyDefaultThresholds();
        bufferBuilder.setBufferDurations(15000, 40000, 2500, 5000);
        bufferBuilder.applyDefaultTargetSize();
        BufferConfig bufferConfig = bufferBuilder.build();
        PlaybackListener playbackListener = new PlaybackListener(this);
        playbackListener.fallbackEnabled = true;
        playbackListener.rendererMode = 2;
        StreamResolver streamResolver = ChannelUrlHelper.createResolver(self, defaultEpgUrl);
        HttpFactory sourceFactory = new HttpFactory(streamResolver);
        sourceFactory.errorListener = new ErrorListener(this);
        sourceFactory.viewProvider = playerView;
        ConfigValues defaultValues = ConfigHolder.EMPTY_VALUES;
        MediaItemList defaultTracks = MediaItemList.EMPTY;
        new HashMap<>();
        new HashSet<>();
        EpgCache epgCache = new EpgCache(self);
        EpgLoader epgLoader = new EpgLoader(epgCache);
        NetworkStateMonitor monitor = new NetworkStateMonitor(0, 0);
        SessionManager sessionManager = new SessionManager(self, monitor);
        sessionManager.setLoader(epgLoader);
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        playerBuilder.setPlaybackListener(playbackListener);
        playerBuilder.setSourceFactory(sourceFactory);
        playerBuilder.setSessionManager(sessionManager);
        playerBuilder.setBufferConfig(bufferConfig);
        // exoPlayer is assigned here so that the updater binding and media setup below use this
        // new instance.
        PlayerController player = exoPlayer = playerBuilder.build();
        playerView.setPlayer(player);
        Subscription updater = this.epgUpdater;
        PlayerController attachedPlayer = exoPlayer;
        // The updater may only be bound on the main thread to a player running on the main looper
        com.bumptech.glide.d_2.g(Looper.myLooper() == Looper.getMainLooper());
        // A null player passes this check, while a player built on another looper fails it.
        boolean onMainLooper;
        if (attachedPlayer != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (attachedPlayer.applicationLooper != mainLooper) {
                onMainLooper = false;
            } else {
                onMainLooper = true;
            }
        } else {
            onMainLooper = true;
        }
        com.bumptech.glide.d_2.g(onMainLooper);
        updater.player = attachedPlayer;
        updater.attached = true;
        Uri uri = Uri.parse(resolvedUrl);
        MediaBuilder mediaBuilder = new MediaBuilder();
        DrmConfig drmConfig = new DrmConfig(0);
        List list = Collections.emptyList();
        MediaItemList emptyTracks = MediaItemList.EMPTY;
        MetadataType metadataType = MetadataType.EMPTY;
        Uri emptyUri = Uri.parse("");
        MediaUriBuilder uriBuilder = new MediaUriBuilder(uri);
        uriBuilder.sourceUri = uri;
        MediaRequest request = new MediaRequest(uriBuilder);
        // A license URI is accepted only together with a scheme UUID, and a DRM session factory is
        // made only when a UUID is set.
        com.bumptech.glide.d_2.g((Uri) drmConfig.licenseUri == null || (UUID) drmConfig.schemeUuid != null);
        MediaItemHolder holder = emptyUri != null
                ? new MediaItemHolder(emptyUri, null, (UUID) drmConfig.schemeUuid != null ? new DrmSessionFactory(drmConfig) : null, request, list, null, emptyTracks, null)
                : null;
        PlaylistItem playlistItem = new PlaylistItem("", new MediaSpec(mediaBuilder), holder,
                new PositionRange(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                -3.4028235E38F), ItemFlags.EMPTY, metadataType);
        PlayerController target = exoPlayer;
        MediaItemList items = ConfigHolder.of(playlistItem);
        // The thread check runs before the player's own source factory is used and the source list
        // is replaced.
        target.verifyThread();
        ArrayList sources = new ArrayList<>();
        // Each playlist item becomes one media source, in order; here the list holds the single
        // item built above.
        for (; index < items.size; index++) {
            PlaylistItem entry = (PlaylistItem) items.get(index);
            sources.add(target.sourceFactory.createSource(entry));
        }
        // Sources must be set before prepare, and playback starts by itself once ready because
        // play-when-ready is true.
        target.setMediaSources(sources);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        SharedPreferences preferences = this.prefs;
        String volumeKey = StringDecoder.decode("ScKit-d266f53d2522335b2258b1fb5300154b",
                "ScKit-2d94eb5d6b6e16b5");
        boolean contains = preferences.contains(volumeKey);
        // Volume is stored as a percentage
        float volume = 0.9F;
        // For example, a stored "75" gives 0.75. A missing, null or non-numeric value leaves the
        // default of 0.9.
        if (contains) {
            String volumeValue = this.prefs.getString(volumeKey, null);
            if (this.prefs.getString(volumeKey, null) != null) {
                try {
                    volume = Integer.parseInt(volumeValue) / 100.0F;
                } catch (Exception e) {
                    // Keep the default volume
                }
            }
        }
        exoPlayer.setVolume(volume);
        PlayerController listenerTarget = exoPlayer;
        ReadyListener readyListener = new ReadyListener(this, 1);
        // The ready listener is added after playback has been requested.
        listenerTarget.listeners.add(readyListener);
    }
}
