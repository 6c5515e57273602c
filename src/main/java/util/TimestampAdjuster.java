package util;

/** Maps stream sample times onto a timeline that starts at firstSampleUs. */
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

    /** The first known time fixes the offset; without a first sample time the offset is 0. */
    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (timeUs == UNSET) {
            return UNSET;
        }
        if (timestampOffsetUs == UNSET) {
            timestampOffsetUs = firstSampleUs == UNSET ? 0 : firstSampleUs - timeUs;
        }
        lastUnadjustedTimestampUs = timeUs;
        return timeUs + timestampOffsetUs;
    }
}
