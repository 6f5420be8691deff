/*
 * Appends four strings in order to the given builder and returns that same builder; a null
 * argument is appended as "null".
 */
package urls;

/** Builds URLs piece by piece. */
public final class UrlUtil {

    public static StringBuilder appendSegments(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
