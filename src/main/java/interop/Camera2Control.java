package interop;

/** The Camera2 side of a camera control. */
public final class Camera2Control {
}
