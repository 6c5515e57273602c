package channel;

/** Takes the events of one stream. */
public interface EventSink {
    void success(Object event);
}
