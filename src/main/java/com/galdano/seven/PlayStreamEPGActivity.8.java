package com.galdano.seven;

import F2.ActivityListener;
import K4.NetworkCallback;

import W0.StringUtils;
import Z3.ApiClient;

import d0.c_2;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import com.galdano.seven.util.UpdateResultListener;

import org.json.JSONArray;
import org.videolan.libvlc.MediaPlayer;

/**
 * Player screen that shows one stream next to its channel's programme list and drives everything
 * from remote-control key releases. The shown lifecycle keeps several shared settings in step with
 * whether this screen is in front.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public String channelName;
    public String epgChannelId;
    public String g_uRL;
    public String channelImage;
    public ImageButton playPauseButton; // btn play_pause stream
    public JSONArray channelsArray;
    public ListView epgList; // listview for channel's epg
    public String[] channelUrl;
    public String[] trackArray;
    public FrameLayout playerLayout;
    public FrameLayout contentPanel;
    public FrameLayout msgHintLayout;
    public FrameLayout infoLay;
    public FrameLayout overlayLayout;
    public NetworkCallback networkReceiver;
    public FrameLayout extraLayout;
    public SharedPreferences preferences;
    public String epgJSON = "";
    public boolean autoPlay = true;
    /**
     * Works as a play-state token rather than a stream address: the stop/play keys swap it between
     * _openpl and _stop and read it back to decide which way to toggle.
     */
    public String currentStreamUrl = StringDecoder.decode("ScKit-8463b690fd72c94898faa4161fd4fb0e", "ScKit-782ab1e15ef9c010");
    public String s_uRL;
    public MediaPlayer mediaPlayer;
    public String streamType;
    public boolean isLocked;
    /**
     * Registered in onResume and unregistered in onDestroy; both calls are guarded by
     * isOrderedBroadcast().
     */
    public final NetworkCallback connectivityReceiver;


    @Override
    public final void onStart() {
        super.onStart();
        // This flag is set to true here and in onResume and back to false in onPause, so it is
        // true only while the screen is started or resumed.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), true);
        Log.v(StringDecoder.decode("ScKit-828423797c6bfd88f9759ea78103719c", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-a5787640529b0ee71f92a616839f9af2", "ScKit-c581724434215fea"));
    }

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
        // Every resume shows the playing icon. 2131232131 is the background also set when playback
        // restarts, and 2131232132 the one set on pause.
        playPauseButton.setBackgroundResource(2131232131);


        // Registration goes through the c_2 instance for this context, not through the Activity's
        // own registerReceiver.
        if (!connectivityReceiver.isOrderedBroadcast()) {
            c_2.a(this).b(connectivityReceiver, new IntentFilter(StringDecoder.decode("ScKit-644da369446abf0d92d7d79294eeb7c7a1d7f9ae23dd5db648e291470beff2c54432f7af1524e44c147f663bbf8a6a0e", "ScKit-c581724434215fea")));
        }


        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ae55f9d121d4a3bb5e9eea9d8c27792d1de588a4dfeeb249a5720d5a649561eb", "ScKit-c581724434215fea"), true);
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-e78ecc97eb49a7af5cff640349e0b6cd627fc09b85eabc5d3d76d282f7c51e94", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-d061098e80db011fdbe07c77e77dcac8", "ScKit-c581724434215fea"));


    }

    @Override
    public final void onPause() {
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), false);
        Log.v(StringDecoder.decode("ScKit-828423797c6bfd88f9759ea78103719c", "ScKit-c581724434215fea"), StringDecoder.decode("ScKit-7499efb81bfb3dc1b6c83a186fbcd76e", "ScKit-c581724434215fea"));
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Players are released before the new intent is stored, so the old stream stops before
        // getIntent() returns the new one.
        releasePlayers();
        setIntent(intent);
    }


    /**
     * Each handled key returns true so the system does not also act on it; any other key falls
     * through to the default handling.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        final String _key = StringDecoder.decode("ScKit-6593b667e78949a678456dfef9728d9e", "ScKit-3a743e05686e1004") + keyCode;
        final String _tag = StringDecoder.decode("ScKit-7033657cc94592a296870ff42642dbcb", "ScKit-3a743e05686e1004");
        Log.i(_tag, _key);

        // These keys and values are decoded on every key release, so the comparisons below always
        // see the current settings.
        String _focus = StringDecoder.decode("ScKit-2be98303b41bcd9edb8e748e54ade94edcf4c6dfa96b2515bed73d8348b82fd5", "ScKit-3a743e05686e1004");

        String _account = StringDecoder.decode("ScKit-e7ba057aea4da589e01eee49f0b07055", "ScKit-3a743e05686e1004");
        String _category = StringDecoder.decode("ScKit-f2cc1435323a41ccbff224edd20c1035", "ScKit-3a743e05686e1004");
        String _channel = StringDecoder.decode("ScKit-77b43eaadc6a5644541b31c4c12dd5c8", "ScKit-3a743e05686e1004");
        String _epg = StringDecoder.decode("ScKit-80715395600f98f15b192abd27fc8691", "ScKit-3a743e05686e1004");

        String _play = StringDecoder.decode("ScKit-95e8e50a2d4f6ba52161b559af346857", "ScKit-3a743e05686e1004");
        String _prev = StringDecoder.decode("ScKit-09c342b302927f372756f104e213eb01", "ScKit-3a743e05686e1004");
        String _next = StringDecoder.decode("ScKit-56722cd94bacb444381c6362e6676e1c", "ScKit-3a743e05686e1004");
        String _epgView = StringDecoder.decode("ScKit-7b342604d1d5aceef2e926645413d484", "ScKit-7c5ab69d9732b5ea");

        String _stop = StringDecoder.decode("ScKit-b5935828cb79339c35d6e178ccc6fa69", "ScKit-3a743e05686e1004");
        String _close80 = StringDecoder.decode("ScKit-39791fe8b74355b9a4ee9ae983bac671f226a25768cafad70098682d5bba329a1c8efe896d5b3ead6834e65fbc6017dd", "ScKit-3a743e05686e1004");
        String _openpl = StringDecoder.decode("ScKit-0d8702baffc7ed914ee28a54eaf23157", "ScKit-3a743e05686e1004");
        String _category_id = StringDecoder.decode("ScKit-6d26830a372eef48bc6907093e35da4a16653c4e29389ed23beaa9928d40ed62", "ScKit-3a743e05686e1004");
        String _live = StringDecoder.decode("ScKit-9db9e345a46e372262528eb9c52d1c32", "ScKit-3a743e05686e1004");

        String _panelMode = StringDecoder.decode("ScKit-e3bbe07729c698d90b151234c65ff01c", "ScKit-7c5ab69d9732b5ea");
        String _streamKind = StringDecoder.decode("ScKit-a231d1812ba04d59e4f301fe889f1328", "ScKit-7c5ab69d9732b5ea");
        switch (keyCode) {
            // back button
            case KeyEvent.KEYCODE_BACK:
                extraLayout.setVisibility(View.GONE);

                // getString falls back to _category, so a missing setting takes this branch too.
                if (ApiClient.getSettings().getString(_focus, _category).equals(_category))
                {
                    // Back closes the content panel first when it is visible; only a later press
                    // leaves the screen.
                    if (contentPanel.isShown()) {
                        contentPanel.setVisibility(View.GONE);
                    }
                    else if (!StringUtils.matches(_channel, _epg, _epg) && !StringUtils.matches(_channel, _epg, _account)) {
                        // Progress is reported only for streams of kind _streamKind, and always
                        // before the players are released.
                        if (streamType.equals(_streamKind)) {
                            reportProgress();
                        }
                        // Every exit path cancels pending callbacks, then releases the players,
                        // then finishes.
                        cancelPendingCallbacks();
                        releasePlayers();
                        finish();
                    }
                    else if (epgChannelId.equals(_panelMode)) {
                        contentPanel.setVisibility(View.GONE);
                        updateLayout();
                    }
                    else {
                        cancelPendingCallbacks();
                        releasePlayers();
                        finish();
                    }
                }
                else if (!StringUtils.matches(_channel, _epg, _epg) && !StringUtils.matches(_channel, _epg, _account)) {
                    if (contentPanel.isShown()) {
                        contentPanel.setVisibility(View.GONE);
                    }
                    else {
                        if (streamType.equals(_streamKind)) {
                            reportProgress();
                        }
                        cancelPendingCallbacks();
                        releasePlayers();
                        finish();
                    }
                }
                else if (epgChannelId.equals(_panelMode)) {
                    cancelPendingCallbacks();
                    releasePlayers();
                    finish();
                }
                else {
                    updateLayout();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // While the screen is locked, the select key does nothing but is still consumed.
                if (!isLocked) {
                    // select action
                    if (StringUtils.matches(_focus, _category, _category)) {
                        if (!epgChannelId.equals(_epgView)) {
                            layoutControls();
                        }
                    }
                    else updateLayout();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // In the programme view left and right move through the list. Otherwise they
                // change the level, but only while the content panel is hidden.
                if (epgChannelId.equals(_epgView)) {
                    advanceToNext();
                } else {
                    if (!contentPanel.isShown()) increaseLevelLogged();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (epgChannelId.equals(_epgView)) {
                    goToPrevious();
                } else {
                    if (!contentPanel.isShown()) decreaseLevelLogged();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up and down are not blocked by isLocked: in one pair of states they switch
                // channel, in another they change the level.
                if (StringUtils.matches(_channel, _epg, _epg) || StringUtils.matches(_channel, _epg, _account)) playPrevious();
                else if (StringUtils.matches(_channel, _epg, _next) || StringUtils.matches(_channel, _epg, _prev)) increaseLevel();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (StringUtils.matches(_channel, _epg, _epg) || StringUtils.matches(_channel, _epg, _account)) playNext();
                else if (StringUtils.matches(_channel, _epg, _next) || StringUtils.matches(_channel, _epg, _prev)) decreaseLevel();
                return true;
            // Stop and play/pause share one toggle. The live branch stops or restarts the stream
            // and flips currentStreamUrl. The other branch pauses or resumes the same MediaPlayer.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if (!isLocked) {

                    Log.d(_tag, _close80);
                    if (s_uRL.equals(_category)) {
                        hideHint();
                    }
                    else {
                        if (StringUtils.matches(_category_id, _live, _live)) {
                            if (currentStreamUrl.equals(_openpl)) {
                                resetPlayer();
                                // After this assignment the next press takes the else branch and
                                // stops again.
                                currentStreamUrl = _stop;
                                playPauseButton.setBackgroundResource(2131232131);
                                scheduleHandlers();
                            } else {
                                layoutControls();
                                releaseVlc();
                                // Storing _openpl makes the next press restart the stream through
                                // resetPlayer.
                                currentStreamUrl = _openpl;
                                playPauseButton.setBackgroundResource(2131232132);
                                playPauseButton.requestFocus();
                            }
                        }
                        else if (StringUtils.matches(_category_id, _live, _play)) {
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
            // Same toggle as stop. Here layoutControls runs before pausing and scheduleHandlers
            // before playing, and the live stop path leaves focus unchanged.
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (!isLocked) {
                    Log.d(_tag, _close80);
                    if (s_uRL.equals(_category)) {
                        hideHint();
                    }
                    else {
                        if (StringUtils.matches(_category_id, _live, _live)) {
                            if (currentStreamUrl.equals(_openpl)) {
                                resetPlayer();
                                currentStreamUrl = _stop;
                                playPauseButton.setBackgroundResource(2131232131);
                                scheduleHandlers();
                            } else {
                                layoutControls();
                                releaseVlc();
                                currentStreamUrl = _openpl;
                                playPauseButton.setBackgroundResource(2131232132);
                            }
                        }
                        else if (StringUtils.matches(_category_id, _live, _play)) {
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
            case 90:
                if (!isLocked) {
                    seekByStep();
                }
                return true;
            // rewind
            case 89:
                if (!isLocked) {
                    skipBack();
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-9075b037f80ff2e1f8bc418857598abbeb8708115f83652f3674bc445bdc994bc20164ad91bc28a89d1b976543614a90", "ScKit-4ba26671c21e80b5"), false);
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-063ed9415d9118be93722dbc5e0bba9966817224825d4fb0375b8fb4fc8500bd", "ScKit-4ba26671c21e80b5"), true);
        ApiClient.getSettings().putString(StringDecoder.decode("ScKit-ab9f94eba8943da2efa31fe8fe9717a57dd2cc1f4bb6e5869e7392f482371493", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-1963337fe891a8f1b1234defb17344a0", "ScKit-4ba26671c21e80b5"));
        Log.v(StringDecoder.decode("ScKit-b940717fb7629433082e2e9039150458", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-7e5ae56644fb6c4fbe632351cef8ab38", "ScKit-4ba26671c21e80b5"));
        // The players are released and callbacks cancelled before the MediaPlayer itself is freed.
        // The null check covers a player that was never created.
        releasePlayers();
        cancelPendingCallbacks();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Hands orientation back to the sensor so the next screen is not held in this screen's
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // unregisterReceiver throws IllegalArgumentException if this receiver was never registered
        // with this context.
        unregisterReceiver(networkReceiver);
        // A missing setting equals the default, so that case also saves the category and channel.
        if (ApiClient.getSettings().getString(StringDecoder.decode("ScKit-37bd7ff71641948fac0c2828ce22e251", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-a7e76f5a12499770816299884f91df5f", "ScKit-4ba26671c21e80b5")).equals(StringDecoder.decode("ScKit-a7e76f5a12499770816299884f91df5f", "ScKit-4ba26671c21e80b5"))) {
            CategoriesActivity.isInitialized = true;
            SharedPreferences.Editor e = preferences.edit();
            String thisCat = ApiClient.getSettings().getString(StringDecoder.decode("ScKit-0556d7900c7aabbdb036401b23c7285a", "ScKit-4ba26671c21e80b5"), StringDecoder.decode("ScKit-e38a72a80bf565dd7764c841f695a387", "ScKit-4ba26671c21e80b5"));
            e.putString(StringDecoder.decode("ScKit-10644def6f5eed277e724936215b38cb", "ScKit-4ba26671c21e80b5"), thisCat);
            e.putString(StringDecoder.decode("ScKit-1434ef55de8906d48a66503601ccc344f224634ca6899deb6f3c93070538b35c", "ScKit-4ba26671c21e80b5"), channelName);
            e.apply();
            // commit() writes synchronously, so the category and channel name are stored before
            // onDestroy returns.
            e.commit();
        }

        if (connectivityReceiver.isOrderedBroadcast()){
            c_2.a(this).d(connectivityReceiver);
        }

    }
}
