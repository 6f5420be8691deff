/*
 * Only onAnimationEnd acts, and only for a PlayStreamEPGActivity owner: code 0 clears the channel
 * list's focus, and any other code requests it. The start, cancel and repeat callbacks are empty.
 */
package ui;

import android.animation.Animator;

import com.galdano.seven.PlayStreamEPGActivity;

/**
 * End of the player screen's side-list slide: once slid out (0) the list gives up D-pad focus,
 * once back in (1) it takes it again.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Object owner;
    public final int code;

    public AnimationEndListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // By Animator's contract a cancelled animation also calls onAnimationEnd, so focus is
            // set even when the slide stops early.
            if (code == 0) activity.channelListView.clearFocus();
            else activity.channelListView.requestFocus();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
