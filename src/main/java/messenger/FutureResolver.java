package messenger;

import androidx.lifecycle.MutableLiveData;

import app.bridge.PluginHandler;
import concurrent.Completer;
import threading.Executors2;

/** Kind 14: completes with the owner's live-data value, read on the main thread. */
public final class FutureResolver {
    public final PluginHandler owner;
    public final int kind;

    public FutureResolver(PluginHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void attach(Completer completer) {
        Executors2.mainThreadExecutor().execute(
                () -> completer.set(((MutableLiveData) owner.primary).getValue()));
    }
}
