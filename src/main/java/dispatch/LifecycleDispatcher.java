package dispatch;

import app.bridge.PluginHost;

/** Dispatches lifecycle events for a host. */
public final class LifecycleDispatcher {
    public final PluginHost host;

    public LifecycleDispatcher(PluginHost host) {
        this.host = host;
    }
}
