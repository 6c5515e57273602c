package encoding;

/** An encoder session a recorder holds until it is released. */
public final class RecordingSession {
    public boolean released;
}
