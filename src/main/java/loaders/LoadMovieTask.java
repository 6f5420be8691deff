package loaders;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import api.ApiClient;

import com.galdano.seven.encryption.Encrypt;
import com.galdano.seven.updatecontents.M3UUpdateContents;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * M3U: downloads the playlist of the saved account, stores its live channels and its movies
 * (one row per entry: the entry's attributes, name and url), then ends the update.
 */
public final class LoadMovieTask extends AsyncTask<Void, Void, Boolean> {
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public final Activity owner;

    public LoadMovieTask(Activity owner) {
        this.owner = owner;
    }

    public static String download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        M3UUpdateContents m3u = (M3UUpdateContents) owner;
        try {
            m3u.sourceUrl = Encrypt.decrypt(m3u.updateInfo.baseUrl);
            JSONArray live = new JSONArray();
            JSONArray movies = new JSONArray();
            JSONObject entry = null;
            for (String line : download(m3u.sourceUrl).split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    entry = new JSONObject();
                    for (Matcher m = ATTRIBUTE.matcher(line); m.find(); ) {
                        entry.put(m.group(1), m.group(2));
                    }
                    entry.put("name", line.substring(line.indexOf(',', line.lastIndexOf('"') + 1) + 1).trim());
                } else if (entry != null && !line.isEmpty() && !line.startsWith("#")) {
                    (line.contains("/movie/") ? movies : live).put(entry.put("url", line));
                    entry = null;
                }
            }
            m3u.helper.saveRows("m3u_live", live);
            m3u.helper.saveRows("m3u_movies", movies);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean stored) {
        M3UUpdateContents m3u = (M3UUpdateContents) owner;
        ApiClient.getSettings().putInt(0, StringDecoder.decode("ScKit-225d55e1b86689b7e1a6274437ee4cf4142846c12b768882a65afc3eb12ab4ae", "ScKit-9d364031d459b2f1"));
        m3u.stage = StringDecoder.decode("ScKit-2f65686cbf6cd68d0bdd1a5ce6ac848a", "ScKit-9d364031d459b2f1");
        m3u.progressBar.setVisibility(View.GONE);
        m3u.updateButton.setEnabled(true);
        m3u.updateButton.setText(m3u.getString(2132018035));
        if (stored) {
            m3u.finish();
        }
    }
}
