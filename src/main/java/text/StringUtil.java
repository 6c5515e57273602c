/*
 * Static wrappers over String.startsWith and String.contains; a null text throws
 * NullPointerException.
 */
package text;

public final class StringUtil {
    private StringUtil() {}

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
