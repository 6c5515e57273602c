package mediautil;

import android.os.Build;

public final class Platform {
    /** The device's SDK level. */
    public static final int level = Build.VERSION.SDK_INT;

    private Platform() {}
}
