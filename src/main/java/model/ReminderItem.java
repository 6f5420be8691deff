/*
 * Plain holder of one reminder; ReminderReceiver.reminder fills it, deriving id from the channel
 * and start, and notificationId from the hash of id.
 */
package model;

/** One programme reminder. */
public class ReminderItem {
    public String id;
    public String channelId;
    public String channelImage;
    public String channelName;
    public String startTime;
    public String endTime;
    public String date;
    public String description;
    public String programImage;
    public String programTitle;
    public String streamUrl;
    /**
     * Decimal text of a non-negative int, parsed back as the alarm's request code and the
     * notification id.
     */
    public String notificationId;
}
