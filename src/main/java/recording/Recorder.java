package recording;

import encoding.RecordingSession;

import java.util.concurrent.Future;

/** A recorder's state as plain values. */
public final class Recorder {
    public State videoSourceState = State.INACTIVE;
    /** The video source's input, null when there is none. */
    public Object sourceInput;
    public boolean sourceStopped;
    public Session activeRecording;
    /** Pending stop of the source; cancelling it in time keeps the stop from completing. */
    public Future<?> stopFuture;
    public RecordingSession session;

    public void resetState(boolean releaseSession) {
        activeRecording = null;
        sourceStopped = false;
        stopFuture = null;
        if (releaseSession && session != null) {
            release(session);
            session = null;
        }
    }

    public void finalizeRecording(Session recording, int error, Throwable cause) {
        recording.stopped = true;
        recording.error = error;
        activeRecording = null;
    }

    public static void release(RecordingSession session) {
        session.released = true;
    }
}
