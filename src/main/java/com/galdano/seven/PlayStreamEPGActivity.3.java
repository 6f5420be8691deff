package com.galdano.seven;

import player.PlayerController;
import session.SessionInfo;
import session.SessionManager;

import listener.ActivityListener;
import adapter.ChannelAdapter;

import utils.StringUtils;
import api.ApiClient;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.util.UpdateResultListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.videolan.libvlc.MediaPlayer;

/**
 * Player screen for a channel list that can step to the next or previous entry, keep titles and
 * the chosen audio track in step, and refresh programme data after each switch.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {


    public FrameLayout controlsFrame;
    public StyledPlayerView playerView;
    public ListView epgList;

    public String streamUrl, cachedUrl, streamUrl2;
    public PlayerController exoPlayer;
    public boolean isLocked;
    public String streamType;
    public String channelName;
    public MediaPlayer mediaPlayer;
    public TextView titleView;
    public TextView titleView2;
    public ChannelAdapter historyStore;
    public String chosenTrack;
    public SharedPreferences prefs;
    public FrameLayout bottomFrame;

    public String[] channelUrls;
    public JSONArray channelArray;
    public String pendingUrl2;
    public int currentIndex = 0;
    public int channelIndex;


    public SessionManager epgService;

    public ListView channelList2;
    public ImageButton audioButton;
    public ImageButton videoButton;
    public ImageButton subtitleButton;
    public String[] audioTracks;

    public final PlayStreamEPGActivity self = this;


    /**
     * Flags the screen as locked and pauses VLC playback before showing the player and control
     * frames, so initPlayer runs with both views already visible.
     */
    public final void pausePlayer(boolean autoShowControls) {
        this.isLocked = true;
        this.mediaPlayer.pause();
        playerView.setVisibility(View.VISIBLE);

        controlsFrame.setVisibility(View.VISIBLE);

        initPlayer(false, autoShowControls);
    }

    

    public final void resetPlayer() {
        this.exoPlayer.setRepeatMode(true);
        this.exoPlayer.stop();
    }

    /**
     * Moves one channel forward, only for the live stream type. There is no wraparound: on the
     * last entry, or with any other type, nothing changes at all.
     */
    public final void playNext() {
        String EpgKey                = StringDecoder.decode("ScKit-28babd701146d39828207efe331b4e5c", "ScKit-aa1ca393b672f03c");
        String LiveAppLabel          = StringDecoder.decode("ScKit-b7315e3f34f162b139d9f2922744eea5", "ScKit-aa1ca393b672f03c");
        String FallbackUrl           = StringDecoder.decode("ScKit-85236eea84132ad78ddea2a17400d1d405cba0c2d34248798f9d7681a5764780", "ScKit-aa1ca393b672f03c");
        String EpgValueKey           = StringDecoder.decode("ScKit-9f43f4a23c0fbcde144281d966c2f448", "ScKit-aa1ca393b672f03c");
        String EpgPathSeparator      = StringDecoder.decode("ScKit-578f0ae1bcc2a6c38ba41bfa293a25c4", "ScKit-aa1ca393b672f03c");
        String StreamFallbackJoiner  = StringDecoder.decode("ScKit-07aaf960637450a8006f4a67802d20da", "ScKit-aa1ca393b672f03c");
        String TokenSuffixLabel      = StringDecoder.decode("ScKit-c070315db93e7ba375c998d2f11f257c", "ScKit-aa1ca393b672f03c");
        String TokenKeyLabel         = StringDecoder.decode("ScKit-842c80f831bb5052cd9a85a79fe9a319", "ScKit-aa1ca393b672f03c");
        String TitleLabel            = StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c");
        String UrlKey                = StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c");
        String StreamYesLabel        = StringDecoder.decode("ScKit-5bae251067d57a0d6f5129503293f5fd", "ScKit-aa1ca393b672f03c");
        String CachedUrlKey          = StringDecoder.decode("ScKit-d400886fb91c4cf02eb29a4603f90fe7", "ScKit-aa1ca393b672f03c");
        String EpgSuccessToken       = StringDecoder.decode("ScKit-64958d8daf74b556e6d24f3bd98e25cd3e9e80a470d6894686291113cc5a7038", "ScKit-aa1ca393b672f03c");
        String EpgPathBase           = StringDecoder.decode("ScKit-9034d413eb1f3abb8589c5049092174c3f81541a9f36ef856ae15f919bd6e1d2", "ScKit-aa1ca393b672f03c");
        String ChannelLinkKey        = StringDecoder.decode("ScKit-aee6ccfd26ce739708a559010fcb0938", "ScKit-aa1ca393b672f03c");
        String EpgPrefix             = StringDecoder.decode("ScKit-b6f864a8827a28805efb8dbd01a0faf775c2f7dfa5df6a80193e8d88267eb1f4", "ScKit-7138716bbfac9ad2");
        String LogTag                = StringDecoder.decode("ScKit-59988087dea559db8f24f60d5a5ffb4a", "ScKit-aa1ca393b672f03c");
        String LogMessage            = StringDecoder.decode("ScKit-eddb454f2e9eb8303304034f050583cd", "ScKit-aa1ca393b672f03c");
        String EpgModeKey            = StringDecoder.decode("ScKit-27af3e0464c05b8d0fe4db2c6fcbe89f", "ScKit-aa1ca393b672f03c");
        String EpgModeDefault        = StringDecoder.decode("ScKit-53fe62d99ded46692b700d367351cb7c", "ScKit-aa1ca393b672f03c");
        String EpgModeAlt            = StringDecoder.decode("ScKit-af61d6deaf82530fb7bfd889c6b5366e", "ScKit-aa1ca393b672f03c");
        String EpgModeRequest        = StringDecoder.decode("ScKit-68871669810ed77a61a7d43e82de81d5", "ScKit-d88c09e36c7f207d");
        String EpgProbeKey           = StringDecoder.decode("ScKit-5f50f06429e7e0d3f5c14120cae978f99cefafd0af2b41b9cefed84d93e52b1b", "ScKit-d88c09e36c7f207d");
        String EpgUpdateLabel        = StringDecoder.decode("ScKit-a0a84520d9bad4a2f67ed803f91a0656", "ScKit-d88c09e36c7f207d");

        String epg1 = dg.o(EpgSuccessToken, "");
        String epg2 = dg.o(EpgPathBase, "");

        if (channelIndex < channelArray.length() - 1 && streamType.equals(LiveAppLabel)) {
            // The index is advanced before any field is read. If a JSONException follows, it stays
            // on the new entry even though the titles and URLs may still belong to the previous
            // one.
            channelIndex++;

            try {
                channelName = channelArray.getJSONObject(channelIndex).getString(TitleLabel);

                cachedUrl = channelArray.getJSONObject(channelIndex).getString(CachedUrlKey);
                streamUrl2 = channelArray.getJSONObject(channelIndex).getString(UrlKey);

                // The result is discarded. org.json's getString throws when the key is missing, so
                // this acts as a presence check that aborts the switch into the catch block.
                channelArray.getJSONObject(channelIndex).getString(ChannelLinkKey);

                // A non-empty stored value is played as is. Only an empty one makes the URL get
                // built from the resolved base, the two dg values, the channel URL and the saved
                // token.
                if (!channelArray.getJSONObject(channelIndex).getString(EpgKey).equals("")) {

                    streamUrl = channelArray.getJSONObject(channelIndex).getString(EpgKey);
                } else {
                    streamUrl = Encrypt.encrypt(ApiClient.instance().resolve(FallbackUrl, "")) + StreamFallbackJoiner + epg1 + EpgPathSeparator + epg2 + EpgPathSeparator + streamUrl2 + TokenSuffixLabel + prefs.getString(TokenKeyLabel, null);
                }

                // Exactly one of the two playback paths runs. If the resolved value matches
                // neither, no new stream is started, but the controls and titles below are still
                // updated.
                if (ApiClient.instance().resolve(EpgPrefix, EpgValueKey).equals(EpgValueKey)) {
                    setupPlayer(streamUrl);
                } else if (ApiClient.instance().resolve(EpgPrefix, EpgValueKey).equals(StreamYesLabel)) {
                    startPlayback(streamUrl);
                }

                layoutControls();

                titleView2.setText(channelName);
                titleView.setText(channelName);

                // currentIndex is not changed by a channel switch, so the same audio track
                // position is reapplied to the new channel. The array must have at least
                // currentIndex + 1 entries.
                chosenTrack = audioTracks[currentIndex];
            } catch (JSONException e) {
                Log.d(LogTag, LogMessage);
            }


            // This runs even when the JSON step failed. In that case streamUrl2 can still hold the
            // previous channel's value when it is looked up for the programme update.
            if (!StringUtils.matches(EpgModeKey, EpgModeDefault, EpgModeDefault) && !StringUtils.matches(EpgModeKey, EpgModeDefault, EpgModeAlt)) {
                if (StringUtils.matches(EpgModeKey, EpgModeDefault, EpgModeRequest)) {
                    requestEpg();
                }
            } else if (ApiClient.instance().probe(EpgProbeKey) == 0) {

                updateEpg(historyStore.lookup(streamUrl2), EpgUpdateLabel);
            }
        }
    }

    /**
     * Mirror of playNext going backwards. It stops at index 0 without wrapping and also needs the
     * live stream type.
     */
    public final void playPrevious() {
        String EpgPrefix             = StringDecoder.decode("ScKit-34da73251a2591341fbdc22451d2eee156f248ef0f4a3d2ad2c2e7eb73326bf8", "ScKit-d88c09e36c7f207d");
        String EpgPathSeparator      = StringDecoder.decode("ScKit-4bc13e98bfeea25b02c421aabcc31429", "ScKit-d88c09e36c7f207d");
        String EpgKey                = StringDecoder.decode("ScKit-c776a164741eb49334dd6bdf1f75f7ca", "ScKit-d88c09e36c7f207d");
        String StreamUrlParamName    = StringDecoder.decode("ScKit-a51baa2eb60a951db7ee54c19595c7ff", "ScKit-d88c09e36c7f207d");
        String EpgValueKey           = StringDecoder.decode("ScKit-584e6a2fe17610c67a1b25de9c87802c", "ScKit-d88c09e36c7f207d");
        String EpgSuccessToken       = StringDecoder.decode("ScKit-999021e1097a2e21444b17bb3c140c59f2241127f018dfcddafc31996efb34ec", "ScKit-d88c09e36c7f207d");
        String EpgPathBase           = StringDecoder.decode("ScKit-421f5e28824b326fbf8f4d1d9892283c8ba0ff304e42a2f49cc5321228af677d", "ScKit-d88c09e36c7f207d");
        String LiveAppLabel          = StringDecoder.decode("ScKit-d050ede7db2cb62a4f678a1a9b6aba95", "ScKit-d88c09e36c7f207d");
        String TitleLabel            = StringDecoder.decode("ScKit-2a9efa2fb0bea2ad11e15483dc4cb41c", "ScKit-d88c09e36c7f207d");
        String CachedUrlKey          = StringDecoder.decode("ScKit-74eec87349c53c74c9f79a2861669a8e", "ScKit-d88c09e36c7f207d");
        String UrlKey                = StringDecoder.decode("ScKit-58f81ce47336fb559160adcc429954a6", "ScKit-d88c09e36c7f207d");
        String ChannelLinkKey        = StringDecoder.decode("ScKit-29cb094d67563029f6e5126efb9d942d", "ScKit-d88c09e36c7f207d");
        String FallbackUrl           = StringDecoder.decode("ScKit-08d33f1fdcd33837285e3f9ba34536e8a778ace22b3d0d7a5b76306864aebbeb", "ScKit-d88c09e36c7f207d");
        String StreamFallbackJoiner  = StringDecoder.decode("ScKit-f2572d799c9f654dfb5c3dd578c63415", "ScKit-23b5a3f8e5b13589");
        String TokenSuffixLabel      = StringDecoder.decode("ScKit-cdfa1dea9df89b8b6b966d5f15981d7c", "ScKit-23b5a3f8e5b13589");
        String TokenKeyLabel         = StringDecoder.decode("ScKit-020a3f2f7fb2308277d790c4c48e74e7", "ScKit-23b5a3f8e5b13589");
        String StreamYesLabel        = StringDecoder.decode("ScKit-2bebff7ff7f8f5a0fe28c38ca062381e", "ScKit-23b5a3f8e5b13589");
        String LogTag                = StringDecoder.decode("ScKit-883584d8042105b9cdeda8ed5013b217", "ScKit-23b5a3f8e5b13589");
        String LogMessage            = StringDecoder.decode("ScKit-e0448e835f23cc8b03f9053f5ca329c0", "ScKit-23b5a3f8e5b13589");
        String EpgModeKey            = StringDecoder.decode("ScKit-e16e9c04ee72b0b631a233b12b781705", "ScKit-23b5a3f8e5b13589");
        String EpgModeDefault        = StringDecoder.decode("ScKit-be830ff653f3ccff7acfb38663dca21f", "ScKit-23b5a3f8e5b13589");
        String EpgModeAlt            = StringDecoder.decode("ScKit-88ded9f7c7d9f491136e94f905082cfc", "ScKit-23b5a3f8e5b13589");
        String EpgModeRequest        = StringDecoder.decode("ScKit-545c496704dc9814a78e92fddbdf394e", "ScKit-23b5a3f8e5b13589");
        String EpgProbeKey           = StringDecoder.decode("ScKit-7fd17adec3d53eb53c258fd87707c375bd572de874d490bf7172f4ff33add7d8", "ScKit-23b5a3f8e5b13589");
        String EpgUpdateLabel        = StringDecoder.decode("ScKit-ba457ccbc104f6aef25705f3132bf8af", "ScKit-23b5a3f8e5b13589");

        String epg1 = dg.o(EpgSuccessToken, "");
        String epg2 = dg.o(EpgPathBase, "");

        try {
            // Both values are URL-encoded here before being joined into the fallback path. If the
            // charset name is not supported, the raw values are used.
            epg1 = URLEncoder.encode(epg1, StreamUrlParamName);
            epg2 = URLEncoder.encode(epg2, StreamUrlParamName);
        } catch (UnsupportedEncodingException e) {
            // the values stay unencoded
        }

        if (channelIndex > 0 && streamType.equals(LiveAppLabel)) {
            // Decremented before the reads, with the same consequence on a JSONException as in
            // playNext.
            channelIndex--;

            try {
                channelName = channelArray.getJSONObject(channelIndex).getString(TitleLabel);
                cachedUrl = channelArray.getJSONObject(channelIndex).getString(CachedUrlKey);
                streamUrl2 = channelArray.getJSONObject(channelIndex).getString(UrlKey);

                // Discarded read that only forces a JSONException when the key is absent.
                channelArray.getJSONObject(channelIndex).getString(ChannelLinkKey);

                if (!channelArray.getJSONObject(channelIndex).getString(EpgKey).equals("")) {

                    streamUrl = channelArray.getJSONObject(channelIndex).getString(EpgKey);
                } else {
                    streamUrl = Encrypt.encrypt(ApiClient.instance().resolve(FallbackUrl, "")) + StreamFallbackJoiner + epg1 + EpgPathSeparator + epg2 + EpgPathSeparator + streamUrl2 + TokenSuffixLabel + prefs.getString(TokenKeyLabel, null);
                }

                if (ApiClient.instance().resolve(EpgPrefix, EpgValueKey).equals(EpgValueKey)) {
                    setupPlayer(streamUrl);
                } else if (ApiClient.instance().resolve(EpgPrefix, EpgValueKey).equals(StreamYesLabel)) {
                    startPlayback(streamUrl);
                }

                layoutControls();

                titleView2.setText(channelName);
                titleView.setText(channelName);


                // Same audio track position as before the switch; audioTracks must cover
                // currentIndex.
                chosenTrack =  audioTracks[currentIndex];
            } catch (JSONException e) {
                Log.d(LogTag, LogMessage);
            }


            if (!StringUtils.matches(EpgModeKey, EpgModeDefault, EpgModeDefault) && !StringUtils.matches(EpgModeKey, EpgModeDefault, EpgModeAlt)) {
                if (StringUtils.matches(EpgModeKey, EpgModeDefault, EpgModeRequest)) {
                    requestEpg();
                }
            } else if (ApiClient.instance().probe(EpgProbeKey) == 0) {
                String channelId = historyStore.lookup(streamUrl2);

                updateEpg(channelId, EpgUpdateLabel);
            }
        }
    }

    /**
     * Tags the audio, video and subtitle buttons with the renderer index of each active session
     * item. Nothing is tagged while the player or the session is null.
     */
    public final void tagTrackButtons() {
        if (exoPlayer == null) {
            return;
        }

        SessionInfo sessionInfo = epgService.session;
        if (sessionInfo == null) {
            return;
        }

        // The session item index is used directly as the renderer index, so both lists must have
        // the same order and the renderers array at least sessionInfo.count entries.
        for (int i = 0; i < sessionInfo.count; i++) {
            if (sessionInfo.items[i].active != 0) {
                String message = new StringBuilder(StringDecoder.decode("ScKit-cc6dc15760ea314c1794988f06365fbb89e88ec8f03edce6e7225b278acb22b6", "ScKit-23b5a3f8e5b13589")).append(String.valueOf(i)).toString();
                Log.d(StringDecoder.decode("ScKit-883584d8042105b9cdeda8ed5013b217", "ScKit-23b5a3f8e5b13589"), message);

                // Player state is synced before each renderer read so the track type reflects the
                // current tracks.
                exoPlayer.syncState();
                int trackType = exoPlayer.renderers[i].trackType;

                // Values 1, 2 and 3 match ExoPlayer's audio, video and text track types.
                if (trackType == 1) {
                    audioButton.setTag(Integer.valueOf(i));
                } else if (trackType == 2) {
                    videoButton.setTag(Integer.valueOf(i));
                    // A video hit resets the subtitle tag to 0. A text renderer at a higher index
                    // still overwrites it later in the loop, so the result depends on renderer
                    // order.
                    subtitleButton.setTag(0);
                } else if (trackType == 3) {
                    subtitleButton.setTag(Integer.valueOf(i));
                }
            }
        }
    }



}
