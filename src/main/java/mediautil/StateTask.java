/*
 * Forwards one DRM session acquisition, with its state, to the playlist's shared listener.
 */
package mediautil;

import android.util.Pair;

import app.bridge.PluginHandler;
import drm.DrmEventListener;
import playback.SourceList;
import source.MediaPeriodId;

/** Kind 1: delivers a mapped DRM session acquisition with its state. */
public final class StateTask implements Runnable {
    public final PluginHandler owner;
    public final Pair pair;
    public final int state;
    public final int kind;

    public StateTask(PluginHandler owner, Pair pair, int state, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.state = state;
        this.kind = kind;
    }

    /**
     * The owner's secondary must be a SourceList whose listener is a DrmEventListener, and the
     * pair must hold an Integer then a MediaPeriodId, or a cast throws.
     */
    @Override
    public void run() {
        ((DrmEventListener) ((SourceList) owner.secondary).listener).onDrmSessionAcquired(
                (Integer) pair.first, (MediaPeriodId) pair.second, state);
    }
}
