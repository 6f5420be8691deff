package com.galdano.seven.ytextractor;

/**
 * Stand-in for the YouTube extractor's stream format (the extractor is not served by a
 * registry). The app only compares and prints formats, so it has no members of its own.
 */
public class Format {
}
