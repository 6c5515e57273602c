/*
 * Joins the string forms of items, with the separator placed only between neighbours.
 */
package text;

/** Joins items' string forms with a separator. */
public final class ListJoiner {
    public final String separator;
    public final int kind;

    public ListJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(Iterable items) {
        StringBuilder builder = new StringBuilder();
        // next starts empty, so the first item gets no leading separator. For example a, b, c
        // joined with ", " gives "a, b, c", and no items give "".
        String next = "";
        for (Object item : items) {
            builder.append(next).append(item);
            next = separator;
        }
        return builder.toString();
    }
}
