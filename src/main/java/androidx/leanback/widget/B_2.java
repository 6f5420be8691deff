package androidx.leanback.widget;

import com.galdano.seven.CatchupPlayerActivity;
import com.galdano.seven.util.Methods;

/**
 * The app's own progress updater of the catch-up player (its compiler placed it in this package;
 * it is not a Leanback class): once a second, the position in the programme goes to the time bar.
 */
public class B_2 implements Runnable {
    public final CatchupPlayerActivity activity;

    public B_2(CatchupPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.exoPlayer != null) {
            int position = activity.startOffset + (int) (activity.exoPlayer.getCurrentPosition() / 1000);
            activity.timeSlider.setProgress(position);
            activity.stopTimeView.setText(Methods.formatSeconds(position));
            activity.seekHandler.postDelayed(this, 1000);
        }
    }
}
