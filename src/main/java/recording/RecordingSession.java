package recording;

import java.util.concurrent.Executor;

/** A video encoder's session: its executor and how many keyframes were asked of it. */
public final class RecordingSession {
    public final Executor executor;
    public int keyFrameRequests;

    public RecordingSession(Executor executor) {
        this.executor = executor;
    }
}
