package recording;

/** The state of a recorder's video source. */
public enum State {
    INACTIVE,
    ACTIVE_STREAMING,
    ACTIVE_NON_STREAMING
}
