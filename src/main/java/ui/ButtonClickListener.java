/*
 * One click handler shared by six screens. onClick tests owner against each activity type in turn,
 * and code chooses the action within the block that matches. Actions call back into the owning
 * activity, start another screen, or write a row to the profiles table. In most blocks the last
 * branch is a plain else, so an unlisted code takes that branch's action; the login block instead
 * ignores codes it does not list.
 */
package ui;

import android.view.KeyEvent;
import android.view.View;

import com.galdano.seven.ChannelListActivity;
import com.galdano.seven.ParentalControlActivity;
import com.galdano.seven.PlayStreamEPGActivity;
import com.galdano.seven.SettingsMenuActivity;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.PanelUrl;
import com.galdano.seven.LoginActivity;
import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.R;
import com.galdano.seven.util.Methods;

import android.os.Handler;
import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;

import com.galdano.seven.OpenVPNActivity;
import com.galdano.seven.OpenVPNAddConfigActivity;
import com.galdano.seven.OpenVPNCountryListActivity;

import java.util.UUID;

import storage.BackupCache;
import strings.StringDecoder;

import controls.ControlsTask;

/** Buttons of several screens; the owner's type and the code pick the action. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public ButtonClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (owner instanceof ParentalControlActivity) {
            // 0 closes the screen, 1 turns the lock on or off behind a PIN.
            ParentalControlActivity activity = (ParentalControlActivity) owner;
            if (code == 0) {
                activity.finish();
            } else {
                // Any code other than 0 reaches the PIN dialog.
                PinDialogListener.showPinDialog(activity);
            }
        }
        if (owner instanceof LoginActivity) {
            // 0 back, 1 logs in with the form, 2 opens the portal chooser, 3 (in the chooser) signs
            // up on the panel's page.
            LoginActivity activity = (LoginActivity) owner;
            if (code == 0) {
                activity.finish();
            } else if (code == 1) {
                // The fields come from static EditText references on LoginActivity, so the form
                // must already exist when this runs.
                activity.username = LoginActivity.usernameEdit.getText().toString();
                activity.password = LoginActivity.passwordEdit.getText().toString();
                activity.serverUrl = LoginActivity.sessionKeyEdit.getText().toString();
                // The typed server text is stored in serverUrl and saved before attemptLogin runs.
                activity.saveSessionKey(activity.serverUrl);
                activity.attemptLogin(Build.MODEL);
            } else if (code == 2) {
                activity.showOptionsDialog();
            } else if (code == 3) {
                // Opens the panel address in whichever app handles VIEW intents; with no such app,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PanelUrl._panelUrl)));
            }
        }
        if (owner instanceof CatchupPlayerActivity) {
            // 0 play/pause; 1 rewind and 2 fast-forward move the time bar a minute and play from
            // there a second after the last press.
            CatchupPlayerActivity activity = (CatchupPlayerActivity) owner;
            if (code == 0) {
                // The state comes from whichever player exists, ExoPlayer first; with neither
                // player, playing is false.
                boolean playing = activity.exoPlayer != null ? activity.exoPlayer.getPlayWhenReady()
                        : activity.mMediaPlayer != null && activity.mMediaPlayer.isPlaying();
                if (activity.exoPlayer != null) {
                    activity.exoPlayer.setPlayWhenReady(!playing);
                } else if (activity.mMediaPlayer != null) {
                    if (playing) activity.mMediaPlayer.pause(); else activity.mMediaPlayer.play();
                }
                // The icon shows what the next press will do: after a pause it shows play.
                activity.playPauseBtn.setBackgroundResource(playing ? R.drawable.play : R.drawable.pause);
            } else {
                // Each press moves 60 slider steps. Progress 30 rewound gives -30, which is
                // clamped to 1; progress 7190 forwarded on a max of 7200 gives 7200.
                int position = activity.timeSlider.getProgress() + (code == 1 ? -60 : 60);
                activity.seekPosition = Math.max(1, Math.min(position, activity.timeSlider.getMax()));
                activity.timeSlider.setProgress(activity.seekPosition);
                activity.stopTimeView.setText(Methods.formatSeconds(activity.seekPosition));
                // Each press removes the pending seek through the old handler before both fields
                // are replaced. Reversing these steps would leave the earlier seek pending. Three
                // quick presses move the bar by 180 and seek once, a second after the last press.
                if (activity.seekRunnable != null) activity.seekTaskHandler.removeCallbacks(activity.seekRunnable);
                // The no-argument Handler binds to the current thread's looper, which is the main
                // thread inside a click.
                activity.seekTaskHandler = new Handler();
                activity.seekRunnable = new ControlsTask(activity, 0);
                activity.seekTaskHandler.postDelayed(activity.seekRunnable, 1000);
            }
            // Every press on this screen, play/pause included, restarts the timer that hides the
            // controls.
            activity.scheduleControlsHide();
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // 0 subtitle and 1 video: the tracks of the renderer tagged on the button; 2 and 3 the
            // next aspect mode; 4 forward and 5 back 15 s; 6 play/pause; 7 an ad break; 9 back;
            // 8 streams, 10 series, 11 movies and 12 search leave for that list; 13 settings.
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // Codes 0 and 1 share one path. The renderer index comes from the button's tag, which
            // tagTrackButtons sets, and without a tag or a player the press does nothing.
            if (code <= 1) {
                if (view.getTag() != null && activity.exoPlayer != null) {
                    new TrackSelectionDialogBuilder(activity, activity.getString(R.string.tracks), activity.exoPlayer,
                            activity.exoPlayer.getRendererType((Integer) view.getTag())).build().show();
                }
            } else if (code <= 3) {
                // Steps through values 0 to 4, ExoPlayer's five resize modes, so 4 wraps to 0;
                // codes 2 and 3 both step forward.
                activity.aspectMode = (activity.aspectMode + 1) % 5;
                activity.playerView2.setResizeMode(activity.aspectMode);
                activity.applyAspectRatio(false);
            } else if (code == 4) {
                activity.seekByStep();
            } else if (code == 5) {
                activity.skipBack();
            } else if (code == 6) {
                // Reuses the key handler with a null event, so onKeyUp must not read the event for
                // this key or for BACK.
                activity.onKeyUp(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, null);
            } else if (code == 7) {
                // The ads loader exists only for a logged-in account.
                if (activity.adsLoader != null) activity.pausePlayer(false);
            } else if (code == 9) {
                activity.onKeyUp(KeyEvent.KEYCODE_BACK, null);
            } else if (code == 13) {
                activity.startActivity(new Intent(activity, SettingsMenuActivity.class));
            } else {
                // Codes 8, 10, 11 and 12, and any other unlisted value, end up here. Pending
                // callbacks are cancelled and the players released before the list opens and this
                // screen finishes.
                activity.cancelPendingCallbacks();
                activity.releasePlayers();
                // Any code other than 8, 10 or 11 maps to SEARCH.
                ChannelListActivity.open(activity, code == 8 ? ChannelListActivity.LIVE : code == 10 ? ChannelListActivity.SERIES
                        : code == 11 ? ChannelListActivity.MOVIES : ChannelListActivity.SEARCH);
                activity.finish();
            }
        }
        if (owner instanceof OpenVPNActivity) {
            // 0 shows or hides the locations, 1 connects or disconnects, 2 adds a config, 3 keeps
            // the typed config and credentials on the selected location.
            OpenVPNActivity activity = (OpenVPNActivity) owner;
            if (code == 0) {
                // Flips visibility on each press; GONE also frees the list's space in the layout.
                activity.serverList.setVisibility(activity.serverList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            } else if (code == 1) {
                // connected is the flag StatusRunnable sets from the last tunnel state.
                if (activity.connected) activity.stopVpn(); else activity.connectByProfileType();
            } else if (code == 2) {
                activity.startActivity(new Intent(activity, OpenVPNAddConfigActivity.class));
            } else {
                ContentValues values = new ContentValues();
                values.put("config", activity.serverInput.getText().toString());
                values.put("username", activity.usernameInput.getText().toString());
                values.put("password", activity.passwordInput.getText().toString());
                // Only rows whose selected column equals the decoded marker are updated; if none
                // match, the typed values are not saved.
                activity.databaseHelper.getWritableDatabase().update("profiles", values, "selected = ?",
                        new String[]{StringDecoder.decode("ScKit-bb7710fe0256628c43f06e06db3406c3", "ScKit-aaa61f637f517b73")});
                // updateUi runs after the write, so the screen shows the stored values.
                activity.updateUi();
            }
        }
        if (owner instanceof OpenVPNAddConfigActivity) {
            // 0 picks the country, 1 browses and 3 imports a file (after the storage permission),
            // 2 saves the config as a new location.
            OpenVPNAddConfigActivity activity = (OpenVPNAddConfigActivity) owner;
            if (code == 0) {
                activity.startActivity(new Intent(activity, OpenVPNCountryListActivity.class));
            } else if (code == 2) {
                ContentValues values = new ContentValues();
                // A random UUID gives each saved row a unique id, so saving twice creates two
                // locations.
                values.put("id", UUID.randomUUID().toString());
                values.put("name", activity.nameInput.getText().toString());
                values.put("host", activity.hostInput.getText().toString());
                values.put("port", activity.portInput.getText().toString());
                values.put("countryCode", OpenVPNAddConfigActivity.selectedcountry);
                values.put("config", activity.pathInput.getText().toString());
                values.put("authType", activity.selectedMode);
                values.put("selected", "");
                new BackupCache(activity, 0).getWritableDatabase().insert("profiles", null, values);
                activity.finish();
            } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                activity.showFilePicker();
            } else {
                // The request code records which button asked: 2 for code 1 and 3 for code 3. Both
                // permission calls are Activity methods from API level 23.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, code == 1 ? 2 : 3);
            }
        }
    }
}
