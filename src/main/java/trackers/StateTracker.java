package trackers;

/** Holds the current state that its controllers are told about. */
public final class StateTracker {
    public volatile Object currentState;
}
