package camera;

/** Supplies a surface for each surface request of the camera. */
public interface SurfaceListener {
    void configureSurface(SurfaceRequest request);
}
