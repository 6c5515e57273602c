package support;

import res.IconResource;

/** What the foreground notification shows. */
public final class NotificationOptions {
    public IconResource icon;
    public String title;
    public String text;
    public boolean ongoing;
    public Integer color;
}
