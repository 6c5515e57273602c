package fragment;

import app.bridge.PluginHost;

/** A fragment held in a host's store, with the host of its own children. */
public final class FragmentRecord {
    public PluginHost childHost;
}
