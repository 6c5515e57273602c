package video;

import java.util.concurrent.Future;

import encoder.RecordingSession;

/** Recorder state: its video encoder, the scheduled release of it, and the reported state. */
public final class VideoRecorder {
    public Future encoderReleaseFuture;
    public RecordingSession videoEncoder;
    public RecorderState cachedState;
    public RecorderState state;

    public static void releaseEncoder(RecordingSession encoder) {
        encoder.released = true;
    }

    public void setVideoEncoder(RecordingSession encoder) {
        videoEncoder = encoder;
    }

    // Without an encoder the recorder reports the cached state.
    public RecorderState currentState() {
        return videoEncoder == null ? cachedState : state;
    }

    public void setState(RecorderState state) {
        this.state = state;
    }
}
