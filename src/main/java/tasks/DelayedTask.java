/*
 * Runs one delayed UI step of the player screen, chosen by the code fixed at construction. It runs
 * on the thread of the handler it is posted to and touches views. Codes not in the switch, and
 * owners other than PlayStreamEPGActivity, do nothing.
 */
package tasks;

import android.view.View;

import com.galdano.seven.PlayStreamEPGActivity;

/**
 * The player screen's timed jobs, posted on its handlers. 0 starts the control timers, 1 hides
 * the info overlay, 2 hides the level panels, 3 and 5 refresh the channel list after the first
 * programme load, 4 hides the hint, 7 plays the channel whose number was typed.
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int code;

    public DelayedTask(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final void run() {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            switch (code) {
                case 0:
                    activity.scheduleHandlers();
                    break;
                case 1:
                    activity.overlayPanel.setVisibility(View.GONE);
                    // Clearing the flag together with the overlay keeps the screen's state
                    // matching what is visible.
                    activity.isInfoVisible = false;
                    break;
                case 2:
                    activity.rightPanel.setVisibility(View.GONE);
                    activity.bottomPanel.setVisibility(View.GONE);
                    break;
                case 3:
                case 5:
                    activity.refreshChannelList();
                    break;
                case 4:
                    activity.hideHint();
                    break;
                case 7:
                    // playNext steps one past channelIndex, so channel n (1-based) is reached from n - 2.
                    activity.channelNumberView.setVisibility(View.GONE);
                    try {
                        // Typing 5 sets channelIndex to 3, and playNext then moves to index 4, the
                        // fifth channel.
                        activity.channelIndex = Integer.parseInt(activity.channelNumberView.getText().toString()) - 2;
                        activity.playNext();
                    } catch (NumberFormatException ignored) {
                    }
                    // The typed number is cleared in every case, including non-numeric text, so
                    // the next digits start fresh.
                    activity.channelNumberView.setText("");
                    break;
            }
        }
    }
}
