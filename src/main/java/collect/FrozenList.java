/*
 * Builds ArrayBackedList instances; asList copies the caller's array so later writes to it do not
 * show through.
 */
package collect;

import java.util.Collection;

/** Factories for unmodifiable lists. */
public final class FrozenList {
    public static final ItemCursor EMPTY_CURSOR = new ItemCursor(new Object[0]);

    private FrozenList() {}

    public static ArrayBackedList asList(Object[] items) {
        return new ArrayBackedList(items.clone());
    }

    public static ArrayBackedList copyOf(Collection items) {
        // An ArrayBackedList is returned as the same instance; any other collection is snapshotted
        // through toArray.
        return items instanceof ArrayBackedList ? (ArrayBackedList) items : new ArrayBackedList(items.toArray());
    }
}
