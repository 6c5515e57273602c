/*
 * Runnable that forwards one load start, completion or cancelation to the playlist's shared
 * listener, with the load info and media data.
 */
package playback;

import android.util.Pair;

import app.bridge.PluginHandler;
import media.MediaData;
import source.LoadInfo;
import source.MediaPeriodId;
import source.SourceEventListener;

/** Delivers a mapped load event: kind 0 started, 1 completed, 2 canceled. */
public final class LoadEventTask implements Runnable {
    public final PluginHandler owner;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final int kind;

    public LoadEventTask(PluginHandler owner, Pair pair, LoadInfo loadInfo, MediaData mediaData, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The owner's secondary must be a SourceList whose listener is a SourceEventListener;
        // pair.first is unboxed to the window index and pair.second is the period id.
        SourceEventListener listener = (SourceEventListener) ((SourceList) owner.secondary).listener;
        int window = (Integer) pair.first;
        MediaPeriodId id = (MediaPeriodId) pair.second;
        switch (kind) {
            case 0:
                listener.onLoadStarted(window, id, loadInfo, mediaData);
                return;
            case 1:
                listener.onLoadCompleted(window, id, loadInfo, mediaData);
                return;
            // Every kind besides 0 and 1 reports a cancelation, so kind 5 also calls
            // onLoadCanceled.
            default:
                listener.onLoadCanceled(window, id, loadInfo, mediaData);
        }
    }
}
