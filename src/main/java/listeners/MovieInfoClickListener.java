/*
 * Launches PlayStreamEPGActivity on a movie or its trailer. onClick takes the address and resume
 * key from the movie screen's fields and passes them to play, which puts each value into the
 * intent under its own extra key and starts the activity from the given context.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galdano.seven.MovieInfoActivity;
import com.galdano.seven.PlayStreamEPGActivity;
import com.galdano.seven.ytextractor.YtExtractor;
import com.galdano.seven.ytextractor.YtFile;

import strings.StringDecoder;

/** The movie screen's buttons: 0 plays the movie, 1 plays its trailer. */
public final class MovieInfoClickListener implements View.OnClickListener {
    public final MovieInfoActivity activity;
    public final int code;

    public MovieInfoClickListener(MovieInfoActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /** Starts the player on a stream that has no id of its own: its address keys its resume point. */
    public static void play(Context context, String name, String url, String index, String category, String poster) {
        play(context, name, url, index, category, poster, url);
    }

    /**
     * Starts the player on one stream, with the launch extras that PlayStreamEPGActivity reads;
     * the id becomes its streamUrl2, the key of the stream's resume point.
     */
    public static void play(Context context, String name, String url, String index, String category, String poster, String id) {
        // Each extra is put even when its value is null, so the player receives a null rather than
        // a missing key.
        Intent intent = new Intent(context, PlayStreamEPGActivity.class);
        intent.putExtra(StringDecoder.decode("ScKit-e1c62d5cdf62473963c04ef0b3ccd38e", "ScKit-ce2f0b8807de5544"), name);
        intent.putExtra(StringDecoder.decode("ScKit-f318b868dbdeb3fe51c8727462624752", "ScKit-e560ef15b8971b49"), url);
        intent.putExtra(StringDecoder.decode("ScKit-ee3f4e9831354a044c1da21837c642f8", "ScKit-e560ef15b8971b49"), id);
        intent.putExtra(StringDecoder.decode("ScKit-7c0b52572e25069b78dc02622130188a", "ScKit-9b8119e10f826982"), index);
        intent.putExtra(StringDecoder.decode("ScKit-8112cbad4563bd96922f88346f15b702", "ScKit-9b8119e10f826982"), category);
        intent.putExtra(StringDecoder.decode("ScKit-7a3a98671225940c0377034cabdef2c43e2548122052608897cddfa8e92f81e2", "ScKit-4636831cb8a86b86"), poster);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            // The index is always "0". The movie's id, not its stream address, is the resume key,
            // so the resume point follows the movie rather than its address.
            play(activity, activity.title, activity.streamUrl, "0", activity.category, activity.imageUrl, activity.movieId);
        } else {
            // extract runs synchronously on the click's thread before play is called. The
            // extracted file's URL is what plays, while the trailer page address is passed as the
            // id, so the trailer's resume point is kept apart from the movie's.
            YtFile trailer = YtExtractor.extract(activity.trailerUrl);
            play(activity, activity.title, trailer.getUrl(), "0", activity.category, activity.imageUrl, activity.trailerUrl);
        }
    }
}
