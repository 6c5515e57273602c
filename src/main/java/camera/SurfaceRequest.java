package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import surface.SurfaceResultListener;

/** A camera's request for a surface of the given resolution. */
public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, SurfaceResultListener listener) {
        this.surface = surface;
    }
}
