/*
 * Plain holder of one watch-history row, with every field kept as an unparsed string.
 */
package model;

/** One played stream in the watch history. */
public class HistoryEntry {
    public String profileId;
    public String channel;
    public String url;
    public String type;
    public String extra;
    public String date;
}
