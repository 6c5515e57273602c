package timelines;

/** A period's position within its window. */
public final class PeriodInfo {
    public long offset;
}
