/*
 * Turns a list of HashMaps into plain text rows, with the mode choosing which keys are shown and
 * whether a tap does anything. In mode 1 a tap reads the episode at the row's position from
 * SeriesActivity.seasonArray and starts playback. When the episode has no URL, an address is built
 * from the account and server. Modes 2 and 3 only show text, and every row reuses the recycled
 * view.
 */
package series;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdano.seven.SeriesActivity;
import com.galdano.seven.encryption.Encrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import api.ApiClient;
import listeners.MovieInfoClickListener;

import strings.StringDecoder;

/** List rows of the player screens; the mode picks the row: 1 is a series episode. */
public class ChannelListAdapter extends BaseAdapter {
    public final int mode;
    public final Context context;
    public final ArrayList list;

    public ChannelListAdapter(int mode, Context context, ArrayList list) {
        this.mode = mode;
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every row inflates simple_list_item_1, whose root is a TextView, so the recycled view
        // can be cast without a check.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // Each list element must be a HashMap; any other type fails this cast.
        HashMap<?, ?> map = (HashMap<?, ?>) list.get(position);
        if (mode == 1) {
            // The episode's number, then its title; a tap plays it, and the player takes the
            // following episodes from SeriesActivity.seasonArray.
            final String title = (String) map.get(StringDecoder.decode("ScKit-c5734f6231d5ae58f49a095b98e38b83", "ScKit-4a33f43d47a66684"));
            row.setText(map.get(StringDecoder.decode("ScKit-eb1f5e0d352a48c7720e957917c91b0a", "ScKit-4a33f43d47a66684")) + " " + title);
            // The listener is replaced on every bind, so a recycled row always plays its current
            // position.
            row.setOnClickListener(v -> {
                SeriesActivity.selectedIndex = position;
                // optJSONObject gives null past the array's end, so this list and seasonArray must
                // hold the same episodes in the same order.
                JSONObject episode = SeriesActivity.seasonArray.optJSONObject(position);
                // An empty value, which is also what a missing key gives, makes the tap use the
                // address built by episodeUrl instead.
                String url = episode.optString(StringDecoder.decode("ScKit-81abe979bf0226a5a7372c88a1e52f38", "ScKit-8d592cc1153fe51f"));
                // The episode's path is its resume key, as in the player's playNextEpisode.
                MovieInfoClickListener.play(context, title, url.equals("") ? episodeUrl(episode) : url,
                        String.valueOf(position), SeriesActivity.selectedName, SeriesActivity.imageUrl,
                        episode.optString(StringDecoder.decode("ScKit-b2a2a04a2609f11245f9c8192f61a44f", "ScKit-8d592cc1153fe51f")));
            });
        }
        // Each of the four fields takes the first key when the map holds it, else the second. They
        // are joined by two spaces, and a missing field shows as the text null.
        if (mode == 2) {
            // A programme of the player screen's guide: its title, times and description, by the
            // keys updateEpg puts, or else those parseEpgData puts.
            row.setText(TextUtils.join("  ", new Object[]{
                    field(map, StringDecoder.decode("ScKit-efd2ccb7d8e06a56c52e108544902b9a", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-54e3946dd96d50344ce3d7b46846118b", "ScKit-d2b221e7dd24cbd1")),
                    field(map, StringDecoder.decode("ScKit-b8572bd933dd358bec53190d683036b6", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-421daf82a6eafa0aeb0f4923343d934c", "ScKit-d2b221e7dd24cbd1")),
                    field(map, StringDecoder.decode("ScKit-12a3c858231b4aa630e0e415e5e95eda", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-55d9f14285d114cc9d86b076166087b1", "ScKit-d2b221e7dd24cbd1")),
                    field(map, StringDecoder.decode("ScKit-ce74913e2a8761f097038b280e5926cf", "ScKit-00b806a72fd4b584"), StringDecoder.decode("ScKit-8cc2935671cb7400d08776822151c2fa", "ScKit-d2b221e7dd24cbd1"))}));
        }
        // String.valueOf shows the text null when the name key is absent.
        if (mode == 3) {
            // A channel of the player screen's list, by the name key PlayStreamEPGActivity.playNext reads.
            row.setText(String.valueOf(map.get(StringDecoder.decode("ScKit-70f94751d74dadff684e5851d500bab7", "ScKit-aa1ca393b672f03c"))));
        }
        return row;
    }

    private static Object field(HashMap<?, ?> map, String key, String otherKey) {
        // containsKey decides, not a null check, so a key that is present with a null value still
        // wins over otherKey.
        return map.containsKey(key) ? map.get(key) : map.get(otherKey);
    }

    /**
     * The address of an episode without its own URL, built as the player's playNextEpisode
     * builds it: the server (or a stored prefix), the account, then the episode's path and quality.
     */
    private static String episodeUrl(JSONObject episode) {
        // The string in baseUrl separates the user, the password and the episode's path in the
        // address built below.
        String baseUrl = StringDecoder.decode("ScKit-edfda1cb3565e76a4522b8f18a0a4ed5", "ScKit-8d592cc1153fe51f");
        String preStreamUrl = StringDecoder.decode("ScKit-f17bc5bd4d4f4605bdc3a87e341c07682f3cb0bc5133e82e242293e9e8079022", "ScKit-8d592cc1153fe51f");
        String encoding = StringDecoder.decode("ScKit-1f6d5369ce7147857a1c0bfdc4ce6ae8", "ScKit-8d592cc1153fe51f");
        String preDefault = StringDecoder.decode("ScKit-f1f6ea49cbbf1a7b82bbbfc04eee033f", "ScKit-8d592cc1153fe51f");
        // The account comes decrypted from SeriesActivity.adPlacement and is URL-encoded so that
        // its characters can sit in the path.
        String user = Encrypt.decrypt(SeriesActivity.adPlacement.username);
        String password = Encrypt.decrypt(SeriesActivity.adPlacement.password);
        // If the encoding is refused, the decrypted user and password go into the address
        // unencoded.
        try {
            user = URLEncoder.encode(user, encoding);
            password = URLEncoder.encode(password, encoding);
        } catch (UnsupportedEncodingException ignored) {}
        // A stored prefix that differs from preDefault wins; an absent setting, or one equal to
        // the default, falls back to the decrypted server address.
        String preUrl = ApiClient.getSettings().getString(preStreamUrl, preDefault);
        // Built in order: prefix, a fixed segment, user, separator, password, separator, the
        // episode's path, a second fixed segment, then the quality value; missing episode keys add
        // empty text.
        return (!preUrl.equals(preDefault) ? preUrl : Encrypt.decrypt(SeriesActivity.adPlacement.baseUrl))
                + StringDecoder.decode("ScSie-57e8616746cr4a895uw34wx4oy1eopqp", "ScKit-8d592cc1153fe51f") + user + baseUrl + password + baseUrl
                + episode.optString(StringDecoder.decode("ScKit-b2a2a04a2609f11245f9c8192f61a44f", "ScKit-8d592cc1153fe51f"))
                + StringDecoder.decode("ScKit-81cec42b1e03cf4550fca959d9bf04c4", "ScKit-8d592cc1153fe51f")
                + episode.optString(StringDecoder.decode("ScKit-02f496752e4defe18652a3be7b17fab5e216b69e556e7bac981028d1014f2339", "ScKit-8d592cc1153fe51f"));
    }
}
