// Stand-in for the camera library's camera info, handed in by the camera stack.
package androidx.camera.core.impl;

import capture.ExposureState;

public interface A_2 {
    ExposureState o();

    androidx.lifecycle.A_2 n();
}
