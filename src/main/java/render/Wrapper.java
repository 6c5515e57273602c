package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases an input surface and its texture once the request is done with them. */
public final class Wrapper implements Runnable {
    public final Renderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public Wrapper(Renderer renderer, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        renderer.inputCount--;
    }
}
