/*
 * Stateless static helpers: a settings comparison against ApiClient.getSettings(), a few small
 * concatenations, and a warning log.
 */
package text;

import android.util.Log;

import api.ApiClient;

/** Setting checks and string joins shared by the screens. */
public class StringUtils {

    /** Whether the setting under key (def when absent) equals expected. */
    public static boolean matches(String key, String def, String expected) {
        // When the key is absent, def itself is compared, so matches(k, "x", "x") is true while
        // nothing is stored. A null expected always gives false.
        return ApiClient.getSettings().getString(key, def).equals(expected);
    }

    public static String join(StringBuilder builder, String first, String second) {
        // Appends to the caller's builder, which keeps both parts afterwards: a builder holding
        // "a" with "b" and "c" returns "abc".
        return builder.append(first).append(second).toString();
    }

    public static String join(String first, Object second) {
        // String concatenation turns a null second into the text "null".
        return first + second;
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Logs message followed by value as a warning under tag. */
    public static void logUnexpected(String message, int value, String tag) {
        Log.w(tag, message + value);
    }
}
