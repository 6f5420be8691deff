/*
 * Holds a Format paired with a URL string as an immutable value, where either field may be null;
 * equals and hashCode both combine the two fields.
 */
package com.galdano.seven.ytextractor;

import text.StringUtils;

import strings.StringDecoder;

public class YtFile {
    
    private final Format format;
    private final String url;

    public YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtFile ytFile = (YtFile) o;

        // Two instances are equal only when both format and url match, and two nulls count as a
        // match.
        if (format != null ? !format.equals(ytFile.format) : ytFile.format != null) return false;
        return url != null ? url.equals(ytFile.url) : ytFile.url == null;
    }

    public Format getFormat() {
        return format;
    }

    @Deprecated
    public Format getMeta() {
        // Delegates to getFormat, so both accessors return the same object.
        return getFormat();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        int result = format != null ? format.hashCode() : 0;
        // Uses the usual 31-multiplier mix with 0 for a null field, so objects that are equal
        // under equals also get the same hash.
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Wraps the format in decoded literal text, then passes that text, the url and a final
        // decoded piece to StringUtils.join.
        return StringUtils.join(new StringBuilder(StringDecoder.decode("ScKit-e344da5c7c8b00dd736dee38a360a1c2", "ScKit-6da4481c9c22907a")).append(format).append(StringDecoder.decode("ScKit-b31f7c8c50f3a34def239da0cc87e94b", "ScKit-1b9c7cd280e0c717")), url, StringDecoder.decode("ScKit-9f263b46c143c7eefe8357e6e32aa20d", "ScKit-1b9c7cd280e0c717"));
    }
}
