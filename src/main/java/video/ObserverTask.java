/*
 * Runnable that detaches an adapter from the live data kept in a PluginHandler's primary slot.
 */
package video;

import androidx.camera.core.impl.g0_2;
import androidx.lifecycle.MutableLiveData;

import app.bridge.PluginHandler;

/** Kind 29: stops the adapter observing the owner's live data. */
public final class ObserverTask implements Runnable {
    public final int kind;
    public final PluginHandler owner;
    public final g0_2 adapter;

    public ObserverTask(int kind, PluginHandler owner, g0_2 adapter) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
    }

    /**
     * owner.primary must hold a MutableLiveData, or the cast throws. LiveData expects
     * removeObserver to run on the main thread.
     */
    @Override
    public void run() {
        ((MutableLiveData) owner.primary).removeObserver(adapter);
    }
}
