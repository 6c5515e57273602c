package recording;

/** Work run on a session's executor; kind 4 asks the encoder for a keyframe. */
public final class SessionTask implements Runnable {
    public final RecordingSession session;
    public final int kind;

    public SessionTask(RecordingSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            session.keyFrameRequests++;
        }
    }
}
