/*
 * Track-id counter that starts unset and has to be advanced before any id is read.
 */
package ts;

/** Hands out track ids from firstTrackId in steps of increment. */
public final class TrackIdGenerator {
    /**
     * Integer.MIN_VALUE marks "no id yet", so a real id must never equal it.
     */
    private static final int UNSET = Integer.MIN_VALUE;
    public final int firstTrackId;
    public final int increment;
    public int trackId = UNSET;

    public TrackIdGenerator(int firstTrackId, int increment) {
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public void generateNewId() {
        // The first call yields firstTrackId, and later calls add increment. For example, first 1
        // with step 100 gives 1, 101, 201.
        trackId = trackId == UNSET ? firstTrackId : trackId + increment;
    }

    /**
     * Readers of trackId call this first; it throws until generateNewId has run once.
     */
    public void checkInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
