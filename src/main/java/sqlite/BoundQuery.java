/*
 * Keeps SQL text with an argument array sized once at acquire. Binds write by 1-based index, and
 * release swaps in an empty array of the same length.
 */
package sqlite;

/** A SQL query with its bound arguments, numbered from 1. */
public final class BoundQuery {
    public final String sql;
    public Object[] args;

    private BoundQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static BoundQuery acquire(String sql, int argCount) {
        return new BoundQuery(sql, argCount);
    }

    public void bindString(String value, int index) {
        // Index 1 fills args[0]. An index of 0 or above argCount throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = value;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void release() {
        args = new Object[args.length];
    }
}
