/*
 * Holds a handler, a task executor made from it, GL state, a frame-to-surface map, listeners and
 * an input count; it serves as the frame callback for input textures.
 */
package render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import exec.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Renders input surfaces to output frames; its GL work runs on the handler's thread. */
public final class Renderer implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler handler;
    public final TaskExecutor glExecutor;
    public final Gl gl = new Gl();
    public final Map<Frame, Surface> frameSurfaces = new HashMap<>();
    public final List<Listener> listeners = new ArrayList<>();
    public int inputCount;

    public Renderer(Handler handler) {
        this.handler = handler;
        glExecutor = new TaskExecutor(handler);
    }

    /**
     * Notifies every listener in list order each time a texture reports a new frame; with no
     * listeners it does nothing.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        for (Listener listener : listeners) {
            listener.onFrame();
        }
    }
}
