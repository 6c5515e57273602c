package pools;

/** Keeps up to a fixed number of released objects for reuse. */
public final class SimplePool {
    private final Object[] pool;
    private int size;

    public SimplePool(int maxSize) {
        pool = new Object[maxSize];
    }

    public Object acquire() {
        if (size == 0) {
            return null;
        }
        Object item = pool[--size];
        pool[size] = null;
        return item;
    }

    /** False when the pool is full and the object is dropped. */
    public boolean release(Object item) {
        if (size == pool.length) {
            return false;
        }
        pool[size++] = item;
        return true;
    }
}
