package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** Asks for a surface of the given size; onDone is to run on executor once the surface is no longer used. */
public final class OutputRequest {
    public final Size size;
    public Surface surface;
    public Executor executor;
    public Runnable onDone;

    public OutputRequest(Size size) {
        this.size = size;
    }

    public void provide(Surface surface, Executor executor, Runnable onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }
}
