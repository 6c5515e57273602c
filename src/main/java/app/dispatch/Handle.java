package app.dispatch;

import java.io.File;

/** A capture and where its image goes: a file, or memory when outputTarget is null. */
public final class Handle {
    public final Capture capture;
    public final File outputTarget;

    public Handle(Capture capture, File outputTarget) {
        this.capture = capture;
        this.outputTarget = outputTarget;
    }
}
