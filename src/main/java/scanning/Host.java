package scanning;

import channels.StreamSink;

/** Sends scanner events to the host while a sink is attached. */
public final class Host {
    public StreamSink eventSink;
}
