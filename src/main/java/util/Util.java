/*
 * State guards that throw an IllegalStateException without a message when the expression is false
 * or the value is null.
 */
package util;

public final class Util {
    private Util() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateNotNull(Object value) {
        checkState(value != null);
    }
}
