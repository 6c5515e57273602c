/*
 * Mutable player state: a playlist, period info, an analytics dispatcher and the current snapshot,
 * plus counters and flags that updateState partly overwrites.
 */
package player;

import analytics.AnalyticsDispatcher;
import timelines.PeriodInfo;

import java.util.ArrayList;
import java.util.List;

/** The player's state as plain values. */
public final class PlayerImpl {
    public final List<PlaylistItem> playlist = new ArrayList<>();
    public final PeriodInfo period = new PeriodInfo();
    public final AnalyticsDispatcher analyticsDispatcher = new AnalyticsDispatcher();
    public PlaybackSnapshot playbackSnapshot;
    public int pendingAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskedIndex;
    public long maskedPositionMs;
    /** The last reported discontinuity and its position. */
    public boolean reportedDiscontinuity;
    public long reportedPosition;

    public PlayerImpl(PlaybackSnapshot playbackSnapshot) {
        this.playbackSnapshot = playbackSnapshot;
    }

    /**
     * Replaces the snapshot and stores the discontinuity flag and position; each call overwrites
     * the previous values, so only the latest survive, and the other arguments leave state
     * unchanged.
     */
    public void updateState(PlaybackSnapshot info, int timelineChangeReason, boolean discontinuity, int discontinuityReason, long discontinuityPosition, int mediaItemIndex, boolean repeat) {
        playbackSnapshot = info;
        reportedDiscontinuity = discontinuity;
        reportedPosition = discontinuityPosition;
    }
}
