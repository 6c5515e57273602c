package camera2;

import android.view.Display;

import androidx.camera.core.impl.A_2;

import camera.FocusPoint;

/** Makes metering points from normalized view coordinates, undoing the display's rotation. */
public final class OrientedPointFactory {
    public final Display display;
    public final A_2 cameraInfo;

    public OrientedPointFactory(Display display, A_2 cameraInfo) {
        this.display = display;
        this.cameraInfo = cameraInfo;
    }

    public FocusPoint createPoint(float x, float y, float size) {
        // One quarter turn per step of the display rotation.
        for (int i = display.getRotation(); i > 0; i--) {
            float t = x;
            x = y;
            y = 1 - t;
        }
        return new FocusPoint(x, y, size);
    }
}
