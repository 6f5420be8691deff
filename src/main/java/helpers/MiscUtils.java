/*
 * appendAll appends four strings to the given builder and returns that same builder for chaining.
 * putPreference saves one string with apply, so the disk write happens in the background.
 */
package helpers;

import android.content.SharedPreferences;

/** Small string and preference helpers of the login screen. */
public class MiscUtils {

    public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static void putPreference(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
