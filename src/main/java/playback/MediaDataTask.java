/*
 * Runnable that forwards one media-data event to the playlist's shared listener, for the window
 * and period held in its pair.
 */
package playback;

import android.util.Pair;

import app.bridge.PluginHandler;
import media.MediaData;
import source.MediaPeriodId;
import source.SourceEventListener;

/** Delivers a mapped media event: kind 0 upstream discarded, 1 downstream format changed. */
public final class MediaDataTask implements Runnable {
    public final PluginHandler owner;
    public final Pair pair;
    public final MediaData mediaData;
    public final int kind;

    public MediaDataTask(PluginHandler owner, Pair pair, MediaData mediaData, int kind) {
        this.owner = owner;
        this.pair = pair;
        this.mediaData = mediaData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The casts fail unless the owner's secondary is a SourceList with a SourceEventListener.
        SourceEventListener listener = (SourceEventListener) ((SourceList) owner.secondary).listener;
        // Only kind 0 reports an upstream discard; any other kind, such as 1 or 9, reports a
        // downstream format change.
        if (kind == 0) {
            listener.onUpstreamDiscarded((Integer) pair.first, (MediaPeriodId) pair.second, mediaData);
        } else {
            listener.onDownstreamFormatChanged((Integer) pair.first, (MediaPeriodId) pair.second, mediaData);
        }
    }
}
