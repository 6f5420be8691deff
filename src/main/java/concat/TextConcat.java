/*
 * Concatenates four strings in order; a null argument appears as the text null.
 */
package concat;

/**
 * Joins text pieces in order.
 */
public class TextConcat {
    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
