/*
 * Plain holder of one guide programme's channel, times, title and details, all kept as strings.
 */
package model;

/** One programme of the guide. */
public class EpgProgram {
    public String channel;
    public String start;
    public String stop;
    public String title;
    public String details;
}
