/*
 * Runnable that forwards one DRM key or session event to the playlist's shared listener, choosing
 * the callback by kind.
 */
package playback;

import android.util.Pair;

import app.bridge.PluginHandler;
import drm.DrmEventListener;
import source.MediaPeriodId;

/** Delivers a mapped DRM event: kind 0 keys loaded, 1 restored, 2 removed, 3 session released. */
public final class DrmEventTask implements Runnable {
    public final PluginHandler owner;
    public final Pair pair;
    public final int kind;

    public DrmEventTask(PluginHandler owner, Pair pair, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The owner's secondary must be a SourceList whose listener is a DrmEventListener; the
        // pair holds the window index and then the MediaPeriodId.
        DrmEventListener listener = (DrmEventListener) ((SourceList) owner.secondary).listener;
        int window = (Integer) pair.first;
        MediaPeriodId id = (MediaPeriodId) pair.second;
        switch (kind) {
            case 0:
                listener.onDrmKeysLoaded(window, id);
                return;
            case 1:
                listener.onDrmKeysRestored(window, id);
                return;
            case 2:
                listener.onDrmKeysRemoved(window, id);
                return;
            // Any kind other than 0, 1 or 2 lands here, so kind 7 also reports a released session.
            default:
                listener.onDrmSessionReleased(window, id);
        }
    }
}
