package player;

import android.view.View;

import com.galdano.seven.PlayStreamEPGActivity;

import org.videolan.libvlc.MediaPlayer;

/** The player screen's VLC events: the loading bar shows until the player plays. */
public final class PlayerEventHandler implements MediaPlayer.EventListener {
    public final Object owner;

    public PlayerEventHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            if (event.type == MediaPlayer.Event.Buffering || event.type == MediaPlayer.Event.Playing) {
                activity.isLoading = event.type == MediaPlayer.Event.Buffering;
                activity.loadingBar.setVisibility(activity.isLoading ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
