/*
 * Walks an array from index 0. Past the end, next throws NoSuchElementException, and remove keeps
 * Iterator's default, which throws UnsupportedOperationException.
 */
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates an array without allowing removal. */
public final class ItemCursor implements Iterator<Object> {
    private final Object[] items;
    private int index;

    ItemCursor(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Over two items: next, next, then hasNext is false.
        return items[index++];
    }
}
