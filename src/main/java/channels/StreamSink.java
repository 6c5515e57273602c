package channels;

/** The host's sink for a stream of events. */
public interface StreamSink {
    void send(Object event);
}
