// Stand-in for the camera library's mutable options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public final class j0_2 {
    public final HashMap<a0_2, Object> values = new HashMap<>();

    public void n(a0_2 key, Object value) {
        values.put(key, value);
    }
}
