/*
 * Holds the varargs array itself, not a copy of it.
 */
package collect;

public final class ItemCollection {
    public final Object[] items;

    public ItemCollection(Object... items) {
        this.items = items;
    }
}
