/*
 * Talks to the app's remote-control HTTP server over loopback, renders the splash layout, measures
 * DisplayInfo on a fixed-size configuration and times the speedy layout manager's smooth scroller.
 * The server test registers a local broadcast receiver first, so the command it sends can be seen
 * arriving as a broadcast extra once the main looper runs. The display test needs an activity
 * whose getDisplay returns the window's display, which DisplayActivity supplies. The scroll test
 * reaches the scroller's private timing method by reflection and compares it with a stock
 * LinearSmoothScroller over the same distance.
 */
package com.galdano.seven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdano.Task.mRTXViewBG;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.galdano.seven.util.DisplayInfo;
import com.galdano.seven.util.OTRApp;

import api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

/** The remote-control server that the app starts, DisplayInfo and the speedy layout manager. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAndViewsTest {

    /**
     * Targets OTRApp.remote on whatever port it is listening on, passing the command as one
     * URL-encoded query parameter; nothing is sent until the caller reads the response.
     */
    private HttpURLConnection request(String method, String command) throws Exception {
        String key = StringDecoder.decode("ScKit-e372da898bc6ec83c1fa501fbd3c5b75", "ScKit-fd18bf96a4b2f65e");
        URL url = new URL("http://127.0.0.1:" + OTRApp.remote.getListeningPort() + "/?"
                + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(command, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    /**
     * Reads the whole reply as UTF-8; getInputStream throws for an error status, so this suits
     * only a successful reply.
     */
    private static String body(HttpURLConnection connection) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(out);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void theAppsRemoteServerAnswersAndHandsCommandsToTheScreens() throws Exception {
        String extraKey = StringDecoder.decode("ScKit-edb547a285efc8f1bfd4e8327a976e0c", "ScKit-be79007a43a6c2dc");
        List<String> received = new ArrayList<>();
        // Records the extra of each broadcast that matches the filter, so the test can see what
        // the server passed on.
        LocalBroadcastManager.getInstance(OTRApp.instance).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra(extraKey));
            }
        }, new IntentFilter(StringDecoder.decode("ScKit-122b50c3a1a7d3a30ca486ff3e53f20692f72cad2647de2eb4bb3012724c25fc", "ScKit-be79007a43a6c2dc")));
        // A boolean setting switched on before the request is made.
        ApiClient.getSettings().putBoolean(StringDecoder.decode("ScKit-da1e30962e9d6a6f91697bd6c5f90899cf30edbfecbc1fb548f8d7512a6a1d20781c199ff5310adc90f1a54013bf830a", "ScKit-be79007a43a6c2dc"), true);
        // The command is a fixed prefix followed by 42, while the receiver expects just 42, so the
        // server strips the prefix before broadcasting.
        String command = StringDecoder.decode("ScKit-cfbe322124129cb6c99455d28d4327ff", "ScKit-c99731389ec46300") + "42";

        HttpURLConnection connection = request("GET", command);
        // The server answers 200 and echoes the full command as its body.
        assertEquals(200, connection.getResponseCode());
        assertEquals(command, body(connection));
        // Local broadcasts reach the receiver through the main looper, so it must be idled before
        // the list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("42"), received);

        // The same command sent by POST gets 404.
        assertEquals(404, request("POST", command).getResponseCode());
    }

    @Test
    public void theSplashBackgroundShowsTheBundledImageWhenNothingIsCached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_splash_rtx);
        // The content frame's first child is the layout's root view.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) root.getChildAt(0);
        assertTrue(image instanceof mRTXViewBG);
        // With nothing cached, the background view shows the drawable made from
        // R.drawable.xayroom.
        assertEquals(R.drawable.xayroom, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** Robolectric's activities have no display of their own; a device's activity has its window's. */
    public static class DisplayActivity extends Activity {
        @Override
        public Display getDisplay() {
            // Uses the window manager's default display, which Robolectric sizes from the test's
            // qualifiers.
            return getWindowManager().getDefaultDisplay();
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp-xhdpi")
    public void displayInfoGivesTheScreenInDp() {
        DisplayInfo info = new DisplayInfo(Robolectric.buildActivity(DisplayActivity.class).setup().get());
        assertEquals(400f, info.widthDp, 1f);
        assertEquals(600f, info.heightDp, 1f);
        assertEquals(2f, info.getDensity(), 0f);
    }

    @Test
    public void theLayoutManagerScrollsFiveTimesFasterThanTheDefault() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        ORPlayerSpeedyLinearLayoutManager layoutManager = new ORPlayerSpeedyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        // A 100-row list gives the scroller real distance to cover toward row 60.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        activity.setContentView(list);
        // Measured and laid out at 320 by 480 px so the list has rows on screen before the scroll
        // starts.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);

        // Starting the scroll makes the layout manager create its smooth scroller, which the
        // reflection below reads.
        list.smoothScrollToPosition(60);

        assertTrue(layoutManager.isSmoothScrolling());
        // RecyclerView keeps the active scroller in this private field.
        Field field = RecyclerView.LayoutManager.class.getDeclaredField("mSmoothScroller");
        field.setAccessible(true);
        Method time = LinearSmoothScroller.class.getDeclaredMethod("calculateTimeForScrolling", int.class);
        time.setAccessible(true);
        // Both scrollers time the same 10000 px; the speedy one must take a fifth of the stock
        // time, within 2 ms.
        int speedy = (int) time.invoke(field.get(layoutManager), 10000);
        int plain = (int) time.invoke(new LinearSmoothScroller(activity), 10000);
        assertEquals(plain / 5.0, speedy, 2);
    }
}
