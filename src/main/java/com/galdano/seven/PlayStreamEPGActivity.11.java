package com.galdano.seven;

import player.PlayerController;

import callback.ActivityListener;
import ui.DelayedTask;
import ui.EpgItemClickListener;
import ui.ChannelListAdapter;

import textutil.StringUtils;
import api.ApiClient;

import ads.AdPlacement;
import model.EpgProgram;
import storage.ContentIndexer;
import strings.TextJoiner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;
import request.FileFilterConfig;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import sort.MapComparator;

/**
 * Player screen with an EPG panel: it rewinds the active player, requests and shows a channel's
 * programme list, and runs the timers that hide controls and refresh the list.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    /**
     * Starts empty and is appended as-is to the EPG request, so an unset key sends an empty
     * channel segment.
     */
    public String channelKey = "";
    public String channelName;
    public AdPlacement adLoader;
    public String cachedUrl;
    public Handler refreshHandler;
    public DelayedTask refreshRunnable;
    public boolean isLoaded;

    public String channelFilter;
    public Handler controlsHandler;
    public SharedPreferences prefs;
    public TextView channelLabel, descriptionText, descriptionView, bottomLabel, titleView2;
    public ImageView posterView;
    public boolean autoPlay = true, fullscreen = true;
    public PlayerController exoPlayer;
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;

    public final String presetValue;

    public ListView epgList;
    public ChannelListAdapter adapter;

    public Handler errorHandler;
    public DelayedTask hideRunnable;
    public ArrayList<HashMap<String, String>> epgEntries;
    public ArrayList itemList;
    public final PlayStreamEPGActivity self = this;
    public String accountName;
    public SeekBar seekBar;
    public Runnable controlsRunnable;

    public int currentPage;
    public String pendingUrl2;

    // Rewinds 15 seconds in whichever player is active
    public final void skipBack() {
        // Restarts the control timers so the controls stay up while the user seeks; repeated
        // presses keep pushing the 5 s hide back.
        scheduleHandlers();
        if (ApiClient.settings().getValue(StringDecoder.decode("ScKit-099f5c07dee9e81fbba88f977bc3803ec9c2fe5728db4babacfb7fffc4fefb7c", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d")).equals(StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d"))) {
            // A rewind that would go below zero seeks to position 1 instead, and the hint is
            // hidden because playback is back at the start.
            if (exoPlayer.getCurrentPosition() - 15000 < 0) {
                exoPlayer.seekTo(5, 1);
                hideHint();
            } else {
                exoPlayer.seekTo(5, (int) (exoPlayer.getCurrentPosition() - 15000));
                // The seek bar counts whole seconds, so 47000 ms shows as 47.
                seekBar.setProgress((int) (exoPlayer.getCurrentPosition() / 1000));
            }
        } else if (StringUtils.matchesSetting(StringDecoder.decode("ScKit-099f5c07dee9e81fbba88f977bc3803ec9c2fe5728db4babacfb7fffc4fefb7c", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-1a743ee3b0c049c09f98942863fa107f", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-c60c7e3f0f198103b4d662490019a370", "ScKit-c1d370141d864a1d"))) {
            // The VLC path only rewinds while playing; a paused player keeps its position.
            if (mediaPlayer.isPlaying()) {
                // Clamps to 0 so setTime never gets a negative value, e.g. at 9000 ms it goes to 0
                // rather than -6000.
                if (mediaPlayer.getTime() < 15000) {
                    mediaPlayer.setTime(0);
                } else {
                    mediaPlayer.setTime(mediaPlayer.getTime() - 15000);
                }
            }
        }
    }

    /**
     * Starts a fresh EPG request; it resets the page, date filter and entry list before anything
     * is sent, so stale rows never mix with the new result.
     */
    public final void requestEpg() {
        currentPage = 0;
        channelFilter = Methods.getCurrentDate();
        epgEntries = null;
        epgEntries = new ArrayList<>();
        String varName = channelKey;
        String encoded = adLoader.id;
        String prefixPart = Encrypt.encrypt(encoded);
        String segment1 = StringDecoder.decode("ScKit-76345eb38c03f82f010a7548880286cefd3600551fdc0411ae2f3d550ea96f5b", "ScKit-c1d370141d864a1d");
        String encryptedPref = Encrypt.encrypt(prefs.getString(StringDecoder.decode("ScKit-12335caebf7e8fbb873ac2bdc7be7985", "ScKit-c1d370141d864a1d"), null));
        String channelSegment = StringDecoder.decode("ScKit-6f19c6c5fead67164b77dae2428e3b36", "ScKit-c1d370141d864a1d") + varName;
        String yearSegment = StringDecoder.decode("ScKit-4eb96881faa4d5a8d0b4d9415651f1ec", "ScKit-c1d370141d864a1d") + Calendar.getInstance().get(Calendar.YEAR);
        String monthSegment = StringDecoder.decode("ScKit-01e7182beae624967c2f047580b0d2a0", "ScKit-c1d370141d864a1d") + Methods.getCurrentMonth();
        String monthSegment2 = StringDecoder.decode("ScKit-181e7112f51b3b1983a478115d041d97", "ScKit-c1d370141d864a1d") + Methods.getCurrentMonth();
        // The order of the segments fixes the request layout: encrypted id, fixed segment,
        // encrypted stored value, channel, year, then month twice.
        String source = prefixPart + segment1 + encryptedPref + channelSegment + yearSegment + monthSegment + monthSegment2;
        String pattern = StringDecoder.decode("ScKit-61a80a0f4991ef91832f8dc72cbcb71b", "ScKit-c1d370141d864a1d");
        String replacement = StringDecoder.decode("ScKit-fcf7a36ffb6bc9f5d0fc438d4b7ea7aa", "ScKit-c1d370141d864a1d");
        // The replacement pass runs before the removal pass, so text produced by the first can
        // still be stripped by the second.
        String replaced = source.replaceAll(pattern, replacement);
        String cleanupPattern = StringDecoder.decode("ScKit-7abf864aac0067bdab5c28a63e9b5e40", "ScKit-c1d370141d864a1d");
        String requestData = replaced.replaceAll(cleanupPattern, "");

        try {
            // The activity serves as both context and result listener; if construction throws, the
            // failure is only logged and epgEntries stays empty.
            new FileFilterConfig(this, this, StringDecoder.decode("ScKit-04af2246eeb170761778e98b8ccadac2", "ScKit-c1d370141d864a1d"), requestData);
        } catch (Exception e) {
            Log.d(StringDecoder.decode("ScKit-1f5f9459c9832b252873f8bc8d26136a", "ScKit-c1d370141d864a1d"), StringDecoder.decode("ScKit-3f860d632a4f5158c17009cf90123ea8e9594611c36fba6d5eae33c46ea31b7b37fbee1e9df4287cc4c43912221d9af8c9c2fe5728db4babacfb7fffc4fefb7c", "ScKit-c1d370141d864a1d"));
        }


    }



    /**
     * Rebuilds epgEntries for one channel from the local cache or from Config.epgPrograms,
     * depending on a setting, then fills the current/next labels and the list.
     */
    public final void updateEpg(String url, String pos) {
        Log.d(StringDecoder.decode("ScKit-1d1c08010155101c5ca98f6b3c1329ff", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-31c76f62a38fc0d90ce3177f3818e34097a0e7a74c3983177fa03e1b96b846d1643dc8b303b4e77fb05f87a566fe879c", "ScKit-c1d370141d864a1d") + url);

        epgEntries = new ArrayList<>();

        String getlocaltime = Methods.getCurrentDate();
        ((RequestBuilder) ((RequestBuilder) Glide.with((Context) self).load(cachedUrl)
                .g()).f(R.drawable.stream_placeholder_icon))
                .into(posterView);

        if (ApiClient.settings().getValue(StringDecoder.decode("ScKit-10cd36a2ec369020f26f449fda420291", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-9f77a4c694ec2daed94ad8b4a08d6596", "ScKit-00b806a72fd4b584")).equals(StringDecoder.decode("ScKit-9f77a4c694ec2daed94ad8b4a08d6596", "ScKit-00b806a72fd4b584"))) {
            List<EpgProgram> local = new ArrayList<>();
            ContentIndexer cacheHelper = new ContentIndexer(this, 2);

            String checkpresent = cacheHelper.getStoredTime(url);

            // A stored time of four characters or fewer counts as no cache entry, and local stays
            // empty.
            if (checkpresent.length() > 4) {
                String timeStr = checkpresent;
                // The stored time is turned into a start and end bound, and only cached programmes
                // inside that range are loaded.
                String[] varsstart4 = Methods.calculateTimeRange(12, timeStr);
                String plusminustime4 = varsstart4[0];
                String plusminustimende4 = varsstart4[1];

                local.clear();
                local = cacheHelper.getPrograms(plusminustime4, plusminustimende4, url);
            }

            if (local.size() > 0) {
                for (int i = 0; i < local.size(); i++) {
                    // Adjust the time for each entry
                    String ts = (local.get(i).start);
                    // Cached start and stop times are shifted by the configured offset before they
                    // are stored in the row.
                    String timestart = Methods.adjustTimeByOffset(ts);
                    String te = (local.get(i).stop);
                    String end = Methods.adjustTimeByOffset(te);

                    HashMap<String, String> plm = new HashMap<>();

                    plm.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), (local.get(i).title));
                    plm.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), (local.get(i).details));
                    plm.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), timestart);
                    plm.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), end);

                    epgEntries.add(plm);
                }
            }
        } else {
            if (Config.epgPrograms != null) {
                if (Config.epgPrograms.size() > 0) {
                    for (int i = 0; i < Config.epgPrograms.size(); i++) {
                        if (Config.epgPrograms.get(i).channel != null) {
                            // Only programmes whose channel equals url are used; entries with a
                            // null channel are skipped before the comparison.
                            if (Config.epgPrograms.get(i).channel.equals(url)) {
                                // Change time according to offset
                                String timestart = Methods.adjustTimeByOffset(Config.epgPrograms.get(i).start);
                                String timeend = Methods.adjustTimeByOffset(Config.epgPrograms.get(i).stop);

                                long diff = 0;
                                String storedTime = timeend;
                                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"));
                                Date d1 = null;
                                Date d2 = null;
                                Date nowDate = new Date();
                                String date2String = sdf.format(nowDate);
                                try {
                                    d1 = sdf.parse(storedTime);
                                    d2 = sdf.parse(date2String);
                                    // Milliseconds until the programme ends. Whole days are
                                    // removed first, so totaltime covers only the remainder: an
                                    // end 2 h 30 min ahead gives diff 9,000,000, days 0, hours 2,
                                    // min 30, totaltime 150.
                                    diff = d1.getTime() - d2.getTime();
                                    int days = (int) (diff / (1000 * 60 * 60 * 24));
                                    int hours = (int) ((diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                                    int min = (int) (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                                    int totaltime = hours * 60 + min;

                                    // Programmes that already ended give zero or negative parts
                                    // and are dropped, as are those ending within about a minute.
                                    if (totaltime > 1) {
                                        if (totaltime < 1450) {
                                            if (Methods.compareDateStrings(timeend, getlocaltime).equals(StringDecoder.decode("ScKit-3e06457d421f52a3cd31fa76c3f6aab1", "ScKit-2078fe207060ac19"))) {

                                                HashMap<String, String> plm = new HashMap<>();
                                                plm.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), (Config.epgPrograms.get(i).title));
                                                plm.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), (Config.epgPrograms.get(i).details));
                                                plm.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), timestart);
                                                plm.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), timeend);

                                                epgEntries.add(plm);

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
            // Sorted before the first two rows are read as current and next programme.
            Collections.sort(epgEntries, new MapComparator(3));
        }

        // With no data a single placeholder row is added, so epgEntries always has at least one
        // entry when the adapter is built.
        if (epgEntries.size() == 0) {
            // The title, bottom label and description views are only updated for this pos value;
            // otherwise only the list and channelLabel change.
            if (pos.equals(StringDecoder.decode("ScKit-f9c843057c6dcb3c30161658ff67cbe9", "ScKit-2078fe207060ac19"))) {
                titleView2.setText(channelName.toUpperCase());
                bottomLabel.setText(self.getString(R.string.no_information));
                descriptionView.setText("");
                channelLabel.setText(self.getString(R.string.no_information));
                descriptionText.setVisibility(View.GONE);
            }
            HashMap<String, String> plm2 = new HashMap<>();
            plm2.put(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), self.getString(R.string.no_information));
            plm2.put(StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), self.getString(R.string.no_information));
            plm2.put(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), self.getString(R.string.no_data));
            plm2.put(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), "");
            epgEntries.add(plm2);

        } else {
            String firstTitle = (epgEntries.get(0).get(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584")));
            String temptitle = (epgEntries.get(0).get(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584")));
            // The setting picks the time format: either both ends are reformatted with the stored
            // pattern, or both go through parseAndFormatTime.
            String temptime = StringUtils.matchesSetting(StringDecoder.decode("ScKit-2fd76f7b92b0521676049532c9e4517f", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-3629343375c57eff7131975cbe4b4503", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-4000d82c7ccab3c215bd6a5359d66437", "ScKit-2078fe207060ac19")) ? Methods.reformatDateWithPattern(this, (epgEntries.get(0).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"))
                    + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19")
                    + Methods.reformatDateWithPattern(this, (epgEntries.get(0).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584")) :
                    Methods.parseAndFormatTime((epgEntries.get(0).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"))))
                            + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19")
                            + Methods.parseAndFormatTime((epgEntries.get(0).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"))));

            descriptionText.setText(epgEntries.get(0).get(StringDecoder.decode("ScKit-ba663b0e49caa36f961d34dc5c0fd776", "ScKit-df21bd88f7332375")));

            String temptitle2 = "";
            String temptime2 = "";
            // Without a second row the next-programme title and time stay empty strings in the
            // label.
            if (epgEntries.size() > 1) {
                temptitle2 = epgEntries.get(1).get(StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"));
                temptime2 = StringUtils.matchesSetting(StringDecoder.decode("ScKit-2fd76f7b92b0521676049532c9e4517f", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-3629343375c57eff7131975cbe4b4503", "ScKit-2078fe207060ac19"), StringDecoder.decode("ScKit-4000d82c7ccab3c215bd6a5359d66437", "ScKit-2078fe207060ac19")) ? (Methods.reformatDateWithPattern(this, (epgEntries.get(1).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"))) + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19") + (Methods.reformatDateWithPattern(this, (epgEntries.get(1).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"))), StringDecoder.decode("ScKit-ef12a03409e0b49bac192d27473b7d03", "ScKit-00b806a72fd4b584"))) :
                        (Methods.parseAndFormatTime((epgEntries.get(1).get(StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584")))) + StringDecoder.decode("ScKit-5489392c9313450cfb522bd6f46989ee", "ScKit-2078fe207060ac19") + Methods.parseAndFormatTime((epgEntries.get(1).get(StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584")))));
            }

            // The joined text holds markup, so it goes through Html.fromHtml rather than being set
            // as plain text.
            channelLabel.setText(Html.fromHtml(TextJoiner.concat(StringDecoder.decode("ScKit-b0c4602865c66587c12fbe654f087fd0bc9af80e2c1dd7338bac703f588eee27", "ScKit-f5be86e468695928"), temptitle, StringDecoder.decode("ScKit-33d6598eb993e4489fa5a732e2492391", "ScKit-f5be86e468695928"), temptime, StringDecoder.decode("ScKit-14f5e38c36a53117bc620c6f2eb160c13141b192608f3ed5de0b442cefd8983396b04040f16ba21f29f6064a51075acb", "ScKit-f5be86e468695928"))
                    .append(temptitle2).append(StringDecoder.decode("ScKit-ad3116428fdf647e543fe7a93017095f", "ScKit-f5be86e468695928")).append(temptime2).append(StringDecoder.decode("ScKit-3440070b363a242e5b37f779881159a3", "ScKit-f5be86e468695928")).toString()));

            if (pos.equals(StringDecoder.decode("ScKit-f9c843057c6dcb3c30161658ff67cbe9", "ScKit-2078fe207060ac19"))) {
                titleView2.setText(channelName.toUpperCase());
                bottomLabel.setText(temptitle);
                descriptionView.setText(temptime);
            }

            descriptionText.setVisibility(View.VISIBLE);

        }


        adapter = new ChannelListAdapter(2, this, epgEntries);
        epgList.setAdapter(adapter);
        epgList.setFocusable(false);

        epgList.setOnItemClickListener(new EpgItemClickListener(this,0));

        // The first call after loading clears isLoaded and schedules the refresh 12 s later; every
        // later call refreshes the channel list right away.
        if (isLoaded) {
            isLoaded = false;
            // Any pending refresh is cancelled before the handler is replaced, so only one delayed
            // refresh is ever queued from here.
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
     * Leaves fullscreen, posts the 10 s task and restarts the 5 s controls task.
     */
    public final void scheduleHandlers(){
        fullscreen = false;
        errorHandler = new Handler(Looper.getMainLooper());
        hideRunnable = new DelayedTask(this,4);
        errorHandler.postDelayed(hideRunnable, 10000);

        // The earlier controls task is removed first, so each call restarts the 5 s countdown
        // instead of adding another task.
        if (controlsRunnable != null) {
            controlsHandler.removeCallbacks(controlsRunnable);
            controlsHandler.removeCallbacksAndMessages(null);
        }
        controlsHandler = new Handler(Looper.getMainLooper());
        controlsRunnable = new DelayedTask(this,1);
        // Schedule to run after 5 seconds (5000 milliseconds)
        controlsHandler.postDelayed(controlsRunnable, 5000);
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }
}
