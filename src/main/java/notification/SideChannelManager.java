package notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Queue of NotifyTasks for side-channel listener services. The library ships no such service,
 * so the queued tasks have no consumer.
 */
public final class SideChannelManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SideChannelManager(Context context) {
    }
}
