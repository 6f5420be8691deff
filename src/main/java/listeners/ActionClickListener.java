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
        MultiScreenActivityEXO a = activity;
        if (code <= 3) {
            play(a, code + 1);
            a.hideMenus();
        } else if (code <= 7) {
            toggleVolume(a, code - 3);
        } else if (code == 8) {
            MultiScreenActivityEXO.reloadChannels(a);
        } else if (code == 9) {
            MultiScreenActivityEXO.muteAll(a);
            a.hideMenus();
        } else if (code == 10) {
            a.showInfoDialog();
        } else if (code <= 14) {
            openMenu(a, code - 10);
        } else if (code == 15) {
            a.finish();
        } else if (code == 16 || code == 17 || code == 19 || code == 20) {
            int slot = code == 16 ? 1 : code == 17 ? 2 : code == 19 ? 3 : 4;
            if (slot == 1) a.releasePlayer1(); else if (slot == 2) a.releasePlayer2(); else if (slot == 3) a.releasePlayer3(); else a.releasePlayer4();
        } else {
            int slot = code == 18 ? 1 : code - 19;
            if (slot < 4) {
                openMenu(a, slot + 1);
            } else {
                a.hideMenus();
                MultiScreenActivityEXO.showLayoutMenu(a);
            }
        }
    }

    /** Plays the slot's URL, if it has one, with the screen's player. */
    public static void play(MultiScreenActivityEXO a, int slot) {
        String url = slot == 1 ? a.url1 : slot == 2 ? a.url2 : slot == 3 ? a.url3 : a.url4;
        if (url == null || url.isEmpty()) {
            return;
        }
        if (a.useExoPlayer) {
            if (slot == 1) a.playExo1(url); else if (slot == 2) a.playExo2(url); else if (slot == 3) a.playExo3(url); else a.playExo4(url);
        } else {
            if (slot == 1) a.playVlc1(url); else if (slot == 2) a.playVlc2(url); else if (slot == 3) a.playVlc3(url); else a.playVlc4(url);
        }
    }

    /** Closes the other panels and opens the slot's menu with its first button focused. */
    public static void openMenu(MultiScreenActivityEXO a, int slot) {
        a.hideMenus();
        FrameLayout panel = slot == 1 ? a.menuPanel1 : slot == 2 ? a.menuPanel2 : slot == 3 ? a.menuPanel3 : a.menuPanel4;
        ImageButton first = slot == 1 ? a.menuButton1 : slot == 2 ? a.menuButton2 : slot == 3 ? a.menuButton3 : a.menuButton4;
        panel.setVisibility(View.VISIBLE);
        first.requestFocus();
        a.updateScreenButtons();
    }

    /** A silent slot gets full volume and a sounding one goes silent, on either player. */
    public static void toggleVolume(MultiScreenActivityEXO a, int slot) {
        boolean muted;
        ImageButton button;
        if (slot == 1) {
            muted = a.useExoPlayer ? a.volumeLevel1 == 0 : a.volume1 == 0;
            a.volumeLevel1 = muted ? 1f : 0f;
            a.volume1 = muted ? 100 : 0;
            if (a.player1 != null) a.player1.setVolume(a.volumeLevel1);
            if (a.vlcPlayer1 != null) a.vlcPlayer1.setVolume(a.volume1);
            button = a.volumeButton1;
        } else if (slot == 2) {
            muted = a.useExoPlayer ? a.volumeLevel2 == 0 : a.volume2 == 0;
            a.volumeLevel2 = muted ? 1f : 0f;
            a.volume2 = muted ? 100 : 0;
            if (a.player2 != null) a.player2.setVolume(a.volumeLevel2);
            if (a.vlcPlayer2 != null) a.vlcPlayer2.setVolume(a.volume2);
            button = a.volumeButton2;
        } else if (slot == 3) {
            muted = a.useExoPlayer ? a.volumeLevel3 == 0 : a.volume3 == 0;
            a.volumeLevel3 = muted ? 1f : 0f;
            a.volume3 = muted ? 100 : 0;
            if (a.player3 != null) a.player3.setVolume(a.volumeLevel3);
            if (a.vlcPlayer3 != null) a.vlcPlayer3.setVolume(a.volume3);
            button = a.volumeButton3;
        } else {
            muted = a.useExoPlayer ? a.volumeLevel4 == 0 : a.volume4 == 0;
            a.volumeLevel4 = muted ? 1f : 0f;
            a.volume4 = muted ? 100 : 0;
            if (a.player4 != null) a.player4.setVolume(a.volumeLevel4);
            if (a.vlcPlayer4 != null) a.vlcPlayer4.setVolume(a.volume4);
            button = a.volumeButton4;
        }
        MessageDialogs.setIcon(a, muted ? R.drawable.volume_on : R.drawable.ic_volume_mute, button);
    }
}
