package output;

import bridges.Bridge;

/** An output whose events go out through its event bridge. */
public final class AnalyticsHost {
    public final Bridge eventBridge;

    public AnalyticsHost(Bridge eventBridge) {
        this.eventBridge = eventBridge;
    }
}
