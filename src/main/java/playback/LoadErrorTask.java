/*
 * Runnable that forwards one load error to the playlist's shared listener, along with the load's
 * info, its media data, the IOException and whether the load was canceled.
 */
package playback;

import android.util.Pair;

import app.bridge.PluginHandler;
import java.io.IOException;
import media.MediaData;
import source.LoadInfo;
import source.MediaPeriodId;
import source.SourceEventListener;

/** Delivers a mapped load error. */
public final class LoadErrorTask implements Runnable {
    public final PluginHandler owner;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(PluginHandler owner, Pair pair, LoadInfo loadInfo, MediaData mediaData,
            IOException error, boolean wasCanceled, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    /**
     * Casts the owner's secondary to SourceList and its listener to SourceEventListener;
     * pair.first is unboxed to the window index, so a null first throws NullPointerException.
     */
    @Override
    public void run() {
        ((SourceEventListener) ((SourceList) owner.secondary).listener).onLoadError(
                (Integer) pair.first, (MediaPeriodId) pair.second, loadInfo, mediaData, error, wasCanceled);
    }
}
