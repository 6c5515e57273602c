package render;

import android.view.Surface;

import java.util.HashMap;

import util.Checks;

/** GL state as plain values: no real GL calls. */
public final class Gl {
    /** Stands for an output surface that has no GL surface yet. */
    public static final Object EMPTY_OUTPUT = new Object();

    public final HashMap<Surface, Object> surfaceOutputs = new HashMap<>();
    public int textureId;
    private boolean initialized;
    private Thread thread;

    /** Marks the state ready on the calling thread, which becomes the GL thread. */
    public void init(int textureId) {
        this.textureId = textureId;
        thread = Thread.currentThread();
        initialized = true;
    }

    public void ensureState(boolean initialized) {
        Checks.checkState("The GL state is not as required.", this.initialized == initialized);
    }

    public void ensureThread() {
        Checks.checkState("Method call must be called on the GL thread.", Thread.currentThread() == thread);
    }
}
