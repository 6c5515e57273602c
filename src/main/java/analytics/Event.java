package analytics;

/** An analytics event: its time, its value, and its kind. */
public final class Event {
    public final EventStamp time;
    public final Object value;
    public final int kind;

    public Event(EventStamp time, Object value, int kind) {
        this.time = time;
        this.value = value;
        this.kind = kind;
    }
}
