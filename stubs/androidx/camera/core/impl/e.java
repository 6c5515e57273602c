// Stand-in for the camera library's immutable encoder profiles.
package androidx.camera.core.impl;

import java.util.List;

public final class e implements V_2 {
    private final int duration;
    private final int fileFormat;
    private final List audio;
    private final List video;

    private e(int duration, int fileFormat, List audio, List video) {
        this.duration = duration;
        this.fileFormat = fileFormat;
        this.audio = audio;
        this.video = video;
    }

    /**
     * Lists are stored as passed, unlike the camera library, which copies them unmodifiable.
     */
    public static e e(int duration, int fileFormat, List audio, List video) {
        return new e(duration, fileFormat, audio, video);
    }

    @Override
    public int d() {
        return duration;
    }

    @Override
    public int a() {
        return fileFormat;
    }

    @Override
    public List b() {
        return audio;
    }

    @Override
    public List c() {
        return video;
    }
}
