package app.dispatch;

import android.view.Surface;

import render.Frame;
import render.Renderer;

/** Kind 2: a frame asked to close, so the renderer drops its surface and output. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Renderer renderer;
    public final Frame frame;

    public TaskRunnable(int kind, Renderer renderer, Frame frame) {
        this.kind = kind;
        this.renderer = renderer;
        this.frame = frame;
    }

    @Override
    public void run() {
        Surface surface = renderer.frameSurfaces.remove(frame);
        if (surface != null) {
            renderer.gl.surfaceOutputs.remove(surface);
        }
    }
}
