package channel;

/** Starts and stops the events of a stream channel. */
public interface StreamHandler {
    void startLocationUpdates(Object arguments, EventSink events);

    void stopLocationUpdates();
}
