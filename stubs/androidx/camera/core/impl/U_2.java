// Stand-in for the camera library's encoder-profiles provider, keyed by camera selector hash.
package androidx.camera.core.impl;

public interface U_2 {
    boolean i(int hash);

    V_2 e(int hash);
}
