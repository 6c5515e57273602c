/*
 * Small checks: a failed state condition throws an IllegalStateException with no message, and
 * errors are logged through Log.e with their throwable.
 */
package mediautil;

import android.util.Log;

public final class Diagnostics {
    private Diagnostics() {}

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
