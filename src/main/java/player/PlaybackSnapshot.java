/*
 * Immutable holder of a timeline, a period id, a requested position and a position.
 */
package player;

import source.PeriodId;
import timelines.MediaTimeline;

/** The player's playback state at one moment. */
public final class PlaybackSnapshot {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long requestedPosition;
    public final long position;

    public PlaybackSnapshot(MediaTimeline timeline, PeriodId periodId, long requestedPosition, long position) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPosition = requestedPosition;
        this.position = position;
    }
}
