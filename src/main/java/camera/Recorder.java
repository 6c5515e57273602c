package camera;

import java.io.ByteArrayOutputStream;

import output.OutputConfig;
import recording.EncodedData;
import recording.RecordingSession;

/** A recorder's state: its muxer (null until started; the bytes it has written) and the video encoder. */
public final class Recorder {
    public enum AudioState {
        DISABLED, PENDING, ACTIVE;

        public boolean isPending() {
            return this == PENDING;
        }
    }

    public OutputConfig outputConfig;
    public ByteArrayOutputStream muxer;
    public boolean stopping;
    public EncodedData cachedKeyframe;
    public AudioState audioState = AudioState.DISABLED;
    public RecordingSession videoEncoder;

    public boolean isAudioEnabled() {
        return audioState != AudioState.DISABLED;
    }

    /** Starts the muxer with the cached keyframe, which the muxer then owns and closes. */
    public void startMuxer(OngoingRecording recording) {
        muxer = new ByteArrayOutputStream();
        EncodedData keyframe = cachedKeyframe;
        cachedKeyframe = null;
        writeVideo(keyframe, recording);
        keyframe.close();
    }

    public void writeVideo(EncodedData data, OngoingRecording recording) {
        muxer.write(data.bytes, 0, data.bytes.length);
        recording.recordedBytes += data.bytes.length;
    }
}
