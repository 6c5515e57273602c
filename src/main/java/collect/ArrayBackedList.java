/*
 * A fixed-size list that reads straight from its array. Changing methods inherited from
 * AbstractList throw UnsupportedOperationException, and iteration goes through ItemCursor.
 */
package collect;

import java.util.AbstractList;
import java.util.Iterator;

/** An unmodifiable list over an array it owns. */
public final class ArrayBackedList extends AbstractList<Object> {
    /**
     * Shared, not copied; FrozenList.asList clones before passing it in.
     */
    final Object[] items;

    ArrayBackedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Iterator<Object> iterator() {
        return new ItemCursor(items);
    }
}
