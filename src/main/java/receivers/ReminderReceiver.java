/*
 * Stores programme reminders and raises their notifications. reminder builds an item from a guide
 * row, and add saves it once in the settings list and schedules a wake-up alarm at its start time.
 * cancel drops that alarm, and when an alarm fires, onReceive shows a notification with the title
 * and channel carried in the alarm's intent. alarm builds an equal PendingIntent for the same item
 * each time, which is how cancel finds the alarm that add set.
 */
package receivers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.galdano.seven.R;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import api.ApiClient;

import model.ReminderItem;

import storage.BackupCache;

import strings.StringDecoder;

/**
 * Programme reminders: kept in the list that ProgramRemindersActivity reads, each with an alarm
 * under its notificationId; the alarm's broadcast shows the programme's notification.
 */
public final class ReminderReceiver extends BroadcastReceiver {

    /** A guide time (XMLTV's yyyyMMddHHmmss with its offset) in milliseconds; 0 when unreadable. */
    public static long timeOf(String time) {
        try {
            // The pattern needs the 14 digits, a space and a numeric offset such as +0100; a time
            // without the offset fails to parse and gives 0.
            return new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The reminder of a guide row (start, stop, title, details) on this channel entry. */
    public static ReminderItem reminder(HashMap channel, String channelKey, HashMap row) {
        ReminderItem item = new ReminderItem();
        item.channelName = (String) channel.get(channelKey);
        item.channelId = (String) channel.get("url");
        item.streamUrl = (String) channel.get("url");
        item.startTime = (String) row.get("start");
        item.endTime = (String) row.get("stop");
        // The first eight characters are the yyyyMMdd day; a start shorter than that is kept
        // whole.
        item.date = item.startTime.length() >= 8 ? item.startTime.substring(0, 8) : item.startTime;
        item.programTitle = (String) row.get("title");
        item.description = (String) row.get("details");
        item.channelImage = "";
        item.programImage = "";
        // The channel URL plus the start makes the id, so the same programme on the same channel
        // always gives the same id, which add uses to skip duplicates.
        item.id = item.channelId + "@" + item.startTime;
        // Masking the sign bit keeps the hash non-negative: a hash of -5 becomes 2147483643.
        // Integer.parseInt in alarm and onReceive therefore always gets a valid int.
        item.notificationId = String.valueOf(item.id.hashCode() & 0x7fffffff);
        return item;
    }

    /**
     * The same target class and the same request code give an equal PendingIntent for one item,
     * because extras don't count in that match. FLAG_UPDATE_CURRENT replaces the stored extras,
     * and cancel finds the alarm through this equality.
     */
    static PendingIntent alarm(Context context, ReminderItem item) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra("title", item.programTitle);
        intent.putExtra("channel", item.channelName);
        intent.putExtra("notificationId", item.notificationId);
        return PendingIntent.getBroadcast(context, Integer.parseInt(item.notificationId), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Adds the reminder to the stored list, once, and sets its alarm for the programme's start. */
    public static void add(Context context, ReminderItem item) {
        String key = StringDecoder.decode("ScKit-9dd5a6d247d54ac32cf4f76917d887e2", "ScKit-f2d44c8f54031323");
        // Used only to parse the stored JSON text, and closed before anything is written.
        BackupCache helper = new BackupCache(context, 2);
        ArrayList<Object> reminders = helper.parseReminders(ApiClient.getSettings().getString(key, ""));
        helper.close();
        // An id already in the list ends the call before the list is rewritten or a second alarm
        // is set.
        for (Object reminder : reminders) {
            if (((ReminderItem) reminder).id.equals(item.id)) {
                return;
            }
        }
        reminders.add(item);
        // The whole list, including the new item, replaces the stored JSON text under the same
        // key.
        ApiClient.getSettings().putString(key, new Gson().toJson(reminders));
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, timeOf(item.startTime), alarm(context, item));
    }

    public static void cancel(Context context, ReminderItem item) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm(context, item));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // From Android O a notification needs a channel. Creating the same reminders channel again
        // on every alarm keeps the existing one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("reminders", context.getString(R.string.title_programs), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, "reminders");
        }
        builder.setSmallIcon(R.drawable.bg_app_icon)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("channel"))
                .setAutoCancel(true);
        // The notification id equals the alarm's request code, so a repeated alarm for one
        // reminder replaces its notification instead of adding another.
        manager.notify(Integer.parseInt(intent.getStringExtra("notificationId")), builder.build());
    }
}
