/*
 * Immutable record of one pending notify call: the target package, the notification id and the
 * notification to post.
 */
package notification;

import android.app.Notification;

/** A notification queued for the side channel. */
public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
