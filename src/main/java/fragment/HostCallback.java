package fragment;

import app.bridge.PluginHost;

/** One of a host's callbacks, chosen by kind. */
public final class HostCallback {
    public final PluginHost host;
    public final int kind;

    public HostCallback(PluginHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
