/*
 * Plain holder of one season; episodes stays unparsed text until a caller builds a JSONArray from
 * it.
 */
package model;

/** One season of a series: its number and its episodes as JSON array text. */
public class SeasonItem {
    public String id;
    public String episodes;
}
