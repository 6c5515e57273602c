package common;

/** One logged event; its registered encoder writes the fields. */
public final class EventRecord {
    public final int eventCode;
    public final long eventTimeMs;

    public EventRecord(int eventCode, long eventTimeMs) {
        this.eventCode = eventCode;
        this.eventTimeMs = eventTimeMs;
    }
}
