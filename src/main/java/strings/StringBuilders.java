/*
 * Appends a value and then a suffix to the builder, returning the builder's whole text.
 */
package strings;

public final class StringBuilders {
    private StringBuilders() {}

    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
