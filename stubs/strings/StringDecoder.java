package strings;

/**
 * Stand-in for the runtime of the outside string-protection tool that the app's code calls.
 * It decodes nothing: it hands back the protected text (its first argument) unchanged.
 */
public final class StringDecoder {

    public static String decode(String text, String key) {
        return text;
    }
}
