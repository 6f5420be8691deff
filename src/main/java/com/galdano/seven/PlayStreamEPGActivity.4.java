package com.galdano.seven;

import player.PlayerController;

import callback.ActivityListener;

import strings.StringUtils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import com.galdano.seven.util.Methods;
import com.galdano.seven.util.UpdateResultListener;
import org.videolan.libvlc.MediaPlayer;

/**
 * Player screen that drives one of two back ends: PlayerController uses volume as a 0..1 float,
 * libVLC's MediaPlayer as a 0..100 int. Each level method picks its branch from decoded settings
 * and moves the level by one tenth of that range.
 */
public class PlayStreamEPGActivity extends Activity implements UpdateResultListener, ActivityListener {

    public SharedPreferences.Editor prefsEditor;

    public String streamURL;

    public FrameLayout controlsLayout;
    public FrameLayout overlayPanel;
    public FrameLayout containerLayout;
    public FrameLayout infoLayout;

    public FrameLayout rightPanel;
    public FrameLayout bottomPanel;

    /**
     * Holds the last level in whichever unit the branch that ran last uses: 0..1 for exoPlayer,
     * 0..100 for mediaPlayer. Don't mix readings across branches.
     */
    public float currentLevel;

    public SeekBar volumeBar;
    public SeekBar brightnessBar;

    public PlayerController exoPlayer;

    public MediaPlayer mediaPlayer;

    public boolean isLoading;
    public boolean isInfoVisible;

    /**
     * Not assigned in the code shown here.
     */
    public final boolean isLiveStream;

    public int retryCount;

    /**
     * Lowers the volume one step and shows it on brightnessBar in bottomPanel. For example, 0.5
     * shows as 50, then 0.4 is applied, shown and saved as "40".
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
        // The level is only touched while neither the info overlay nor loading is active, so key
        // presses during those states do nothing here.
        if (StringUtils.matches(levelAdjustMode, exoPlayerTag, exoPlayerTag)) {
            if (!isInfoVisible && !isLoading) {
                // The state is synced before volume is read. Keep this order so the step starts
                // from the player's value and not a stale field.
                exoPlayer.syncState();
                currentLevel = exoPlayer.volume;
                // The bar and panel are shown before the limit check, so a press at zero still
                // shows the current level without changing it.
                brightnessBar.setProgress((int) (currentLevel * 100));
                bottomPanel.setVisibility(View.VISIBLE);
                // At zero nothing is applied, saved or timed. Only a real change restarts the hide
                // timer.
                if (currentLevel > 0.0f) {
                    resetHideTimer();
                    currentLevel -= 0.1f;
                    exoPlayer.setVolume(currentLevel);
                    brightnessBar.setProgress((int) (currentLevel * 100));
                    // The level is stored as a whole-percent string. commit() writes
                    // synchronously, so the value is on disk before the method returns.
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
            // This branch is skipped entirely on an emulator, so there the keys neither show the
            // bar nor change volume.
            if (!Methods.isEmulator() && !isInfoVisible && !isLoading) {
                // mediaPlayer's volume is already in 0..100, so the bar takes it without scaling.
                // For example, 70 becomes 60.
                currentLevel = mediaPlayer.getVolume();
                brightnessBar.setProgress((int) currentLevel);
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel > 0.0f) {
                    resetHideTimer();
                    currentLevel -= 10.0f;
                    // The cast truncates any fraction before the int volume is applied.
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
     * Same step as decreaseLevel, but it drives volumeBar in rightPanel. It acts only when the
     * extra decoded setting matches one of two accepted values.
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
                // Either accepted value enables the change. With any other value the method does
                // nothing, not even showing the panel.
                if (StringUtils.matches(animationsOnTag, trueTag, trueTag) || StringUtils.matches(animationsOnTag, trueTag, singlenessTag)) {
                    exoPlayer.syncState();
                    currentLevel = exoPlayer.volume;
                    volumeBar.setProgress((int) (currentLevel * 100));
                    rightPanel.setVisibility(View.VISIBLE);
                    if (currentLevel > 0.0f) {
                        resetHideTimer();
                        currentLevel -= 0.1f;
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
            if (!Methods.isEmulator() && !isInfoVisible && !isLoading) {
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
     * Raises the volume one step on volumeBar in rightPanel, under the same extra setting check as
     * decreaseRightLevel, and logs the level.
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
                    exoPlayer.syncState();
                    currentLevel = exoPlayer.volume;
                    volumeBar.setProgress((int) (currentLevel * 100));
                    rightPanel.setVisibility(View.VISIBLE);
                    // The upper bound is 1.0 here and 100 in the mediaPlayer branch. At the bound
                    // the panel still shows and nothing is saved.
                    if (currentLevel < 1.0f) {
                        resetHideTimer();
                        currentLevel += 0.1f;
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
                    // This runs after the bound check, so it logs the level even when no change
                    // was made.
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
            if (!Methods.isEmulator() && !isInfoVisible && !isLoading) {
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
                    // In this branch the level is logged as read from the player, before any step
                    // is added.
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
     * Raises the volume one step on brightnessBar in bottomPanel. It mirrors decreaseLevel with
     * bounds of 1.0 and 100 instead of zero.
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
                exoPlayer.syncState();
                currentLevel = exoPlayer.volume;
                brightnessBar.setProgress((int) (currentLevel * 100));
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel < 1.0f) {
                    resetHideTimer();
                    currentLevel += 0.1f;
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
            if (!Methods.isEmulator() && !isInfoVisible && !isLoading) {
                currentLevel = mediaPlayer.getVolume();
                brightnessBar.setProgress((int) currentLevel);
                bottomPanel.setVisibility(View.VISIBLE);
                if (currentLevel < 100.0f) {
                    resetHideTimer();
                    currentLevel += 10.0f;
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
     * Only logs a fixed message. The state code, name and error text passed in are ignored.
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
     * Intercepts KEYCODE_DPAD_CENTER (23). On ACTION_DOWN (0) with a long press it returns false
     * without calling super, so views never get that event.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();
        switch (keyCode) {
            case 23:
                if (action == 0 && keyEvent.isLongPress()) {
                    return false;
                }
                // Every other key, and short presses of this one, follow normal dispatch.
                break;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    // Hands the response to the EPG parser only when it is of the expected type.
    @Override
    public final void onResponse(String response, String responseType) {
        if (StringDecoder.decode(
                "ScKit-214790f21c34c6ec974b8eb06601e188",
                "ScKit-7c21c3f2933b9b4c"
        ).equals(responseType)) {
            // Any exception from parsing is logged and dropped, so a malformed response never
            // escapes this callback.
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

}
