package notification;

import android.app.NotificationManager;
import android.content.Context;

/** Wraps the system NotificationManager; the side channel is shared and created under LOCK. */
public final class NotificationManagerHelper {
    public static final Object LOCK = new Object();
    public static SideChannelManager sideChannel;
    public final NotificationManager manager;

    public NotificationManagerHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
