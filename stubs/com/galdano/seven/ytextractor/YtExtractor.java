package com.galdano.seven.ytextractor;

/**
 * Stand-in for the YouTube extractor (not served by a registry): it cannot reach YouTube, so it
 * hands the trailer link on unchanged as the stream to play.
 */
public final class YtExtractor {

    public static YtFile extract(String link) {
        return new YtFile(new Format(), link);
    }
}
