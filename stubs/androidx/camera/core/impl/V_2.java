// Stand-in for the camera library's encoder profiles: duration (d), file format (a), audio (b), video (c).
package androidx.camera.core.impl;

import java.util.List;

public interface V_2 {
    int d();

    int a();

    List b();

    List c();
}
