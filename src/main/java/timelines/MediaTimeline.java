package timelines;

/** A timeline with one period (uid, offset in its window), or none when uid is null. */
public class MediaTimeline {
    private final Object uid;
    private final long offset;

    public MediaTimeline(Object uid, long offset) {
        this.uid = uid;
        this.offset = offset;
    }

    public boolean isEmpty() {
        return uid == null;
    }

    /** Fills period with the period of that uid, if this timeline has it. */
    public void getPeriod(Object uid, PeriodInfo period) {
        if (uid.equals(this.uid)) {
            period.offset = offset;
        }
    }
}
