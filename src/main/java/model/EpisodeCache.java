/*
 * Plain holder of one episode's cached JSON text, with no parsing of its own.
 */
package model;

/** One cached episode: its JSON text. */
public class EpisodeCache {
    public String episodeInfo;
}
