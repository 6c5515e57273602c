/*
 * Gathers notification fields; build copies them into a platform Notification.Builder and then
 * merges in the flags gathered on the held notification.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Collects a notification's fields; notification carries the icon and flags. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Caps text at 5120 characters: a 6000-character title becomes its first 5120, while null or
     * shorter text comes back unchanged.
     */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * Sets or clears only the mask bits: flags 0b0110 with mask 0b0010 turned off gives 0b0100.
     */
    public void setFlag(int mask, boolean on) {
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification built = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setColor(color)
                .setPriority(priority)
                .build();
        // OR keeps the flags the builder already set, so clearing a bit here never removes one the
        // builder added.
        built.flags |= notification.flags;
        return built;
    }
}
