package camera2;

import androidx.camera.core.impl.z_2;

import interop.Camera2Control;

/** Camera control backed by Camera2; it is its own implementation. */
public final class CameraControlImpl implements z_2 {
    public final Camera2Control camera2Control = new Camera2Control();

    @Override
    public z_2 a() {
        return this;
    }
}
