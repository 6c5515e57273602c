package mediautil;

import android.os.Handler;

/** An EventHandler that posts to an android.os.Handler. */
public final class SystemHandler implements EventHandler {
    public final Handler handler;

    public SystemHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
