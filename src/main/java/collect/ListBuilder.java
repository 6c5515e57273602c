/*
 * Gathers values in an ArrayList; build copies them out through toArray, so adding after build
 * leaves earlier lists unchanged.
 */
package collect;

import java.util.ArrayList;

/** Collects items, then builds an unmodifiable list of them. */
public final class ListBuilder {
    private final ArrayList<Object> items;

    public ListBuilder(int expectedSize) {
        // A negative expectedSize makes ArrayList throw IllegalArgumentException.
        items = new ArrayList<>(expectedSize);
    }

    public void addAll(Iterable values) {
        for (Object value : values) {
            items.add(value);
        }
    }

    public ArrayBackedList build() {
        return new ArrayBackedList(items.toArray());
    }
}
