package encoder;

/** The encoder a recording is using. */
public final class RecordingSession extends Encoder {
}
