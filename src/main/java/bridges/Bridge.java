package bridges;

import android.os.Handler;

/** Delivers events to its owner on the handler. */
public final class Bridge {
    public final Handler handler;
    public final Object owner;

    public Bridge(Handler handler, Object owner) {
        this.handler = handler;
        this.owner = owner;
    }
}
