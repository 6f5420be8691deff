package com.galdano.seven;

import playback.NetworkStateMonitor;

import player.PlayerController;
import player.PlaybackListener;
import epg.EpgLoader;

import callback.ActivityListener;
import ui.AnimationEndListener;
import ui.ChannelListAdapter;
import ui.DelayedTask;
import ui.DialogButtonListener;
import ui.ListItemClickListener;

import updates.Subscription;
import source.StreamResolver;
import common.StringUtils;
import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.videolan.libvlc.MediaPlayer;

public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
	public PlayerController epgController;
	public EpgLoader epgService;
	public StreamResolver dataSourceFactory;
	public NetworkStateMonitor playbackHelper;
	public int screenWidth;
	public int screenHeight;
	public Handler handler;
	public String lastChannel;
	public MediaPlayer mediaPlayer;
	public boolean isLoaded;
	public Handler hideHandler;
	public ArrayList epgEntries;
	public ListView epgList;
	public String epgChannelId;
	public ChannelListAdapter adapter;
	public TextView descriptionText;
	public TextView descriptionView;
	public TextView bottomLabel;
	public TextView channelLabel;
	public TextView hintText;

	public ImageView posterView;
	public TextView titleView2;
	public String channelFilter;
	public PlaybackListener epgHelper;
	public JSONArray channelList;
	public ArrayList itemList;
	public JSONArray channelArray;
	public String sortOrder;
	public String channelKey = "";
	public String baseUrl;
	public boolean autoPlay = true;
	public String epgId;
	public String streamUrl2;
	public String channelId;
	public String channelName;
	public String pendingUrl2;
	public FrameLayout bottomFrame;
	public FrameLayout sideFrame;
	public FrameLayout contentLayout;
	public String streamType;
	public Subscription updaterHandler;
	public int currentPage;
	public String accountName;
	public String streamUrl;
	public PlayerController exoPlayer;
	public String cachedUrl;
	public final PlayStreamEPGActivity self = this;
	public DelayedTask refreshRunnable;
	public Handler refreshHandler;
	public DelayedTask hideRunnable;
	public Handler errorHandler;
	public DelayedTask delayTask;
	public Handler delayHandler;
	public DelayedTask hideTask;
	public DelayedTask hideTask2;
	public Runnable controlsRunnable;
	public Handler controlsHandler;
	public String descriptionLine;
	public String extraText;
	public String lastUrl;

	/**
	 * Parses the programme-guide response into epgEntries and fills the header views from the
	 * first two kept programmes. currentPage is read and advanced but never reset here, so a
	 * second call continues counting from where the previous one stopped.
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
				String startTime = Methods.reformatDateD(fields[0].replaceAll(startRegex, ""));
				String endTime = Methods.reformatDateD(fields[1].replaceAll(endRegex, ""));
				String currentTime = Methods.compareDateStrings(endTime, self.channelFilter);
				// Programmes whose end time fails this comparison against channelFilter are
				// skipped before the cap check, so they never use up one of the 16 slots.
				if (!currentTime.equals(StringDecoder.decode("ScKit-1b24405081209c24f824d241265f50c1", "ScKit-154458c41bfe892c"))) {
					continue;
				}
				// currentPage runs 0 to 15 for added rows, which gives at most 16 entries; entries
				// 0 and 1 also feed the header below.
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
				// text in sortOrder. The stored setting chooses pattern formatting or
				// parseAndFormatTime.
				if (currentPage == 0) {
					epgId = fields[2].replaceAll(titleRegex, "");
					descriptionText.setText(fields[3].replaceAll(descRegex, ""));
					if (ApiClient.getInstance().getValue(settingKey, settingDefault).equals(settingValue)) {
						sortOrder = Methods.reformatDateWithPattern(context, startTime, timePattern) + timeSeparator + Methods.reformatDateWithPattern(context, endTime, timePattern);
					} else {
						sortOrder = Methods.parseAndFormatTime(startTime) + timeSeparator + Methods.parseAndFormatTime(endTime);
					}
				}
				if (currentPage == 1) {
					if (ApiClient.getInstance().getValue(settingKey, settingDefault).equals(settingValue)) {
						// Unlike the first entry, the pattern branch here formats the stripped raw
						// fields rather than the reformatDateD results.
						descriptionLine = Methods.reformatDateWithPattern(context, fields[0].replaceAll(startRegex, ""), nextTimePattern) + timeSeparator + Methods.reformatDateWithPattern(context, fields[1].replaceAll(endRegex, ""), nextTimePattern);
					} else {
						descriptionLine = Methods.parseAndFormatTime(Methods.reformatDateD(fields[0].replaceAll(startRegex, ""))) + timeSeparator + Methods.parseAndFormatTime(Methods.reformatDateD(fields[1].replaceAll(endRegex, "")));
					}
					extraText = fields[2].replaceAll(titleRegex, "");
				}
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
		// With no programme kept, a single placeholder row is added so the list still shows a "no
		// data" message.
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
		// Header parts not assigned in this call keep their earlier values, and one that was never
		// assigned concatenates as "null".
		channelLabel.setText(Html.fromHtml(sortOrder + htmlSeparator + epgId + htmlSuffix + descriptionLine + StringDecoder.decode("ScKit-e0e63e9ed568a774bbff877ddffa23941c78b2ebe8890c240398b2204ed66973", "ScKit-a0b06bf432cdd024") + extraText + htmlSuffix));
		titleView2.setText(channelName);
		bottomLabel.setText(epgId);
		descriptionView.setText(sortOrder);
		((RequestBuilder) ((RequestBuilder) Glide.with(context).load(cachedUrl).g()).f(R.drawable.ic_tv_channel_map_large)).into(posterView);
		// Because the placeholder is added whenever currentPage is 0, this is reached only if
		// currentPage was already nonzero on entry and epgEntries is empty.
		if (epgEntries.size() == 0) {
			titleView2.setText(channelName);
			bottomLabel.setText(context.getString(R.string.no_epg_data));
			descriptionView.setText("");
			channelLabel.setText(context.getString(R.string.no_epg_data));
			descriptionText.setVisibility(View.GONE);
		}
		adapter = new ChannelListAdapter(2, this, epgEntries);
		epgList.setAdapter(adapter);
		epgList.setFocusable(false);
		epgList.setOnItemClickListener(new ListItemClickListener(this, 1));
		// Clears the pending refresh. removeCallbacksAndMessages(null) also drops every other
		// message queued on this handler.
		if (refreshRunnable != null) {
			refreshHandler.removeCallbacks(refreshRunnable);
			refreshHandler.removeCallbacksAndMessages(null);
		}
		// On the first load the flag is cleared, the channel is recorded in channelKey, and the
		// list refresh is deferred. Later calls refresh at once.
		if (isLoaded) {
			isLoaded = false;
			channelKey = channelName;
			if (refreshRunnable != null) {
				refreshHandler.removeCallbacks(refreshRunnable);
				refreshHandler.removeCallbacksAndMessages(null);
			}
			refreshHandler = new Handler(Looper.getMainLooper());
			// The handler is rebuilt on the main looper, so the task runs on the UI thread 10000
			// ms (10 s) later.
			refreshHandler.postDelayed(refreshRunnable = new DelayedTask(this, 5), 10000);
		} else {
			refreshChannelList();
		}
	}


	/**
	 * Which player is released depends on the stored setting. The ExoPlayer branch also drops its
	 * helper objects. epgController and updaterHandler are handled on every call.
	 */
	public final void releasePlayers() {
		String settingKey = StringDecoder.decode("ScKit-b6f864a8827a28805efb8dbd01a0faf775c2f7dfa5df6a80193e8d88267eb1f4", "ScKit-7138716bbfac9ad2");
		String settingDefault = StringDecoder.decode("ScKit-99748a39ec23e20604ac144df552d267", "ScKit-7138716bbfac9ad2");
		if (StringUtils.containsAny(settingKey, settingDefault, settingDefault)) {
			if (exoPlayer != null) {
				Log.d(StringDecoder.decode("ScKit-ba7da99c6faf4dbc0bfc73061a14c19f", "ScKit-7138716bbfac9ad2"), StringDecoder.decode("ScKit-3c36be2b8db38393053257b699c84e200c50723d3c8b9e37817875cb2eed7712", "ScKit-7138716bbfac9ad2"));
				exoPlayer.release();
				exoPlayer = null;
				epgService = null;
				dataSourceFactory = null;
				playbackHelper = null;
				epgHelper = null;
			}
		}
		else if (StringUtils.containsAny(settingKey, settingDefault, StringDecoder.decode("ScKit-c810f083184b756c24ce0a68b088e7ba", "ScKit-7138716bbfac9ad2"))) { if (mediaPlayer != null) { mediaPlayer.release(); } }
		// Runs whichever branch was taken above; the reference is cleared so a repeat call skips
		// it.
		if (epgController != null) { epgController.release(); epgController = null; }
		if (updaterHandler != null) { updaterHandler.unsubscribe(); }
	}

	/**
	 * Each task is removed only from the handler it was posted to. A non-null task assumes its
	 * paired handler was already created.
	 */
	public final void cancelPendingCallbacks() {
		if (hideTask != null) { handler.removeCallbacks(hideTask); }
		if (hideTask2 != null) { hideHandler.removeCallbacks(hideTask2); }
		if (controlsRunnable != null) { controlsHandler.removeCallbacks(controlsRunnable); }
		if (hideRunnable != null) { errorHandler.removeCallbacks(hideRunnable); }
		if (refreshRunnable != null) { refreshHandler.removeCallbacks(refreshRunnable); }
		if (delayTask != null) { delayHandler.removeCallbacks(delayTask); }
	}

	public final void hideHint() { baseUrl = StringDecoder.decode("ScKit-6539f6ef1ffc7c3db4e9445416b6f806","ScKit-7138716bbfac9ad2"); hintText.setVisibility(View.GONE); }


	public final void showDialog() {
		View dialogLayout = LayoutInflater.from(self).inflate(R.layout.dialog_layout, null);
		AlertDialog dialog = new AlertDialog.Builder(self).create();
		TextView titleView = (TextView) dg.j(dialog.getWindow(), new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-75a3902eecc239bee528154d7ed97df4","ScKit-7138716bbfac9ad2"))), dialog, dialogLayout, R.id.dialogTitle);
		titleView.setText(StringDecoder.decode("ScKit-f5880955a65ab8c025752fc2e19466b4d8667d0fa35f25cef8ef29db251b2927","ScKit-7138716bbfac9ad2"));
		Button positiveButton = (Button) dialogLayout.findViewById(R.id.dialogPositiveButton);
		positiveButton.setText(StringDecoder.decode("ScKit-411ac4f43bcd96bf03483f2468e53758","ScKit-7138716bbfac9ad2"));
		// The last argument tells DialogButtonListener which button fired: 0 for positive, 1 for
		// negative.
		positiveButton.setOnClickListener(new DialogButtonListener(this, dialog, 0));
		Button negativeButton = (Button) dialogLayout.findViewById(R.id.dialogNegativeButton);
		negativeButton.setText(StringDecoder.decode("ScKit-b734afc3ac824b2cee9cdb816842eae2","ScKit-7138716bbfac9ad2"));
		negativeButton.setOnClickListener(new DialogButtonListener(this, dialog, 1));
		dialog.show();
	}

	public final void updateLayout() {
		lastChannel = StringDecoder.decode("ScKit-77c5dcc58c409615de86d50f75964d77","ScKit-7138716bbfac9ad2");
		// The content area is stretched to the stored screen size before the side panel is
		// toggled.
		FrameLayout.LayoutParams epgParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
		contentLayout.setLayoutParams(epgParams);
		// This is the same setting constant that releasePlayers checks before releasing
		// mediaPlayer. The libVLC output window must be resized with the layout, or video keeps
		// its old size.
		if ((ApiClient.getInstance().getValue(StringDecoder.decode("ScKit-b6f864a8827a28805efb8dbd01a0faf775c2f7dfa5df6a80193e8d88267eb1f4","ScKit-7138716bbfac9ad2"), StringDecoder.decode("ScKit-99748a39ec23e20604ac144df552d267","ScKit-7138716bbfac9ad2"))).equals(StringDecoder.decode("ScKit-c810f083184b756c24ce0a68b088e7ba","ScKit-7138716bbfac9ad2"))) {
			if (mediaPlayer != null) {
				mediaPlayer.getVLCVout().setWindowSize(screenWidth, screenHeight);
				applyAspectRatio(true);
			}
		}
		layoutControls();
		Rect visibleRect = new Rect();
		// The list is refreshed before the panel's visible rectangle is measured.
		refreshChannelList();
		// A left edge of 0 means the panel's left side is on screen. Any other value means it has
		// been slid away.
		bottomFrame.getLocalVisibleRect(visibleRect);
		Log.d(StringDecoder.decode("ScKit-ba7da99c6faf4dbc0bfc73061a14c19f", "ScKit-7138716bbfac9ad2"), new StringBuilder(StringDecoder.decode("ScKit-4c6cfd67f5d0bfc754f5a0462c1dd23a6277a682eb13394cbee5cdff0e717a97", "ScKit-7138716bbfac9ad2")).append(visibleRect.left).toString());
		// A visible panel slides out to the left; a hidden one slides back in.
		if (visibleRect.left == 0) {
			streamType = StringDecoder.decode("ScKit-339d1a7aa1d7bc593902c9b9671f0d6b","ScKit-7138716bbfac9ad2");
			// It slides out by 40% of the width, for example 768 px on a 1920 px screen, over 600
			// ms. Sliding back takes 100 ms.
			bottomFrame.animate().translationX(-(int) (screenWidth * 0.4)).alpha(0f).setDuration(600).setListener(new AnimationEndListener(this, 0));
			sideFrame.setVisibility(View.GONE);
		} else {
			streamType = StringDecoder.decode("ScKit-0ad36533a19526ab3b002cf8613ad77a","ScKit-7138716bbfac9ad2");
			bottomFrame.animate().translationX(0).alpha(1f).setDuration(100).setListener(new AnimationEndListener(this, 1));
			showLayout();
		}
	}

}
