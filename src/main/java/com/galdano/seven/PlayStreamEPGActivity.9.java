package com.galdano.seven;

import insets.WindowInsetsHelper;

import listeners.ActivityListener;

import player.PlayerEventHandler;

import store.BackupCache;
import store.ChannelAdapter;

import text.StringUtils;
import client.ApiClient;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.TextView;
import com.google.android.gms.internal.ads.dg;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;
import java.util.ArrayList;

import org.json.JSONArray;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.HWDecoderUtil;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Player screen built on LibVLC. Each startPlayback tears down and rebuilds the whole player for
 * the new stream.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {
    public final PlayStreamEPGActivity self = this;

    public String channelName, streamUrl, epgChannelId, categoryName, defaultEpgUrl;

    public String streamDetails;

    public TextView channelLabel;
    public TextView titleView;
    public ImageButton playPauseButton;
    public String lastError;
    public boolean playbackStarted;
    public boolean isLive;
    public MediaPlayer mediaPlayer;
    public VLCVideoLayout vlcLayout;
    public LibVLC libVlc;

    public SharedPreferences prefs;

    @Override
    public final void onStop() {
        // Stopping always finishes the activity. Returning to the stream needs a new launch, since
        // the players are released here.
        super.onStop();
        ApiClient.getInstance().track(StringDecoder.decode("ScKit-ce99356d7cb0d0ce766b3d775d0c5b4e1f837e91367346cc07238a8c629ea4c7e7fe589d52d7b2c837e6df1d948c5672", "ScKit-c581724434215fea"), false);

        final String TAG = StringDecoder.decode("ScKit-828423797c6bfd88f9759ea78103719c", "ScKit-c581724434215fea");
        Log.v(TAG, StringDecoder.decode("ScKit-c8df5bb982b1b5d11c8aea4d7fd2f683", "ScKit-c581724434215fea"));
        playPauseButton.setBackgroundResource(R.drawable.ic_player_play);

        Log.v(TAG, StringDecoder.decode("ScKit-8665e758b5d7b48ebd8719156a5a331e", "ScKit-c581724434215fea"));
        releasePlayers();

        cancelPendingCallbacks();

        finish();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // && binds tighter than ||. The method returns when focus is lost, or when running on an
        // emulator that reports as a television.
        if (!hasFocus || Methods.isEmulator() && Methods.isTelevision(self)) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            WindowInsetsHelper.prepareInsets(getWindow());
            // getInsetsController can return null. The bars then stay as they are.
            if (getWindow().getInsetsController() != null) {
                getWindow().getInsetsController().hide( WindowInsets.Type.statusBars()
                        | WindowInsets.Type.navigationBars());

                WindowInsetsHelper.applyInsetsController(getWindow().getInsetsController());
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // setSystemUiVisibility replaces the whole flag set, so these flags are what stay in
            // effect. IMMERSIVE brings the bars back on a swipe. The LAYOUT flags keep content
            // laid out behind them.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
    }

    public int screenWidth, screenHeight;

    public float density;

    public final String mediaOption;

    public final void resetVideoLayout() {
        if (mediaPlayer != null) {

            // Width is 45% of the screen plus one density unit of pixels. Height is 0.45 × 0.56 of
            // the screen width, not the height. Example: screenWidth 1920, density 2.0 gives 864 +
            // 2 = 866 × 483 (from 483.84). Scale 0 lets VLC fit the video to this window.
            mediaPlayer.getVLCVout().setWindowSize((int) (screenWidth * 0.45) + (int) (density * 1.0F), (int) (screenWidth * 0.45 * 0.56));
            mediaPlayer.setAspectRatio(StringDecoder.decode("ScKit-41214449d659a0ce8e72ae472d27ae63", "ScKit-c581724434215fea"));
            mediaPlayer.setScale(0);
        }
    }

    public String streamUrl2;
    public JSONArray channelArray;
    public String channelType;
    public String lastChannel;
    public String cacheDir;
    public ChannelAdapter historyStore;
    public int bookmarkPosition;
    public BackupCache categoryAdapter;

    public final String baseUrl2;

    public final void startPlayback(String streamUrl) {

        // lastError remembers the streamUrl2 that was last labelled. Starting the same stream
        // again leaves the labels as they are. This compares the streamUrl2 field, not the
        // parameter.
        if (!streamUrl2.equals(lastError)) {
            lastError = streamUrl2;
            if (StringUtils.matchesAny(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cc92372fb413408a49c8f8551d05a884", "ScKit-f8aca1e4ce218a64")))
                channelLabel.setText(categoryName);
            if (StringUtils.matchesAny(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-b67bd5da7df9fb15e03f968983c047a9", "ScKit-f8aca1e4ce218a64"))) {
                channelLabel.setText(categoryName);
                titleView.setText(channelName);
            }
        }

        // The cleaned parameter is stored in the field. The field, not the argument, is what Media
        // parses below.
        this.streamUrl = streamUrl.replaceAll(StringDecoder.decode("ScKit-178a9bd01a439aa10b8e236e5356f852", "ScKit-f8aca1e4ce218a64"), "");

        // The previous player is released before a new LibVLC is built, so only one instance holds
        // the video layout and decoder.
        releasePlayers();

        final ArrayList<String> vlcOptions = new ArrayList<>();

        vlcOptions.add(cacheDir);
        vlcOptions.add(baseUrl2);
        vlcOptions.add(StringDecoder.decode("ScKit-7b151f390a8aed4a9c3c89b4aaa78d446fcf4d43b502b1bf47d65fe2591356da", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-6ec183bc582cffc34cd1af0cccb96317edd49dde04bffb5818d9804b0e5174e0", "ScKit-f8aca1e4ce218a64"));
        vlcOptions.add(StringDecoder.decode("ScKit-31104eb3889fa93edac130ad4c7d6efc", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-5d84c2783ad8f4d2e6589878da7cdb9eedd49dde04bffb5818d9804b0e5174e0", "ScKit-f8aca1e4ce218a64"));

        if (HWDecoderUtil.getAudioOutputFromDevice() == HWDecoderUtil.AudioOutput.ALL)
            vlcOptions.add(StringDecoder.decode("ScKit-8e7166306726ab7a4e1124960efacf8a", "ScKit-f8aca1e4ce218a64"));
        else vlcOptions.add(StringDecoder.decode("ScKit-d727c43f657b84774e32b4e7129baad0e21476c2ce4b5a8c7084359ce7c491a3", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-ad660357c367d397089f139b9d5ba868dfb8b94e7ed851e11d4acf7714379b89", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-1b8d3d3424dfcc3e2e164d56ccb399e03b6e4a3746e300de16697957266ccace", "ScKit-f8aca1e4ce218a64"));
        vlcOptions.add(StringDecoder.decode("ScKit-55ea6c618b26e59d2ff43782535bb200f3ea5862a31216facf103d82f0f7d9de", "ScKit-f8aca1e4ce218a64"));

        vlcOptions.add(StringDecoder.decode("ScKit-74b4efd4b343fd0c4c97d229a086e2414a413ca58fbb44bb10bea9b3fd66e0a6", "ScKit-c292b3fd9027334e"));
        vlcOptions.add(StringDecoder.decode("ScKit-e6755464330d35fb2b83f96247ff2006e6d1d9c72fb6d813d6cd386793e487dd", "ScKit-c292b3fd9027334e"));

        // LibVLC options are fixed when it is created. This is why every call rebuilds LibVLC and
        // MediaPlayer instead of reusing them.
        libVlc = new LibVLC(self, vlcOptions);

        mediaPlayer = new MediaPlayer(libVlc);
        vlcLayout = findViewById(R.id.video_layout);
        mediaPlayer.setAudioDigitalOutputEnabled(true);

        Media media = new Media(libVlc, Uri.parse(this.streamUrl));

        media.addOption(mediaOption);

        media.addOption(StringDecoder.decode("ScKit-8705d3aabe4cdcc8de83f238d1017fd6", "ScKit-c292b3fd9027334e"));

        media.addOption(StringDecoder.decode("ScKit-9f24821072f88a758e63c5e01ca2f465", "ScKit-c292b3fd9027334e"));
        // defaultEpgUrl is appended as text, so a null value becomes "null" in the option.
        media.addOption(StringDecoder.decode("ScKit-f18d2db0ebcb319fda4eb765fce4e87e900c08cb421dc5df84becac451f38e17", "ScKit-c292b3fd9027334e") + defaultEpgUrl);

        // Only live streams get a history entry and a per-channel, per-date option built from
        // profileID.
        if (isLive) {

            // This local copy shadows the field. The stripped name only goes into profileID, while
            // the unmodified field is what categoryAdapter stores.
            String channelName = this.channelName.replaceAll(StringDecoder.decode("ScKit-9fdd86ef5c0e1a4e64eace45ef25c4bc", "ScKit-c292b3fd9027334e"), "").replaceAll(StringDecoder.decode("ScKit-178a9bd01a439aa10b8e236e5356f852", "ScKit-f8aca1e4ce218a64"), "");

            // A missing preference is concatenated as the text "null" rather than failing.
            String profileID = prefs.getString(StringDecoder.decode("ScKit-aa6e99f644ff81a613e14fcb4dda0936", "ScKit-c292b3fd9027334e"), null) + StringDecoder.decode("ScKit-3a55172ff93f1c872d1f351ea69422c3", "ScKit-c292b3fd9027334e") + channelName + Methods.getCurrentDate() + StringDecoder.decode("ScKit-cfd1c2064ff52553795477c1880b94c5", "ScKit-c292b3fd9027334e");

            String cacheFile = StringDecoder.decode("ScKit-9f6c7a4db2dd2a94d2ef2e27ac9da406b12d1870ce8aed4c95bf7e4bfa4db951082a69e2bdea52366f1350afc0fdad2b", "ScKit-c292b3fd9027334e") + profileID;

            Log.d(StringDecoder.decode("ScKit-dce730d22ff3bc038f86bac704d90d93", "ScKit-c292b3fd9027334e"), cacheFile);

            categoryAdapter.store(profileID, this.channelName, this.streamUrl, StringDecoder.decode("ScKit-22a96a0622f1e655389ec84240e77705", "ScKit-c292b3fd9027334e"), StringDecoder.decode("ScKit-901119366327b1b5562b839b527f9a3d", "ScKit-c292b3fd9027334e"), Methods.getCurrentDateTime());

            media.addOption(StringDecoder.decode("ScKit-a2938640e99849f94a7bb00de21f324a85de27ae78d801bccfb93c1f6bea443b6545895101a00e3050d99ffffc9ffb3d7617ed8952b09c6e7208c6b14b2f27623399ae11808e074a6e565ccafd6162d8", "ScKit-28697ee8bf0f29ff") + profileID + StringDecoder.decode("ScKit-93e6f9956e54f1fcae2ad77409f38872", "ScKit-28697ee8bf0f29ff"));

        }

        // Hardware decoding is on when the preference is absent. When the preference is present,
        // only the one matching value keeps it on. The second argument false means it is not
        // forced.
        if (prefs.contains(StringDecoder.decode("ScKit-9f2dae6920b763847ea53e5a8dfea496", "ScKit-28697ee8bf0f29ff"))) {

            if (prefs.getString(StringDecoder.decode("ScKit-9f2dae6920b763847ea53e5a8dfea496", "ScKit-28697ee8bf0f29ff"), null).equals(StringDecoder.decode("ScKit-b859b97c6f3d45c502a343e85678ab50", "ScKit-28697ee8bf0f29ff")))
                media.setHWDecoderEnabled(true, false);
            else media.setHWDecoderEnabled(false, false);
        } else media.setHWDecoderEnabled(true, false);

        // Views are attached before setMedia so the video output has its surface when playback
        // begins. The arguments enable subtitles and use a SurfaceView, not a TextureView.
        mediaPlayer.attachViews(vlcLayout, null, true, false);

        mediaPlayer.setMedia(media);

        // One lastChannel value selects the smaller windowed layout. Anything else sizes the
        // output to the full screen.
        if (lastChannel.equals(StringDecoder.decode("ScKit-620c6036f16d848c5e67b626a71502a3", "ScKit-28697ee8bf0f29ff")))
            resetVideoLayout();
        else {

            if (mediaPlayer != null) {

                mediaPlayer.getVLCVout().setWindowSize(screenWidth, screenHeight);

                applyAspectRatio(true);
            }
        }

        mediaPlayer.setEventListener(new PlayerEventHandler(self));
        // Runs after either layout branch, so the aspect ratio is applied even on the windowed
        // path.
        applyAspectRatio(true);

        // Only when both checks pass does playback go through the bookmark and dialog logic.
        // Otherwise it simply plays at the end.
        if (!ApiClient.getInstance().resolve(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64")).equals(StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64")) && !StringUtils.matchesAny(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-7259363a06f9f4cf0a581d5942b34fec", "ScKit-28697ee8bf0f29ff"))) {

            String secondKeyPart = StringDecoder.decode("ScKit-cc03c128125bbbddafc5b631918e95b8", "ScKit-28697ee8bf0f29ff");
            String firstKeyPart = StringDecoder.decode("ScKit-41436265a04e4630b07fdaf17d50b1d5", "ScKit-28697ee8bf0f29ff");

            if (StringUtils.matchesAny(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cc92372fb413408a49c8f8551d05a884", "ScKit-f8aca1e4ce218a64"))) {

                channelLabel.setText(categoryName);

                if (channelType.equals(StringDecoder.decode("ScKit-27ca806584545cd61c2b5a78fa505304", "ScKit-28697ee8bf0f29ff"))) {

                    StringBuilder builder = new StringBuilder();
                    dg.w(firstKeyPart, "", builder, secondKeyPart);
                    // The lookup key here and the key passed to saveBookmark below are built the
                    // same way from the two key parts and streamUrl2. They must stay identical or
                    // a saved position is never found again.
                    bookmarkPosition = historyStore.findPosition(builder.append(streamUrl2).toString());

                    // Only a position above 0 counts as a saved bookmark. Zero or a negative
                    // result starts normally through togglePlayback.
                    if (bookmarkPosition > 0) {

                        playbackStarted = true;

                        StringBuilder bookmarkBuilder = new StringBuilder();
                        dg.w(firstKeyPart, "", bookmarkBuilder, secondKeyPart);
                        historyStore.saveBookmark(bookmarkBuilder.append(streamUrl2).toString());

                        // Starts the media so it loads, then holds it paused while showDialog
                        // waits for the user's choice.
                        mediaPlayer.play();
                        mediaPlayer.pause();

                        showDialog();

                    } else {
                        togglePlayback();
                    }
                } else {
                    // For this channel type no bookmark lookup happens, and playback is marked
                    // started before toggling.
                    playbackStarted = true;
                    togglePlayback();
                }

                // Runs on every path of this branch, whether a bookmark was found or not.
                scheduleStart();

            } else if (StringUtils.matchesAny(StringDecoder.decode("ScKit-8d4e8e46a6f2210472dffda7c29fb166", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-cfb31b30d7716e65096649c8c11dcb9d", "ScKit-f8aca1e4ce218a64"), StringDecoder.decode("ScKit-b67bd5da7df9fb15e03f968983c047a9", "ScKit-f8aca1e4ce218a64"))) {

                channelLabel.setText(categoryName);

                StringBuilder builder = new StringBuilder();
                dg.w(firstKeyPart, "", builder, secondKeyPart);
                bookmarkPosition = historyStore.findPosition(builder.append(streamUrl2).toString());

                if (bookmarkPosition > 0) {

                    playbackStarted = true;

                    StringBuilder bookmarkBuilder = new StringBuilder();
                    dg.w(firstKeyPart, "", bookmarkBuilder, secondKeyPart);
                    historyStore.saveBookmark(bookmarkBuilder.append(streamUrl2).toString());

                    mediaPlayer.play();
                    mediaPlayer.pause();

                    showDialog();

                } else {
                    togglePlayback();
                }

                scheduleStart();
            }
        } else {

            mediaPlayer.play();

        }
    }
}
