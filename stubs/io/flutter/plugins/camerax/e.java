// Stand-in for the camera plug-in's conversions between host-side and camera values.
package io.flutter.plugins.camerax;

import video.VideoQuality;

public final class e {
    private e() {}

    public static VideoQuality B(Y_2 quality) {
        return VideoQuality.valueOf(quality.name());
    }
}
