package tasks;

import android.util.Pair;

import androidx.camera.core.impl.g0_2;
import androidx.lifecycle.MutableLiveData;

import app.bridge.PluginHandler;
import drm.DrmEventListener;
import playback.SourceList;
import source.MediaPeriodId;

/** A task on an owner and two values; the kind selects what it does. */
public final class TripleTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public TripleTask(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // A DRM session manager error of a child source: first is the mapped (window, id) pair.
                Pair pair = (Pair) first;
                ((DrmEventListener) ((SourceList) ((PluginHandler) owner).secondary).listener)
                        .onDrmSessionManagerError((Integer) pair.first, (MediaPeriodId) pair.second, (Exception) second);
                return;
            }
            case 17: {
                // Live-data observable: the replaced adapter (first, may be null) stops observing, the new one starts.
                MutableLiveData data = (MutableLiveData) ((PluginHandler) owner).primary;
                if (first != null) {
                    data.removeObserver((g0_2) first);
                }
                data.observeForever((g0_2) second);
                return;
            }
        }
    }
}
