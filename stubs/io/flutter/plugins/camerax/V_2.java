// Stand-in for the camera plug-in's image-saved callback that the host hands in.
package io.flutter.plugins.camerax;

import camera.ProcessingException;

public interface V_2 {
    void a(String path);

    void e(ProcessingException exception);
}
