package camera;

import render.Frame;

/** An event about one output frame. */
public final class FrameEvent {
    public final Frame frame;

    public FrameEvent(Frame frame) {
        this.frame = frame;
    }
}
