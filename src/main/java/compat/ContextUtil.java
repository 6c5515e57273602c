/*
 * Wraps Context calls for registering broadcast receivers and for getting an executor on the app's
 * main thread.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import java.util.concurrent.Executor;

public final class ContextUtil {
    private ContextUtil() {}

    // Exported: the broadcasts come from the system.
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The exported flag lets broadcasts sent from outside the app reach the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
