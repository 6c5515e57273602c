package render;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An output surface; a close request goes to its event listener, or waits until one is installed. */
public final class Frame {
    public final Object lock = new Object();
    public final Surface surface;
    public Executor eventExecutor;
    public Runnable eventListener;
    public boolean closeRequested;

    public Frame(Surface surface) {
        this.surface = surface;
    }

    public void requestClose() {
        Runnable listener;
        synchronized (lock) {
            listener = eventListener;
            closeRequested = listener == null;
        }
        if (listener != null) {
            eventExecutor.execute(listener);
        }
    }
}
