/*
 * Cycles an ExoPlayer to its next audio track when an audio button is clicked. onClick picks the
 * player from the owner's screen type and, on the multi-screen, from the code, then hands it to
 * nextAudioTrack. nextAudioTrack collects the current audio groups in order and overrides the
 * selection with the group after the selected one, wrapping round to the first.
 */
package listeners;

import android.view.View;

import com.galdano.seven.MultiScreenActivityEXO;
import com.galdano.seven.PlayStreamEPGActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.util.ArrayList;
import java.util.List;

/** Audio-track buttons of the player screens; the owner's type and the code pick the player. */
public class ControlClickListener implements View.OnClickListener {
    /**
     * onClick acts only when this is a MultiScreenActivityEXO or a PlayStreamEPGActivity; for any
     * other owner a click does nothing.
     */
    public final Object owner;
    /**
     * Slot index on the multi-screen: 0, 1 and 2 pick player1 to player3, and every other value
     * picks player4.
     */
    public final int code;

    public ControlClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    public ControlClickListener(Object owner) {
        this(owner, 0);
    }

    /** Switches the player to its next audio track, if the stream has more than one. */
    public static void nextAudioTrack(ExoPlayer player) {
        if (player == null) {
            return;
        }
        List<Tracks.Group> audio = new ArrayList<>();
        // Index of the group after the selected one; it stays 0 when no audio group is selected,
        // so the first group is chosen.
        int next = 0;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_AUDIO) {
                // Set before the add, so audio.size() is the selected group's own index and next
                // is one past it; with three groups and the second selected, next is 2.
                if (group.isSelected()) next = audio.size() + 1;
                audio.add(group);
            }
        }
        // With one audio group or none there is nothing to switch to. The modulo wraps the last
        // group round to the first: selected third of three gives next 3, and 3 % 3 = 0. The
        // override picks track 0 of the chosen group.
        if (audio.size() > 1) {
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(audio.get(next % audio.size()).getMediaTrackGroup(), 0)).build());
        }
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof MultiScreenActivityEXO) {
            // 0-3: slot 1-4.
            MultiScreenActivityEXO activity = (MultiScreenActivityEXO) owner;
            nextAudioTrack(code == 0 ? activity.player1 : code == 1 ? activity.player2 : code == 2 ? activity.player3 : activity.player4);
        }
        if (owner instanceof PlayStreamEPGActivity) {
            // The player screen's audio button.
            nextAudioTrack(((PlayStreamEPGActivity) owner).exoPlayer);
        }
    }
}
