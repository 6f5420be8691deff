/*
 * Routes the multi-screen's button codes to four parallel slots. Each slot has its own URL,
 * ExoPlayer and VLC player, volume fields, menu panel and volume button. Codes are tested in
 * ascending ranges, so each else-if relies on the lower codes having been ruled out. The static
 * helpers pick a slot's fields with a chain of conditions in which any slot other than 1 to 3
 * counts as slot 4.
 */
package listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import alerts.MessageDialogs;

import com.galdano.seven.MultiScreenActivityEXO;
import com.galdano.seven.R;

/**
 * Buttons of the multi-screen: 0-3 play slot 1-4, 4-7 turn the slot's sound on or off, 8 reloads
 * the four slots, 9 mutes them all, 10 shows the info dialog, 11-14 open the slot's menu, 15 closes
 * the screen, 16/17/19/20 stop slot 1-4, 18/21/22/23 go from slot 1-4's menu to the next one (the
 * last to the layout menu).
 */
public class ActionClickListener implements View.OnClickListener {
    public final MultiScreenActivityEXO activity;
    public final int code;

    public ActionClickListener(MultiScreenActivityEXO activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code <= 3) {
            // Codes 0 to 3 map to slots 1 to 4; for example, code 2 plays slot 3, and then the
            // menus close.
            play(activity, code + 1);
            activity.hideMenus();
        } else if (code <= 7) {
            // Code 4 toggles slot 1, and code 7 toggles slot 4.
            toggleVolume(activity, code - 3);
        } else if (code == 8) {
            MultiScreenActivityEXO.reloadChannels(activity);
        } else if (code == 9) {
            MultiScreenActivityEXO.muteAll(activity);
            activity.hideMenus();
        } else if (code == 10) {
            activity.showInfoDialog();
        } else if (code <= 14) {
            // Codes 11 to 14 become slots 1 to 4; for example, code 12 opens slot 2's menu.
            openMenu(activity, code - 10);
        } else if (code == 15) {
            activity.finish();
        } else if (code == 16 || code == 17 || code == 19 || code == 20) {
            int slot = code == 16 ? 1 : code == 17 ? 2 : code == 19 ? 3 : 4;
            if (slot == 1) activity.releasePlayer1(); else if (slot == 2) activity.releasePlayer2(); else if (slot == 3) activity.releasePlayer3(); else activity.releasePlayer4();
        } else {
            // Code 18 gives slot 1, and subtracting 19 turns 21, 22 and 23 into slots 2, 3 and 4.
            // Slots 1 to 3 move on to the next slot's menu, and slot 4 goes to the layout menu.
            int slot = code == 18 ? 1 : code - 19;
            if (slot < 4) {
                openMenu(activity, slot + 1);
            } else {
                // The slot menus are hidden first, so no slot panel stays on screen under the
                // layout menu.
                activity.hideMenus();
                MultiScreenActivityEXO.showLayoutMenu(activity);
            }
        }
    }

    /** Plays the slot's URL, if it has one, with the screen's player. */
    public static void play(MultiScreenActivityEXO activity, int slot) {
        String url = slot == 1 ? activity.url1 : slot == 2 ? activity.url2 : slot == 3 ? activity.url3 : activity.url4;
        // A slot whose URL is null or empty is skipped without touching any player.
        if (url == null || url.isEmpty()) {
            return;
        }
        // useExoPlayer picks the engine for every slot at once; for example, with it false, slot 2
        // plays through playVlc2.
        if (activity.useExoPlayer) {
            if (slot == 1) activity.playExo1(url); else if (slot == 2) activity.playExo2(url); else if (slot == 3) activity.playExo3(url); else activity.playExo4(url);
        } else {
            if (slot == 1) activity.playVlc1(url); else if (slot == 2) activity.playVlc2(url); else if (slot == 3) activity.playVlc3(url); else activity.playVlc4(url);
        }
    }

    /** Closes the other panels and opens the slot's menu with its first button focused. */
    public static void openMenu(MultiScreenActivityEXO activity, int slot) {
        // Hiding all menus first keeps at most one slot menu visible. The first button then takes
        // focus so the remote lands inside the new panel, and updateScreenButtons runs only after
        // the panel is shown.
        activity.hideMenus();
        FrameLayout panel = slot == 1 ? activity.menuPanel1 : slot == 2 ? activity.menuPanel2 : slot == 3 ? activity.menuPanel3 : activity.menuPanel4;
        ImageButton first = slot == 1 ? activity.menuButton1 : slot == 2 ? activity.menuButton2 : slot == 3 ? activity.menuButton3 : activity.menuButton4;
        panel.setVisibility(View.VISIBLE);
        first.requestFocus();
        activity.updateScreenButtons();
    }

    /** A silent slot gets full volume and a sounding one goes silent, on either player. */
    public static void toggleVolume(MultiScreenActivityEXO activity, int slot) {
        boolean muted;
        ImageButton button;
        if (slot == 1) {
            // The silence test reads only the active engine's field, but both fields are then
            // written, so they stay in step whichever player is in use. For example, a
            // volumeLevel1 of 0 on ExoPlayer gives 1f and 100, and any other level gives 0f and 0.
            muted = activity.useExoPlayer ? activity.volumeLevel1 == 0 : activity.volume1 == 0;
            activity.volumeLevel1 = muted ? 1f : 0f;
            activity.volume1 = muted ? 100 : 0;
            // Each player is updated only if it exists; with neither created, the toggle changes
            // only the stored fields.
            if (activity.player1 != null) activity.player1.setVolume(activity.volumeLevel1);
            if (activity.vlcPlayer1 != null) activity.vlcPlayer1.setVolume(activity.volume1);
            button = activity.volumeButton1;
        } else if (slot == 2) {
            muted = activity.useExoPlayer ? activity.volumeLevel2 == 0 : activity.volume2 == 0;
            activity.volumeLevel2 = muted ? 1f : 0f;
            activity.volume2 = muted ? 100 : 0;
            if (activity.player2 != null) activity.player2.setVolume(activity.volumeLevel2);
            if (activity.vlcPlayer2 != null) activity.vlcPlayer2.setVolume(activity.volume2);
            button = activity.volumeButton2;
        } else if (slot == 3) {
            muted = activity.useExoPlayer ? activity.volumeLevel3 == 0 : activity.volume3 == 0;
            activity.volumeLevel3 = muted ? 1f : 0f;
            activity.volume3 = muted ? 100 : 0;
            if (activity.player3 != null) activity.player3.setVolume(activity.volumeLevel3);
            if (activity.vlcPlayer3 != null) activity.vlcPlayer3.setVolume(activity.volume3);
            button = activity.volumeButton3;
        } else {
            muted = activity.useExoPlayer ? activity.volumeLevel4 == 0 : activity.volume4 == 0;
            activity.volumeLevel4 = muted ? 1f : 0f;
            activity.volume4 = muted ? 100 : 0;
            if (activity.player4 != null) activity.player4.setVolume(activity.volumeLevel4);
            if (activity.vlcPlayer4 != null) activity.vlcPlayer4.setVolume(activity.volume4);
            button = activity.volumeButton4;
        }
        // The icon shows the new state: a slot that was silent now sounds and gets volume_on, and
        // a sounding one gets ic_volume_mute.
        MessageDialogs.setIcon(activity, muted ? R.drawable.volume_on : R.drawable.ic_volume_mute, button);
    }
}
