/*
 * Lists the user's program reminders. onCreate opens a BackupCache and then calls loadReminders.
 * That method reads a reminder string from ApiClient's settings, has the cache parse it into
 * ReminderItem objects, and turns each item into a HashMap row keyed by twelve decoded field
 * names. The rows feed a ReminderAdapter on the ListView and are also kept in reminderJson, with a
 * single placeholder row when no reminder exists. The static showReminderDialog builds a separate
 * popup for one reminder, with OK, cancel and remove buttons.
 */
package com.galdano.seven;

import actions.CancelListener;
import actions.DismissListener;
import ui.ReminderAdapter;

import storage.BackupCache;
import storage.BackupDatabase;
import storage.ChannelAdapter;
import storage.ConfigLoader;

import model.ReminderItem;
import ads.AdPlacement;

import api.ApiClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AppHelpers;
import com.galdano.seven.util.Config;
import com.galdano.seven.util.Methods;

import dialogs.DialogButtonListener;
import chooser.CountryItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import alerts.MessageDialogs;

import strings.StringDecoder;

public class ProgramRemindersActivity extends Activity {

    /**
     * The mode value that loadReminders passes to ReminderAdapter.
     */
    public static final int DEFAULT_MODE = 0;

    public JSONArray reminderJson;
    /**
     * Each loadReminders call replaces this with the list that parseReminders returns, so the
     * initial empty list is only seen before the first load.
     */
    public ArrayList reminders = new ArrayList();
    /**
     * A fresh list on every load, holding one HashMap per reminder or a single placeholder map.
     */
    public ArrayList reminderRows;

    public final ProgramRemindersActivity context = ProgramRemindersActivity.this;
    public SharedPreferences prefs;
    public ListView reminderList;

    /**
     * Created in onCreate with code 2 and used by each loadReminders call to parse the stored
     * reminder string.
     */
    public BackupCache reminderStore;

    public AdPlacement account;

    public String[] labelKeys;

    public ProgramRemindersActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * The remove button comes back from AppHelpers.findDialogView, which also receives the
     * dialog's window, a ColorDrawable parsed from a decoded colour, the dialog and the inflated
     * view. The cancel and OK buttons are looked up directly in dialogView.
     */
    public static void showReminderDialog(ProgramRemindersActivity activity, String message, String reminder) {

        View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.row_program_reminder_popup, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.context);
        final AlertDialog alertDialog = dialogBuilder.create();

        Button removeButton = (Button) AppHelpers.findDialogView(alertDialog.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-c91a0d990b45466157b313020ebecccc",
                "ScKit-f2d44c8f54031323"))), alertDialog, dialogView, R.id.remove);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
        Button okButton = (Button) dialogView.findViewById(R.id.dialog_ok);

        okButton.setText(StringDecoder.decode("ScKit-b4ed869c8929eb075dc821dabd9bfb88",
                "ScKit-f2d44c8f54031323"));

        TextView messageView = (TextView) dialogView.findViewById(R.id.dialog_message);
        // The message text is the title_reminder_already_set resource, then a decoded separator,
        // then the caller's message.
        messageView.setText(activity.getString(R.string.title_reminder_already_set)
                + StringDecoder.decode("ScKit-aa73cd3fb181647b2587533370bfe48e",
                "ScKit-f2d44c8f54031323") + message);

        // Each button gets its own listener holding the dialog. Only the remove listener also
        // receives the reminder string, which ties it to that one entry.
        okButton.setOnClickListener(new DialogButtonListener(14, activity, alertDialog));

        cancelButton.setOnClickListener(new DismissListener(alertDialog, 5));
        removeButton.setOnClickListener(new CancelListener(activity, reminder, alertDialog, 3));

        alertDialog.show();
    }

    public final void loadReminders() {

        reminders.clear();

        // Reads the serialized reminders with an empty string as the fallback value, and
        // parseReminders turns the result into the list used below.
        String reminderString = ApiClient.getSettings().getString(StringDecoder.decode("ScKit-9dd5a6d247d54ac32cf4f76917d887e2",
                "ScKit-f2d44c8f54031323"), "");

        reminders = reminderStore.parseReminders(reminderString);

        reminderRows = new ArrayList();

        // Twelve column keys, decoded on every load and shared by real rows and the placeholder,
        // so the adapter finds the same keys in either kind of row.
        String notificationIdKey = StringDecoder.decode("ScKit-df8b55859df05dac3d36619e80e3c5f4",
                "ScKit-f2d44c8f54031323");
        String streamUrlKey = StringDecoder.decode("ScKit-b5f0cd4df293d71c4553d6b285523cdc",
                "ScKit-f2d44c8f54031323");
        String programTitleKey = StringDecoder.decode("ScKit-005deb62a11085ab9f5c9ed66f3ef819",
                "ScKit-f2d44c8f54031323");
        String programImageKey = StringDecoder.decode("ScKit-2b461ae2d91ffb17bb831ac0eefcdd75",
                "ScKit-787600ee66531b0c");
        String descriptionKey = StringDecoder.decode("ScKit-ff2dc73ad5e70013f0dd6c1d4d636417",
                "ScKit-787600ee66531b0c");
        String dateKey = StringDecoder.decode("ScKit-15a5c33251faaf05549156a9015c4570",
                "ScKit-787600ee66531b0c");
        String endTimeKey = StringDecoder.decode("ScKit-b34363c0c0837601097542e8134afea6",
                "ScKit-787600ee66531b0c");
        String startTimeKey = StringDecoder.decode("ScKit-f921e948039a8153be39789076ef5c55",
                "ScKit-787600ee66531b0c");
        String channelNameKey = StringDecoder.decode("ScKit-dc1dfb82956fb1086268bd7f0299e435",
                "ScKit-787600ee66531b0c");
        String channelImageKey = StringDecoder.decode("ScKit-8f0169462d694016765158fba6724b84",
                "ScKit-787600ee66531b0c");
        String channelIdKey = StringDecoder.decode("ScKit-ba7e01335347b34100e717a842076d1a",
                "ScKit-787600ee66531b0c");
        String idKey = StringDecoder.decode("ScKit-91cc3aaa0f4a66b2252d30ba15c63401",
                "ScKit-787600ee66531b0c");

        // Copies the twelve fields of each ReminderItem into one map under the keys above. For
        // example, three stored reminders give three rows in the same order.
        for (int i = 0; i < reminders.size(); i++) {
            HashMap map = new HashMap();
            map.put(idKey, ((ReminderItem) reminders.get(i)).id);
            map.put(channelIdKey, ((ReminderItem) reminders.get(i)).channelId);
            map.put(channelImageKey, ((ReminderItem) reminders.get(i)).channelImage);
            map.put(channelNameKey, ((ReminderItem) reminders.get(i)).channelName);
            map.put(startTimeKey, ((ReminderItem) reminders.get(i)).startTime);
            map.put(endTimeKey, ((ReminderItem) reminders.get(i)).endTime);
            map.put(dateKey, ((ReminderItem) reminders.get(i)).date);
            map.put(descriptionKey, ((ReminderItem) reminders.get(i)).description);
            map.put(programImageKey, ((ReminderItem) reminders.get(i)).programImage);
            map.put(programTitleKey, ((ReminderItem) reminders.get(i)).programTitle);
            map.put(streamUrlKey, ((ReminderItem) reminders.get(i)).streamUrl);
            map.put(notificationIdKey, ((ReminderItem) reminders.get(i)).notificationId);
            reminderRows.add(map);
        }

        // placeholder row shown when there are no reminders
        if (reminders.size() == 0) {
            // Zero reminders give exactly one row. The id and channel id are empty through
            // MessageDialogs.createRow, the text fields are empty, two image values are decoded,
            // and resource strings fill the channel name and program title, so the list shows a
            // hint instead of staying blank.
            HashMap map = MessageDialogs.createRow(idKey, "", channelIdKey, "");
            map.put(channelImageKey, StringDecoder.decode("ScKit-e1f4b21b506fde7aa986f9b51adb6e98753a8e4070453d41cccc2deee061590d",
                    "ScKit-787600ee66531b0c"));
            map.put(channelNameKey, context.getString(R.string.reminders_description));
            map.put(startTimeKey, "");
            map.put(endTimeKey, "");
            map.put(dateKey, "");
            map.put(descriptionKey, "");
            map.put(programImageKey, StringDecoder.decode("ScKit-b74466498eea08d6e89d3f296e096d25",
                    "ScKit-787600ee66531b0c"));
            map.put(programTitleKey, context.getString(R.string.title_programs));
            map.put(streamUrlKey, "");
            map.put(notificationIdKey, "");
            reminderRows.add(map);
        }

        // Wraps the same rows, placeholder included, in a JSONArray, where each map becomes a JSON
        // object.
        reminderJson = new JSONArray(reminderRows);

        // The adapter gets the same reminderRows list, so the rows it displays match reminderJson.
        ReminderAdapter adapter = new ReminderAdapter(DEFAULT_MODE, context, reminderRows);

        reminderList.setAdapter(adapter);
        // Focus moves to the list once its adapter is set.
        reminderList.requestFocus();

        // Item clicks go to CountryItemClickListener, built with this activity and code 21.
        reminderList.setOnItemClickListener(new CountryItemClickListener(this, 21));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_reminders);

        ImageView flagIcon = (ImageView) findViewById(R.id.flag_icon);
        if (Methods.isFlagSet(context)) flagIcon.setBackgroundResource(R.drawable.symbol_no);

        prefs = context.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);

        reminderStore = new BackupCache(context, 2);

        new ChannelAdapter(context);

        new ConfigLoader(context, 1);

        BackupDatabase accountDatabase = new BackupDatabase(context, 0);

        String adTag = StringDecoder.decode("ScKit-bbfc0c25ccaf6a66a2c6f744e8862f45",
                "ScKit-d961973b511c02fc");

        // account comes from AppHelpers.entryForSetting, given a decoded setting name, the decoded
        // tag above and the BackupDatabase just opened.
        account = AppHelpers.entryForSetting(StringDecoder.decode("ScKit-ca6ee0f6f76da8bdd3958f37bc3bb439",
                "ScKit-d961973b511c02fc"), adTag, accountDatabase);

        // Must be bound before loadReminders runs, since that method sets the adapter and click
        // listener on this view.
        reminderList = (ListView) findViewById(R.id.lst_reminders);

        // Called last because it needs both reminderStore and reminderList assigned above.
        loadReminders();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
