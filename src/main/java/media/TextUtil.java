/*
 * Joins strings with no separator: "ab" and "c" give "abc".
 */
package media;

public final class TextUtil {
    private TextUtil() {}

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
