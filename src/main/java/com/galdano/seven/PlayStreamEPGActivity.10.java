package com.galdano.seven;


import adapter.ExtractorAdapter;

import ads.AdPlacement;

import api.ApiClient;

import common.PlatformUtil;

import drm.DrmManager;
import drm.DrmManagerFactory;

import events.ActivityListener;

import extractor.ExtractorSettings;

import hls.HlsExtractorProvider;

import player.DrmConfig;
import player.MediaEntry;
import player.PlayerController;

import settings.SettingsStore;

import source.ProgressiveStreamSource;
import source.StreamSource;

import strings.StringUtils;

import tasks.DelayedTask;

import upstream.LoadErrorPolicy;
import upstream.StreamResolver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.UpdateResultListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;

/**
 * Full-screen playback of a channel or series episode, through ExoPlayer or VLC depending on a
 * stored setting.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
	public String channelName;
	public String streamUrl;
	public String streamUrl2;
	public String cachedKey;
	public String[] channelUrls;
	public TextView titleView;
	public FrameLayout errorLayout;
	public SeekBar seekBar;
	public Handler handler;
	public DelayedTask hideTask;
	public DelayedTask progressTask;
	public String baseUrl2;
	public String categoryName;
	public AdPlacement adLoader;
	public ArrayList itemList;
	public int screenHeight;
	public int screenWidth;
	public PlayerController exoPlayer;
	public TextView statusView;
	public SharedPreferences prefs;
	public final PlayStreamEPGActivity self = this;
	public boolean controlsShown = true;
	public int aspectMode;
	public int errorCount;
	public final String configValue;
	public MediaPlayer mediaPlayer;
	public String lastUrl;
	public boolean isLoading;
	public String staticUrl;
	public String altUrl;
	public String altKey;
	public int retryCount;
	public boolean playbackStarted;
	public boolean isCasting;

	/**
	 * Applies aspectMode (0 to 4) to the VLC player; other values, or a null player, leave it
	 * unchanged and the label empty.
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
					// Mode 4 uses the screen's own ratio, e.g. 1920 and 1080 are joined into one
					// width-height string.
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


	public final void showMessageDialog(String message) {
		final PlayStreamEPGActivity activity = self;
		// Inflate custom layout
		LayoutInflater inflaterTwo = LayoutInflater.from(activity);
		View dialogView = inflaterTwo.inflate(R.layout.custom_dialog_one, null);

		// Create AlertDialog
		AlertDialog dialog = new AlertDialog.Builder(activity).create();

		// Set the background and view, and get the message view
		TextView messageView = (TextView) dg.j(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-73e4b52c7f794275da9d2fff4ace1e7a", "ScKit-15adf8da19328247"))), dialog, dialogView, R.id.dialog_message);
		messageView.setText(message);
		Button okOne = (Button) dialogView.findViewById(R.id.btnOk);
		okOne.setText(StringDecoder.decode("ScKit-6089011d6d2d1416310c6565b7156f7c", "ScKit-15adf8da19328247"));
		// The OK button only dismisses; there is no other callback.
		okOne.setOnClickListener(v -> dialog.dismiss());

		dialog.show();
	}

	/**
	 * Chooses the source for the stream type inferred from the last path segment. lastUrl is read
	 * and rewritten as the remembered choice between the HLS and progressive paths, so it must not
	 * be null; "" means no choice yet.
	 */
	public final StreamSource buildMediaSource(Uri uri, StreamResolver dataSourceFactory) {
		String tag = StringDecoder.decode("ScKit-6ed076186391cce24b039735df74e78b", "ScKit-c16db3950229bfac");
		Log.d(tag, StringDecoder.decode("ScKit-70428c15833c54b0b08ed2af74577130ee8fbb42362ff803d62cf5f9da29d21f014d3f79d92ddd5ad790bdc58a968e71", "ScKit-c16db3950229bfac") + lastUrl);

		ExtractorSettings drm = new ExtractorSettings();
		synchronized (drm) {
			drm.mode = 1;
		}

		drm.enableFlag(8);
		drm.enableFlag(1);

		int streamType = PlatformUtil.inferType(uri.getLastPathSegment());
		String hlsLog = StringDecoder.decode("ScKit-9f9d7a99627765ef52be61c03eaea1fc1ad8bc723ebe11987696a0e5bafe251f512129ecc9a86f12e96b184717ff5538", "ScKit-c16db3950229bfac");
		String progressiveLog = StringDecoder.decode("ScKit-9f9d7a99627765ef52be61c03eaea1fcbe283a15aebd42a0be60263fd2db5f66dba3c5664bdc4b152d3511d03c249f97", "ScKit-c16db3950229bfac");
		String progressiveMode = StringDecoder.decode("ScKit-ab69950679d169577d8ae23108037723", "ScKit-c16db3950229bfac");
		String hlsMode = StringDecoder.decode("ScKit-4ed9c08fede95f55c0a6c2dff42d7dc2", "ScKit-c16db3950229bfac");
		switch (streamType) {
			case 0: // DASH
				return new DashMediaSource.Factory(dataSourceFactory)
						.d(MediaEntry.fromUri(uri));

			case 1: // SS
				return new SsMediaSource.Factory(dataSourceFactory)
						.d(MediaEntry.fromUri(uri));

			case 2:
				// For type 2 the HLS path is the default: an empty lastUrl picks it and stores
				// hlsMode, so later calls stay on HLS.
				if (lastUrl.equals("") || lastUrl.equals(hlsMode)) {
					lastUrl = hlsMode;
					Log.d(tag, hlsLog);
					HlsMediaSource.Factory hlsFactory =
							new HlsMediaSource.Factory(dataSourceFactory);

					hlsFactory.h = true;

					hlsFactory.b = new HlsExtractorProvider(9, false);
					return hlsFactory.d(MediaEntry.fromUri(uri));
				}
				// Once progressiveMode has been stored, type 2 URLs are also loaded progressively.
				if (lastUrl.equals(progressiveMode)) {
					Log.d(tag, progressiveLog);
					lastUrl = progressiveMode;
					ExtractorAdapter factory = new ExtractorAdapter(drm, 19);
					final Object drmLock = new Object();
					LoadErrorPolicy e = new LoadErrorPolicy();
					MediaEntry mediaItem = MediaEntry.fromUri(uri);
					// getClass() makes a missing localConfig throw NullPointerException here
					// rather than later.
					mediaItem.localConfig.getClass();
					mediaItem.localConfig.getClass();
					DrmConfig drmConfiguration = mediaItem.localConfig.drmConfig;
					DrmManager drmSessionManager;
					// Without a DRM configuration, or below API 18, the source gets
					// DrmManager.UNSUPPORTED.
					if (drmConfiguration != null && PlatformUtil.sdkLevel >= 18) {
						synchronized (drmLock) {
							drmSessionManager = PlatformUtil.areEqual(drmConfiguration, null) ? null : DrmManagerFactory.create(drmConfiguration);
							drmSessionManager.getClass();
						}
					} else {
						drmSessionManager = DrmManager.UNSUPPORTED;
					}
					return new ProgressiveStreamSource(
							mediaItem,
							dataSourceFactory,
							factory,
							drmSessionManager,
							e,
							1048576
							);
				}
				// falls through

			case 4:
				// For type 4 the progressive path is the default, the mirror of type 2.
				if (lastUrl.equals("") || lastUrl.equals(progressiveMode)) {
					lastUrl = progressiveMode;
					Log.d(tag, progressiveLog);
					ExtractorAdapter factory = new ExtractorAdapter(drm, 19);
					final Object drmLock = new Object();
					LoadErrorPolicy e = new LoadErrorPolicy();
					MediaEntry mediaItem = MediaEntry.fromUri(uri);
					mediaItem.localConfig.getClass();
					mediaItem.localConfig.getClass();
					DrmConfig drmConfiguration = mediaItem.localConfig.drmConfig;
					DrmManager drmSessionManager;
					if (drmConfiguration != null && PlatformUtil.sdkLevel >= 18) {
						synchronized (drmLock) {
							drmSessionManager = PlatformUtil.areEqual(drmConfiguration, null) ? null : DrmManagerFactory.create(drmConfiguration);
							drmSessionManager.getClass();
						}
					} else {
						drmSessionManager = DrmManager.UNSUPPORTED;
					}
					return new ProgressiveStreamSource(
							mediaItem,
							dataSourceFactory,
							factory,
							drmSessionManager,
							e,
							1048576
							);
				}
				if (lastUrl.equals(hlsMode)) {
					lastUrl = hlsMode;
					Log.d(tag, hlsLog);
					HlsMediaSource.Factory hFactory =
							new HlsMediaSource.Factory(dataSourceFactory);

					hFactory.h = true;

					hFactory.b = new HlsExtractorProvider(9, false);
					return hFactory.d(MediaEntry.fromUri(uri));
				}
				break;

		}

		// Thrown for any type other than 0, 1, 2 and 4, and for types 2 and 4 when lastUrl holds
		// an unrecognised value.
		throw new IllegalStateException(StringUtils.concat(StringDecoder.decode("ScKit-c96cc7e3b30b42a92f418d9163d0c4c41ef2d9b13c33e92556b3dc16dde58ac5", "ScKit-c16db3950229bfac"), streamType));
	}

	public final void playNextEpisode() {
		// Hide error layout if visible
		isLoading = false;
		errorLayout.setVisibility(View.GONE);

		// Move the index to the next episode
		SeriesActivity.screenWidth++;
		// SeriesActivity.screenWidth is the shared episode index. It is advanced before the bounds
		// check, so after the last episode it stays one past the end and the activity finishes.
		if (SeriesActivity.screenWidth < SeriesActivity.seasonArray.length()) {
			String stream  = StringDecoder.decode("ScKit-1ef2d9b13c33e92556b3dc16dde58ac5", "ScKit-c16db3950229bfac");
			final String URL_KEY = StringDecoder.decode("ScKit-81abe979bf0226a5a7372c88a1e52f38", "ScKit-8d592cc1153fe51f");
			final String baseUrl = StringDecoder.decode("ScKit-edfda1cb3565e76a4522b8f18a0a4ed5", "ScKit-8d592cc1153fe51f");
			final String preStreamUrl = StringDecoder.decode("ScKit-f17bc5bd4d4f4605bdc3a87e341c07682f3cb0bc5133e82e242293e9e8079022", "ScKit-8d592cc1153fe51f");
			String encoding     = StringDecoder.decode("ScKit-1f6d5369ce7147857a1c0bfdc4ce6ae8", "ScKit-8d592cc1153fe51f");
			String preDefault   = StringDecoder.decode("ScKit-f1f6ea49cbbf1a7b82bbbfc04eee033f", "ScKit-8d592cc1153fe51f");

			// 1) Decrypt the stored values
			String encVodId = Encrypt.decrypt(adLoader.vodId);
			String encItmId = Encrypt.decrypt(adLoader.itemId);

			// 2) URL-encode them
			try {
				encVodId = URLEncoder.encode(encVodId, encoding);
				encItmId = URLEncoder.encode(encItmId, encoding);
			} catch (UnsupportedEncodingException ignored) {}

			try {
				JSONObject o = SeriesActivity.seasonArray.getJSONObject(SeriesActivity.screenWidth);

				// 3) Determine preUrl & streamUrl
				String preUrl    = ApiClient.getSettings().getString(preStreamUrl, preDefault);
				// A stored pre-stream URL that differs from its default replaces the decrypted
				// server URL as the prefix.
				streamUrl = (!preUrl.equals(preDefault) ? preUrl : Encrypt.decrypt(adLoader.serverUrl)) + StringDecoder.decode("ScKit-66c8769084bf6f383da17bb0cf9cdaea", "ScKit-8d592cc1153fe51f") + encVodId + baseUrl + encItmId + baseUrl;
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
				// Removing the pending hide task keeps it from firing during the new episode.
				handler.removeCallbacks(hideTask);
			}
			// Reset playback state flags
			playbackStarted = false;
			isCasting = false;
			SettingsStore settings = ApiClient.getSettings();
			final String playerKey = StringDecoder.decode("ScKit-24e67934150d50aa05b8ede433f5a3f85c75d0d1703c933e9999a5b8d37c9ed8", "ScKit-8d592cc1153fe51f");
			final String playerDefault = StringDecoder.decode("ScKit-36247524643ff9fae7639f2d19d05a35", "ScKit-8d592cc1153fe51f");
			String player = settings.getString(playerKey, playerDefault);
			// The default setting starts startPlayback; one other value starts setupPlayer; any
			// other value starts no player.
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

	public final void seekByStep() {
		scheduleHandlers();
		final String settingKey = StringDecoder.decode("ScKit-24e67934150d50aa05b8ede433f5a3f85c75d0d1703c933e9999a5b8d37c9ed8", "ScKit-8d592cc1153fe51f");
		final String expectedValue = StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d");
		// Seek step in milliseconds: 15 seconds.
		long value = 15_000L;
		if (ApiClient.getSettings().getString(settingKey, expectedValue).equals(expectedValue)) {
			// ExoPlayer: seek forward 15 seconds, or to just before the end
			if (exoPlayer.getPosition() + value > exoPlayer.getDuration()) {
				exoPlayer.seek(5, exoPlayer.getDuration() -  2000L);
				hideHint();
				seekBar.setProgress(seekBar.getProgress());
			} else {
				int newOne = (int) (exoPlayer.getPosition() +value);
				exoPlayer.seek(5, newOne);
				// The seek bar counts seconds, so the position in milliseconds is divided by 1000.
				seekBar.setProgress((int) (exoPlayer.getPosition() / 1000L));
			}
		} else if (StringUtils.settingEquals(settingKey, expectedValue, StringDecoder.decode("ScKit-c60c7e3f0f198103b4d662490019a370", "ScKit-c1d370141d864a1d")) && mediaPlayer.isPlaying()) {
			// VLC: seek forward 15 seconds, or back 15 seconds near the end
			if (mediaPlayer.getTime() +value > mediaPlayer.getLength())
				mediaPlayer.setTime(mediaPlayer.getTime() - value);
			else
				mediaPlayer.setTime(mediaPlayer.getTime() + value);
		}
	}

}
