/*
 * Stamps analytics events with the device's elapsed realtime and passes each sent event, paired
 * with its id, to every listener in registration order.
 */
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import util.Consumer;

/** Sends each analytics event, as Pair(event id, event), to its listeners. */
public final class AnalyticsDispatcher {
    public final List<Consumer> listeners = new ArrayList<>();

    public EventStamp currentEventTime() {
        return new EventStamp(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventStamp time, int id, Event event) {
        for (Consumer listener : listeners) {
            // A new Pair is built for each listener, so listeners never share one wrapper.
            listener.accept(new Pair(id, event));
        }
    }
}
