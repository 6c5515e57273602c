package camera;

/** The recording in progress: how many bytes reached its muxer. */
public final class OngoingRecording {
    public long recordedBytes;
}
