package playback;

import mediautil.EventHandler;

/**
 * The playlist's child sources share this handler and listener: the listener (a SourceEventListener
 * and DrmEventListener) gets every child event, posted on the handler.
 */
public final class SourceList {
    public final EventHandler eventHandler;
    public final Object listener;

    public SourceList(EventHandler eventHandler, Object listener) {
        this.eventHandler = eventHandler;
        this.listener = listener;
    }
}
