package camera2;

import androidx.camera.core.impl.A_2;
import java.util.WeakHashMap;

/** The camera2 view of a camera info: one per camera info. */
public final class Camera2Info {
    private static final WeakHashMap<A_2, Camera2Info> BY_INFO = new WeakHashMap<>();

    public static synchronized Camera2Info from(A_2 cameraInfo) {
        return BY_INFO.computeIfAbsent(cameraInfo, info -> new Camera2Info());
    }
}
