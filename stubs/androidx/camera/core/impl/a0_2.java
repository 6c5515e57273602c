// Stand-in for the camera library's option keys: t target frame rate, A resolution strategy.
package androidx.camera.core.impl;

public final class a0_2 {
    public static final a0_2 t = new a0_2();
    public static final a0_2 A = new a0_2();

    private a0_2() {}
}
