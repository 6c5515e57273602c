/*
 * Callbacks for a media source's load and format events. Each one names the window index and the
 * MediaPeriodId it concerns, and the four load callbacks also carry that load's LoadInfo and
 * MediaData.
 */
package source;

import java.io.IOException;

import media.MediaData;

/** Receives the load and format events of a media source. */
public interface SourceEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

    void onLoadCompleted(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

    void onLoadCanceled(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData);

    /**
     * The error callback gets the IOException that ended the load and a wasCanceled flag, beside
     * the same load details as the other load callbacks.
     */
    void onLoadError(int windowIndex, MediaPeriodId periodId, LoadInfo loadInfo, MediaData mediaData,
            IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodId, MediaData mediaData);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodId, MediaData mediaData);
}
