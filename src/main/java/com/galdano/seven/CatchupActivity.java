/*
 * Shows a catch-up schedule for one channel. onCreate reads a title, poster URL, channel tag and
 * day count from the launching intent, loads the poster with Glide and then starts
 * LoadChannelsTask. The static prepareSchedule rebuilds two parallel lists of one-hour slots, from
 * a start time up to the current hour, and binds the first list to the ListView. On its first run
 * it also calls addDayRange, which fills dateList and then calls createDayButtons. The public
 * fields carry state between these steps: currentDate is moved forward as a cursor, and loadState
 * decides whether the day buttons get built.
 */
package com.galdano.seven;

import compat.DisplayCutoutHelper;
import insets.WindowInsetsHelper;
import tasks.LoadChannelsTask;

import storage.BackupDatabase;

import ads.AdPlacement;

import text.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.DisplayInfo;
import com.galdano.seven.util.Methods;

import actions.ActivityClickListener;

import chooser.CountryItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Fields are public because the static prepareSchedule works through an activity passed in, and
 * the click listeners are built with this activity as their argument.
 */
public class CatchupActivity extends Activity
{
    /**
     * A final reference to this activity, used wherever a Context or the activity is needed.
     */
    public final CatchupActivity self = this;
    public String initialText = StringDecoder.decode("ScKit-8f3962d2aaa333ab0c83e1c5897d0b48", "ScKit-dc9725cb5c3e23b5");
    public ListView listView;
    public ProgressBar progressBar;
    public JSONObject jsonObject;
    public JSONArray channelsJson;
    public SharedPreferences prefs;
    public TextView titleView;
    public AdPlacement account;

    /**
     * This one format instance parses and renders currentDate and endDate. addOneHour changes its
     * time zone, and that zone then stays in force for every later parse, including the one in
     * defaultStartDate.
     */
    public SimpleDateFormat dateFormat;

    /**
     * The screen density scale, used to turn dp into pixels in createDayButtons.
     */
    public float density;

    // data variables
    public String currentDate;
    public String endDate;
    /**
     * When this is empty, prepareSchedule starts from defaultStartDate(). Otherwise this string is
     * used as the start as it stands.
     */
    public String startDateInput = "";
    public String programTitle;
    public String imageUrl;
    public String channelTag;
    /**
     * Kept as a string from the intent. defaultStartDate parses it with Integer.parseInt, so it
     * must hold a whole number.
     */
    public String daysOffset;
    public String pendingValue;
    public String pendingTime = "";
    /**
     * prepareSchedule compares this with its initial value to decide whether to build the day
     * buttons, then replaces it. createDayButtons also assigns it.
     */
    public String loadState = StringDecoder.decode("ScKit-cb2d4a64b5768db89590c6374773ba36", "ScKit-dc9725cb5c3e23b5");

    /**
     * Holds one map per hour slot with the display fields, and backs the SimpleAdapter set in
     * bindListAdapter.
     */
    public final ArrayList<HashMap<String, String>> programList = new ArrayList<HashMap<String, String>>();
    /**
     * Parallel to programList: the entry at the same index holds that slot's raw start and end
     * strings.
     */
    public final ArrayList<HashMap<String, String>> detailedList = new ArrayList<HashMap<String, String>>();
    /**
     * Day strings appended by addDayRange. A day button's tag is its index in this list.
     */
    public final ArrayList<String> dateList;

    public LinearLayout buttonContainer;
    public ImageView posterView;

    public CatchupActivity()
    {
        // List allocated but never kept
        new ArrayList<String>();
        // dateList has no initializer, so as a final field it must be assigned here.
        dateList = new ArrayList<String>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.catchup_layout);

        // From API 28 the cutout mode is set on a copy of the window attributes. Those attributes
        // must be written back with setAttributes to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            DisplayCutoutHelper.applyCutoutMode(layoutParams);
            getWindow().setAttributes(layoutParams);
        }

        ImageView imageView = (ImageView) findViewById(R.id.imageView_anim_bg);
        // Swaps in the alternate animated background only when Methods.isFlagSet holds. Otherwise
        // the layout's own background stays.
        if (Methods.isFlagSet(self))
        {
            imageView.setBackgroundResource(R.drawable.tv_anim_bg2);
        }

        // Title text view
        titleView = (TextView) findViewById(R.id.textView_catchup_programName);

        posterView = (ImageView) findViewById(R.id.imageview_catchup_poster);

        listView = (ListView) findViewById(R.id.listView_catchup_programlist);

        progressBar = (ProgressBar) findViewById(R.id.progressBar_catchup);
        progressBar.setVisibility(View.INVISIBLE);

        // Format shared by the schedule calculations
        dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-10fc7c67d84990910cf919fa1c262e53073e97d9fbec06ee5053980154d7113d", "ScKit-8f8fb1639343883d"));

        // Private preferences file named Config.BUNDLE_ID. prepareSchedule and addOneHour read a
        // time zone ID from it and fall back to the device's default zone.
        prefs = self.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        BackupDatabase accountDatabase = new BackupDatabase(CatchupActivity.this, 0);
        account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-9517b99ac7704f18a4a8868980b70270", "ScKit-8f8fb1639343883d"), StringDecoder.decode("ScKit-35bb8bf617e772649c19d573c3766d17", "ScKit-8f8fb1639343883d"), accountDatabase);

        density = new DisplayInfo(self).getDensity();

        // Retrieve the extras passed to this screen
        prefs.edit();
        // The launching intent must carry extras. The title, image URL, channel tag and day count
        // are all read from this bundle.
        Bundle bundle = getIntent().getExtras();
        programTitle = bundle.getString(StringDecoder.decode("ScKit-59ae8412b9878a4d981c03f71d1c8b46", "ScKit-8f8fb1639343883d"));
        imageUrl = bundle.getString(StringDecoder.decode("ScKit-4b591b875925ae0d22ce0ed6aa730d32", "ScKit-8f8fb1639343883d"));

        titleView.setText(programTitle);
        channelTag = bundle.getString(StringDecoder.decode("ScKit-62333e5c1075fe4922a88b3838712438", "ScKit-8f8fb1639343883d"));
        daysOffset = bundle.getString(StringDecoder.decode("ScKit-47f1e8b093057ec35b75d1df660a9ccd556c5fe00978c8693966c41c2db27cf0", "ScKit-8f8fb1639343883d"));

        buttonContainer = (LinearLayout) findViewById(R.id.layout_catchup_day_button);

        // A null or empty URL, or one equal to a particular decoded value, is replaced by a fixed
        // decoded URL. Glide still shows no_poster while loading and on error.
        String posterUrl = imageUrl;
        if (posterUrl == null || posterUrl.equals("") || posterUrl.equals(StringDecoder.decode("ScKit-fc8d61a9555d538e378760d8245f388d", "ScKit-8f8fb1639343883d")))
        {
            posterUrl = StringDecoder.decode("ScKit-c2d50297826a394004623d1587189a8f", "ScKit-8f8fb1639343883d");
        }
        // Load the poster image
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with((Context) self)
                .load(posterUrl)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .placeholder(R.drawable.no_poster)
                .error(R.drawable.no_poster)
                .into(posterView);

        // Started last, once every view and field above has been set, with this activity as its
        // argument.
        new LoadChannelsTask(this).execute();
    }

    /**
     * Appends one Button to buttonContainer for each dateList entry; buttons already in the
     * container stay. Every button shares an ActivityClickListener built with code 7, and its tag
     * is its index as a string.
     */
    public final void createDayButtons()
    {
        loadState = StringDecoder.decode("ScKit-efb972f8ccb144f99431e718b7c68f04", "ScKit-8f8fb1639343883d");
        String date;
        // Converts dp to pixels, with the cast truncating the result. For example, density 1.5
        // gives a 15 px margin and padding, and a height of 52 px (35 × 1.5 = 52.5).
        int space = (int) (10 * density);
        int buttonHeight = (int) (density * 35);

        for (int index = 0; index < dateList.size(); index++)
        {
            // Date button
            Button button = new Button(self);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // Right margin between buttons
            params.setMargins(0, 0, space, 0);
            params.height = buttonHeight;
            button.setLayoutParams(params);
            button.setTextSize(15);
            button.setPadding(space, 0, space, 0);
            button.setBackground(ContextCompat.getDrawable(self, R.drawable.text_shape));
            button.setGravity(Gravity.CENTER);

            String rawDate = dateList.get(index);
            SharedPreferences p = Methods.preferences;

            // Each entry is parsed with the same pattern as dateFormat and rendered for the button
            // with a second pattern.
            SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-10fc7c67d84990910cf919fa1c262e53073e97d9fbec06ee5053980154d7113d", "ScKit-8f8fb1639343883d"));
            SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-dce3edfb93719996ae9c44e66d26c8f1", "ScKit-8f8fb1639343883d"));
            Date parsedDate = null;
            try
            {
                parsedDate = inputFormat.parse(rawDate);
            }
            catch (ParseException e)
            {
            }
            date = outputFormat.format(parsedDate);

            button.setText(date);
            // The tag keeps the button's position in dateList as a string, so the shared listener
            // can tell the buttons apart.
            button.setTag(String.valueOf(index));

            buttonContainer.addView(button);

            button.setOnClickListener(new ActivityClickListener(this, 7));
        }
    }

    /**
     * Clears both lists and picks the start time. It then sets endDate to the current time in the
     * preference time zone, builds the day buttons once, and counts the whole hours between start
     * and end. Next it adds one row per hour to each list, and finally rebinds the adapter.
     */
    public static void prepareSchedule(CatchupActivity activity)
    {
        int totalHours = 0;
        int minutes = 0;
        String startTime;
        String originalStartTime;
        activity.programList.clear();
        activity.detailedList.clear();

        // An explicit start from startDateInput wins. Otherwise the start is daysOffset days back
        // from now.
        if (activity.startDateInput.equals(""))
        {
            activity.currentDate = activity.defaultStartDate();
        }
        else
        {
            activity.currentDate = activity.startDateInput;
        }

        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-4551767550c87f8b0e045dcfdc72187f", "ScKit-dc9725cb5c3e23b5"));
        // The current time is rendered in the preference time zone, a fixed decoded suffix is
        // appended, and the result is parsed back with fullDateFormat to give the end instant.
        timeFormat.setTimeZone(TimeZone.getTimeZone(activity.prefs.getString(StringDecoder.decode("ScKit-67b9a3043786da1229c5c48239615396", "ScKit-dc9725cb5c3e23b5"), TimeZone.getDefault().getID())));
        SimpleDateFormat fullDateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-241d3955c4d1f457a67c082e4f855eb4133a096ef80d470833c41831fbc008ba", "ScKit-dc9725cb5c3e23b5"));

        String fullDate = timeFormat.format(calendar.getTime()) + StringDecoder.decode("ScKit-f1228c6dac8fd8587af946196d514b72", "ScKit-dc9725cb5c3e23b5");
        Date parsedDate = null;
        try
        {
            parsedDate = fullDateFormat.parse(fullDate);
        }
        catch (ParseException e)
        {
        }

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(parsedDate);
        // Adding zero hours leaves the time unchanged. endDate is simply the parsed instant
        // re-rendered with fullDateFormat.
        endCalendar.add(Calendar.HOUR, 0);
        activity.endDate = fullDateFormat.format(endCalendar.getTime());

        // Build the day buttons only in the initial state
        if (activity.loadState.equals(StringDecoder.decode("ScKit-cb2d4a64b5768db89590c6374773ba36", "ScKit-dc9725cb5c3e23b5")))
        {
            // Fills dateList and creates the buttons. loadState is then changed so later calls
            // skip this block and only one set of buttons is made.
            activity.addDayRange(activity.currentDate, activity.endDate);
            activity.loadState = StringDecoder.decode("ScKit-b1d4c21df5bc6406dd19d6427440fa4a", "ScKit-dc9725cb5c3e23b5");
        }

        // Number of whole hours between start and end
        try
        {
            // If either string fails to parse, minutes stays 0, so no rows are built and an empty
            // list is bound. Integer division truncates: 150 minutes gives 2 rows, and 59 minutes
            // gives none.
            minutes = Methods.logMinutesBetween(activity.dateFormat.parse(activity.currentDate), activity.dateFormat.parse(activity.endDate), activity.dateFormat);
        }
        catch (ParseException e)
        {
        }
        totalHours = minutes / 60;

        String logMessage = StringDecoder.decode("ScKit-0f01eda5a2ebd7f963fe6cb9261fd6181fbde2a96a3e27a514170a563668c5fc", "ScKit-dc9725cb5c3e23b5") + totalHours;
        Log.d(StringDecoder.decode("ScKit-de016b7c9226388daf67c6085e9b85c7", "ScKit-dc9725cb5c3e23b5"), logMessage);
        int time = 0;
        // startTime begins at a decoded constant and is copied into originalStartTime. Only the
        // first pass, while the two are still equal, reads from currentDate. Each later pass
        // starts from the previous slot's end. With a 10:00 start and 3 hours, the slots are
        // 10–11, 11–12 and 12–13.
        startTime = StringDecoder.decode("ScKit-4e6b67115b9fd80deb5a2f03184daa4a", "ScKit-dc9725cb5c3e23b5");
        originalStartTime = startTime;
        while (time < totalHours)
        {
            // Row shown in the list
            HashMap<String, String> map = new HashMap<String, String>();
            String title = activity.getString(R.string.show_program_guide);
            map.put(StringDecoder.decode("ScKit-51fe226bd3f317a718e39c9eba87d8d8", "ScKit-dc9725cb5c3e23b5"), title);

            if (startTime.equals(originalStartTime))
            {
                // The three arguments are constants, so every pass takes the same branch, choosing
                // between reformatDateA and reformatDateB for the display range.
                if (StringUtils.matches(StringDecoder.decode("ScKit-b3dddb4729b8db9f172131c575657619", "ScKit-dc9725cb5c3e23b5"), StringDecoder.decode("ScKit-d8829dc54830db73e8bac733daca48a4", "ScKit-dc9725cb5c3e23b5"), StringDecoder.decode("ScKit-5f1aa5105dc0487b6eb5474fbfe6186c", "ScKit-dc9725cb5c3e23b5")))
                {
                    map.put(StringDecoder.decode("ScKit-c138ac729b7566a97fa26192b9200b6a", "ScKit-dc9725cb5c3e23b5"), Methods.reformatDateA(activity.currentDate) + StringDecoder.decode("ScKit-485272fdc1784314c349311db315c81b", "ScKit-dc9725cb5c3e23b5") + Methods.reformatDateA(activity.addOneHour(activity.currentDate)));
                }
                else
                {
                    map.put(StringDecoder.decode("ScKit-c138ac729b7566a97fa26192b9200b6a", "ScKit-dc9725cb5c3e23b5"), Methods.reformatDateB(activity.currentDate) + StringDecoder.decode("ScKit-485272fdc1784314c349311db315c81b", "ScKit-dc9725cb5c3e23b5") + Methods.reformatDateB(activity.addOneHour(activity.currentDate)));
                }
            }
            else
            {
                if (StringUtils.matches(StringDecoder.decode("ScKit-b3dddb4729b8db9f172131c575657619", "ScKit-dc9725cb5c3e23b5"), StringDecoder.decode("ScKit-d8829dc54830db73e8bac733daca48a4", "ScKit-dc9725cb5c3e23b5"), StringDecoder.decode("ScKit-5f1aa5105dc0487b6eb5474fbfe6186c", "ScKit-dc9725cb5c3e23b5")))
                {
                    map.put(StringDecoder.decode("ScKit-c138ac729b7566a97fa26192b9200b6a", "ScKit-dc9725cb5c3e23b5"), Methods.reformatDateA(startTime) + StringDecoder.decode("ScKit-485272fdc1784314c349311db315c81b", "ScKit-dc9725cb5c3e23b5") + Methods.reformatDateA(activity.addOneHour(startTime)));
                }
                else
                {
                    map.put(StringDecoder.decode("ScKit-c138ac729b7566a97fa26192b9200b6a", "ScKit-dc9725cb5c3e23b5"), Methods.reformatDateB(startTime) + StringDecoder.decode("ScKit-485272fdc1784314c349311db315c81b", "ScKit-dc9725cb5c3e23b5") + Methods.reformatDateB(activity.addOneHour(startTime)));
                }
                // Sets currentDate to startTime plus one hour. The detail block below computes the
                // same value again.
                activity.currentDate = activity.addOneHour(startTime);
            }
            // This key is the third key bound in bindListAdapter. Each row's check column gets an
            // empty string.
            map.put(StringDecoder.decode("ScKit-b8dba190ca1ffead95eba9fd266c5a7c", "ScKit-4e0a1e3ff2a6769d"), "");
            activity.programList.add(map);

            // Row with the exact start and end times
            HashMap<String, String> detailsMap = new HashMap<String, String>();
            String guideTitle = activity.getString(R.string.show_program_guide);
            detailsMap.put(StringDecoder.decode("ScKit-51fe226bd3f317a718e39c9eba87d8d8", "ScKit-dc9725cb5c3e23b5"), guideTitle);

            if (startTime.equals(originalStartTime))
            {
                detailsMap.put(StringDecoder.decode("ScKit-e324df897dcf5dfc933ba52e810b4a97", "ScKit-4e0a1e3ff2a6769d"), activity.currentDate);
                // On the first pass the cursor moves here, from the start string to start plus one
                // hour.
                activity.currentDate = activity.addOneHour(activity.currentDate);
            }
            else
            {
                detailsMap.put(StringDecoder.decode("ScKit-e324df897dcf5dfc933ba52e810b4a97", "ScKit-4e0a1e3ff2a6769d"), startTime);
                activity.currentDate = activity.addOneHour(startTime);
            }

            // The slot's end becomes the next slot's startTime, so the slots join with no gaps.
            detailsMap.put(StringDecoder.decode("ScKit-6a57b9e0dcccf2e38c8ba6717b28c846", "ScKit-4e0a1e3ff2a6769d"), activity.currentDate);
            startTime = activity.currentDate;
            activity.detailedList.add(detailsMap);
            time++;
        }
        // The adapter is rebuilt after both lists are refilled, so the ListView shows the new
        // rows.
        activity.bindListAdapter();
    }

    /**
     * Parses both ends with the pattern below and logs them. It then steps forward 24 hours at a
     * time, adding a string for each day, and calls createDayButtons. If either parse fails,
     * dateList and the buttons are both left unchanged.
     */
    public final void addDayRange(String startDate, String endDate)
    {
        Log.d(StringDecoder.decode("ScKit-51d7dc838a4761e8f6a0e55c1718d2e9", "ScKit-4e0a1e3ff2a6769d"), StringDecoder.decode("ScKit-7946deab7980aabc3f81e30a5d91fa1ab1607ee2621c153323681a1735940620", "ScKit-4e0a1e3ff2a6769d") + endDate);
        Log.d(StringDecoder.decode("ScKit-51d7dc838a4761e8f6a0e55c1718d2e9", "ScKit-4e0a1e3ff2a6769d"), StringDecoder.decode("ScKit-2e274e9606cb38ff4000215a168e8e2fb1607ee2621c153323681a1735940620", "ScKit-4e0a1e3ff2a6769d") + startDate);

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-6cb06a8f96d3fd456ac1f6e8b5cfe7b1", "ScKit-4e0a1e3ff2a6769d"));
        Date startDay, endDay;

        try
        {
            startDay = dateFormat.parse(startDate);

            endDay = dateFormat.parse(endDate);
            long endTimeMillis = endDay.getTime();

            long startTimeMillis = startDay.getTime();

            // One entry per day up to and including the end day
            while (startTimeMillis < endTimeMillis + (3600000 * 24))
            {
                // A fixed decoded suffix follows each formatted day, and this combined string is
                // what createDayButtons later parses.
                String displayDate = dateFormat.format(startTimeMillis) + StringDecoder.decode("ScKit-2ae2e5356ed6c74754a9d736ade7fc0b", "ScKit-4e0a1e3ff2a6769d");
                Log.d(StringDecoder.decode("ScKit-51d7dc838a4761e8f6a0e55c1718d2e9", "ScKit-4e0a1e3ff2a6769d"), StringDecoder.decode("ScKit-225652af80e405952e06b161a908763e4d1e4c9ad037c7841969da66a5c79d8c", "ScKit-4e0a1e3ff2a6769d") + displayDate);

                dateList.add(displayDate);
                startTimeMillis = startTimeMillis + (3600000 * 24);
            }

            createDayButtons();
        }
        catch (ParseException e)
        {
        }
    }

    /**
     * Renders the current time with one pattern, appends a fixed suffix and parses the result with
     * dateFormat. It then moves back (daysOffset × 24 − 1) hours. For example, daysOffset "3"
     * gives −(72 − 1) = −71 hours.
     */
    public final String defaultStartDate()
    {
        Calendar calendar = Calendar.getInstance();
        String fullDate = new SimpleDateFormat(StringDecoder.decode("ScKit-fef8acc40db4714449cbbdc39c7b2ad8", "ScKit-8f8fb1639343883d")).format(calendar.getTime()) + StringDecoder.decode("ScKit-4afa80c418cf8094d9d12c4979035fb6", "ScKit-8f8fb1639343883d");
        Date parsedDate = null;
        try
        {
            parsedDate = dateFormat.parse(fullDate);
        }
        catch (ParseException e)
        {
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(parsedDate);
        startCalendar.add(Calendar.HOUR, (-((Integer.parseInt(daysOffset) * 24) - 1)));
        String previousTime = dateFormat.format(startCalendar.getTime());

        return previousTime;
    }

    /**
     * Maps three keys from each programList map onto three TextViews in list_main_row_body. Row
     * clicks go to a CountryItemClickListener built with code 2.
     */
    public final void bindListAdapter()
    {
        String[] from = new String[]{StringDecoder.decode("ScKit-f202d9a3e06edfb90eadcdb90e84311e", "ScKit-4e0a1e3ff2a6769d"), StringDecoder.decode("ScKit-54cdb8ec9992b06a76f6de1b00605fb5", "ScKit-4e0a1e3ff2a6769d"), StringDecoder.decode("ScKit-b8dba190ca1ffead95eba9fd266c5a7c", "ScKit-4e0a1e3ff2a6769d")};
        int[] to = new int[]{R.id.textView_row_main_item1, R.id.textView_row_main_item_time, R.id.textView_row_check};
        SimpleAdapter adapter = new SimpleAdapter(this, programList, R.layout.list_main_row_body, from, to);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CountryItemClickListener(this, 2));
    }

    /**
     * Sets dateFormat's time zone from the preference, with the device zone as default, then
     * parses the string, adds one hour and formats it back. Calendar rolls the date over, so 23:00
     * becomes 00:00 of the next day. The new zone stays on the shared dateFormat.
     */
    public final String addOneHour(String dateString)
    {
        // Add one hour to date and time strings
        dateFormat.setTimeZone(TimeZone.getTimeZone(prefs.getString(StringDecoder.decode("ScKit-61cc90516f2b22d0063dfcc945c72b6b", "ScKit-4e0a1e3ff2a6769d"), TimeZone.getDefault().getID())));
        Date parsedDate = null;
        try
        {
            parsedDate = dateFormat.parse(dateString);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        calendar.add(Calendar.HOUR, 1);
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public final void onWindowFocusChanged(boolean focus)
    {
        super.onWindowFocusChanged(focus);
        // Hide the system bars unless both isKnownModel() and isTelevision() hold
        if (focus && !(Methods.isKnownModel() && Methods.isTelevision(self)))
        {
            // From API 30 the insets controller hides both bars. Its null check is needed because
            // getInsetsController() can return null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                WindowInsetsHelper.prepareWindow(getWindow());
                if (getWindow().getInsetsController() != null)
                {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    WindowInsetsHelper.applyBarsBehavior(getWindow().getInsetsController());
                }
            }
            else
            {
                // Each setSystemUiVisibility call sets the whole flag set. The second call's flags
                // replace the first's and are the ones left in effect.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Only defers to the superclass. Nothing is refreshed on resume.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
    }
}
