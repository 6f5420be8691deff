/*
 * Strips combining marks after NFD decomposition, then replaces every character outside ASCII
 * letters and digits: "Café Noir" becomes "Cafe_Noir".
 */
package text;

import java.text.Normalizer;

/** Text for resource names: accents dropped, and anything but letters and digits as "_". */
public class TextHelper {
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^A-Za-z0-9]", "_");
    }
}
