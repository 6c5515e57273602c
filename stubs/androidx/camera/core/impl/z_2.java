// Stand-in for the camera library's camera control, handed in by the camera stack.
package androidx.camera.core.impl;

public interface z_2 {
    /** The control that implements this one. */
    z_2 a();
}
