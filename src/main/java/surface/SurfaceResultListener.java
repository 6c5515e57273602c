package surface;

import android.view.Surface;

/** Told how the surface it was created for was used. */
public final class SurfaceResultListener {
    public final int kind;
    public final Object owner;
    public final Surface surface;

    public SurfaceResultListener(int kind, Object owner, Surface surface) {
        this.kind = kind;
        this.owner = owner;
        this.surface = surface;
    }
}
