/*
 * Loads the current group's rows on a worker thread, then on the main thread replaces the side
 * list's adapter and click handler. The screen's channelUrls and audioTracks are read at the same
 * currentIndex. chosenTrack is written from the worker thread before the query runs. An owner
 * other than PlayStreamEPGActivity gets an empty list and no UI change.
 */
package tasks;

import android.os.AsyncTask;

import com.galdano.seven.PlayStreamEPGActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import series.ChannelListAdapter;
import sources.ChannelSource;
import strings.StringDecoder;

/**
 * Loads the channels of the player screen's current group (channelUrls[currentIndex]) off the
 * main thread, then shows them in the side list; a tapped row plays that channel.
 */
public final class AsyncLoader extends AsyncTask<Void, Void, ArrayList> {
    public final Object owner;
    public final Object argument;

    public AsyncLoader(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // The query filters on this snapshot, even if currentIndex changes before
            // onPostExecute reads audioTracks.
            activity.chosenTrack = activity.channelUrls[activity.currentIndex];
            // The same table and column the screen's onCreate loads its first group with.
            return ChannelSource.loadStreams(activity, false, StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544"), activity.chosenTrack);
        }
        return new ArrayList();
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        if (owner instanceof PlayStreamEPGActivity) {
            PlayStreamEPGActivity activity = (PlayStreamEPGActivity) owner;
            // Built from the same list the adapter shows, so channelArray and the visible rows
            // stay index-aligned.
            activity.channelArray = new JSONArray(list);
            // audioTracks needs an entry for every index that channelUrls has, or this throws.
            activity.descriptionText2.setText(activity.audioTracks[activity.currentIndex]);
            activity.channelListView.setAdapter(new ChannelListAdapter(3, activity, list));
            activity.channelListView.setOnItemClickListener((parent, view, position, id) -> {
                // playNext steps one past channelIndex.
                activity.channelIndex = position - 1;
                activity.playNext();
            });
            activity.refreshChannelList();
        }
    }
}
