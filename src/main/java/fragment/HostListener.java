package fragment;

import app.bridge.PluginHost;

/** A host's listener, chosen by kind. */
public final class HostListener {
    public final PluginHost host;
    public final int kind;

    public HostListener(PluginHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
