// Stand-in for the camera library's observable observer, handed in by the camera stack.
package androidx.camera.core.impl;

public interface m0_2 {
    void a(Object value);
}
