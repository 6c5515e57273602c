// Stand-in for the camera library's video profile: HDR format (h) and bit depth (j).
package androidx.camera.core.impl;

public final class f_2 {
    public final int h;
    public final int j;

    public f_2(int h, int j) {
        this.h = h;
        this.j = j;
    }
}
