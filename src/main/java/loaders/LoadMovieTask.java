/*
 * Parses an M3U playlist in doInBackground and splits its entries by address into movies and live
 * channels; onPostExecute then restores the update screen's controls. Each #EXTINF line opens an
 * entry that keeps its attributes and title until the next line that is not a directive, which is
 * the stream address; that line closes the entry and files it. The results fill the
 * M3UUpdateContents fields before they are saved, so the owner must be that screen. Any exception
 * while downloading, parsing or saving makes the task report false, and the screen then stays open
 * with retry enabled.
 */
package loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import api.ApiClient;

import com.galdano.seven.R;
import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.updatecontents.M3UUpdateContents;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * M3U: downloads the playlist of the saved account and stores it as the XC worker stores its
 * replies: the live channels' groups where ChannelSource.loadGroups reads them, the live channels
 * where the player loads a group's channels, and the movies where LoadMovieInfoTask finds them
 * (one row per entry: the entry's attributes, and its title, address, id and logo under the keys
 * their readers read), then ends the update.
 */
public final class LoadMovieTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Matches key="value" pairs on an #EXTINF line: tvg-id="x.1" gives tvg-id as group 1 and x.1
     * as group 2. A value cannot contain a double quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public final Activity owner;

    public LoadMovieTask(Activity owner) {
        this.owner = owner;
    }

    /**
     * Reads the whole response body as one UTF-8 string. The \A delimiter matches only at the
     * start of input, so next() returns everything, and an empty body gives "" instead of
     * throwing. Both the scanner and the stream are closed on return or failure.
     */
    public static String download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The cast runs before the try, so an owner that is not the M3U update screen throws here
        // instead of returning false.
        M3UUpdateContents m3u = (M3UUpdateContents) owner;
        // The player's keys (PlayStreamEPGActivity.onCreate): a group's key and its text, and the
        // column that ties a channel to its group.
        String groupKey = StringDecoder.decode("ScKit-107245f919458ea866c25f0be05b951e", "ScKit-a33645b6d7ef1fb3");
        String groupText = StringDecoder.decode("ScKit-87daae24a5b6beb14b447949f7d092ae", "ScKit-e1abdfc3cfbaed94");
        String channelGroup = StringDecoder.decode("ScKit-622bf849d6f5dfb1caf42a8dc6534139", "ScKit-ce2f0b8807de5544");
        // A channel's title, address, id, image and link, as PlayStreamEPGActivity.playNext reads them.
        String channelTitle = StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c");
        String channelUrl = StringDecoder.decode("ScKit-28babd701146d39828207efe331b4e5c", "ScKit-aa1ca393b672f03c");
        String channelId = StringDecoder.decode("ScKit-f149d943a0b3c1d362635ec5251502ba", "ScKit-aa1ca393b672f03c");
        String channelImage = StringDecoder.decode("ScKit-d400886fb91c4cf02eb29a4603f90fe7", "ScKit-aa1ca393b672f03c");
        String channelLink = StringDecoder.decode("ScKit-aee6ccfd26ce739708a559010fcb0938", "ScKit-aa1ca393b672f03c");
        // A movie's title, id, category, address and cover, as the OTR update writes them and
        // ChannelListActivity hands them on.
        String movieTitle = StringDecoder.decode("ScKit-018eb8fbd157fd96c5214b341fd2aa4e", "ScKit-2079b8796309724a");
        String movieId = StringDecoder.decode("ScKit-2a60b0ba8b7dcf414715493946d94dd6", "ScKit-9a1c55181b29334e");
        String movieCategory = StringDecoder.decode("ScKit-1d2a6ce7322c63e8ced207bf2732bb8d", "ScKit-7a79e2ec47b93285");
        String movieUrl = StringDecoder.decode("ScKit-bd49c87eda4e93b431b9528dd176ff40", "ScKit-2079b8796309724a");
        String movieCover = StringDecoder.decode("ScKit-fd1a3c9f0aee936c14cab88c0c7eec24", "ScKit-da036c8b44aa5660");
        try {
            // The stored base URL is decrypted to get the playlist address, and that address is
            // also kept on the screen.
            m3u.sourceUrl = Encrypt.decrypt(m3u.updateInfo.baseUrl);
            // Fresh collections on every run, so a retry does not add to the rows of an earlier
            // attempt.
            m3u.rootCategories = new JSONArray();
            m3u.importLiveItems = new ArrayList();
            m3u.importMovieItems = new ArrayList();
            // Groups that already have a category row. HashSet.add returns false for a repeat, so
            // each group gets exactly one category however many channels share it.
            Set<String> groups = new HashSet<>();
            // entry is non-null only between an #EXTINF line and its address line, and title
            // belongs to that same pending entry.
            JSONObject entry = null;
            String title = null;
            // Splitting on an optional CR before LF lets playlists with either line ending parse
            // the same.
            for (String line : download(m3u.sourceUrl).split("\r?\n")) {
                line = line.trim();
                // A new #EXTINF replaces any pending entry, so an #EXTINF with no address line
                // after it is dropped.
                if (line.startsWith("#EXTINF:")) {
                    entry = new JSONObject();
                    for (Matcher matcher = ATTRIBUTE.matcher(line); matcher.find(); ) {
                        entry.put(matcher.group(1), matcher.group(2));
                    }
                    // The title is the text after the first comma that follows the last quote, so
                    // commas inside attribute values are skipped: #EXTINF:-1 tvg-id="a,b",News HD
                    // gives "News HD". With no quote the search starts at 0, and with no comma
                    // indexOf gives -1, so the whole line becomes the title.
                    title = line.substring(line.indexOf(',', line.lastIndexOf('"') + 1) + 1).trim();
                } else if (entry != null && !line.isEmpty() && !line.startsWith("#")) {
                    // Only a non-empty line not starting with # after an #EXTINF is taken as the
                    // address. Blank lines and other directives in between are skipped, and
                    // address lines with no #EXTINF before them are ignored. Missing attributes
                    // read as empty strings through optString.
                    String group = entry.optString("group-title");
                    String id = entry.optString("tvg-id");
                    String logo = entry.optString("tvg-logo");
                    // Entries are sorted by address alone: any address containing /movie/ is a
                    // movie, and everything else is a live channel, whatever its group.
                    if (line.contains("/movie/")) {
                        // The parsed attribute object itself gains the five extra keys; put
                        // returns the same object, so the chain adds them all before the add.
                        m3u.importMovieItems.add(entry.put(movieTitle, title).put(movieId, id).put(movieCategory, group).put(movieUrl, line).put(movieCover, logo));
                    } else {
                        // Categories are added in the order their groups first appear in the
                        // playlist.
                        if (groups.add(group)) {
                            m3u.rootCategories.put(new JSONObject().put(groupKey, group).put(groupText, group));
                        }
                        // The link column is always an empty string for playlist channels.
                        m3u.importLiveItems.add(entry.put(channelGroup, group).put(channelTitle, title).put(channelUrl, line).put(channelId, id)
                                .put(channelImage, logo).put(channelLink, ""));
                    }
                    // Clearing the entry makes further address-like lines before the next #EXTINF
                    // be ignored.
                    entry = null;
                }
            }
            // Rows are saved only after the whole playlist has parsed, so a download or parse
            // failure saves nothing.
            m3u.helper.saveRows(StringDecoder.decode("ScKit-009e971e99700a04734a29ada6f9ff71", "ScKit-fb1de61d6a77eab7"), m3u.rootCategories);
            // new JSONArray(Collection) turns the list of entry objects into the rows to save.
            m3u.helper.saveRows(StringDecoder.decode("ScKit-e79f3533d36950b3148d647d75e84f77", "ScKit-a33645b6d7ef1fb3"), new JSONArray(m3u.importLiveItems));
            m3u.helper.saveMovies(new JSONArray(m3u.importMovieItems));
            return true;
        } catch (Exception e) {
            // Any exception from the download, the parse or the saves becomes false, and no detail
            // of it is kept.
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        M3UUpdateContents m3u = (M3UUpdateContents) owner;
        // Runs on success and failure alike: the setting and stage are reset, and the update
        // button is re-enabled with the retry label, before the result is checked.
        ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1"));
        m3u.stage = StringDecoder.decode("ScKit-2f65686cbf6cd68d0bdd1a5ce6ac848a", "ScKit-9d364031d459b2f1");
        m3u.progressBar.setVisibility(View.GONE);
        m3u.updateButton.setEnabled(true);
        m3u.updateButton.setText(m3u.getString(R.string.update_retry));
        // Only a stored playlist closes the screen; on false the user is left at the retry button.
        if (stored) {
            m3u.finish();
        }
    }
}
