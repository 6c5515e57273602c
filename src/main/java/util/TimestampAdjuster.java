package util;

/** Maps stream sample times onto a timeline that starts at firstSampleUs; the reader sets the offset. */
public final class TimestampAdjuster {
    // Marks a time that is not known.
    public static final long UNSET = -9223372036854775807L;
    public final long firstSampleUs;
    public long timestampOffsetUs = UNSET;
    public long lastUnadjustedTimestampUs = UNSET;

    public TimestampAdjuster(long firstSampleUs) {
        this.firstSampleUs = firstSampleUs;
    }

    public synchronized long firstSampleTimestampUs() {
        return firstSampleUs;
    }
}
