package player;

/** A new playback state from the playback loop, settling operationAcks operations. */
public final class StateUpdate {
    public final PlaybackSnapshot info;
    public final int operationAcks;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;

    public StateUpdate(PlaybackSnapshot info, int operationAcks, boolean hasDiscontinuity, int discontinuityReason) {
        this.info = info;
        this.operationAcks = operationAcks;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
