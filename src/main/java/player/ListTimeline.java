/*
 * Timeline built from an array of child timelines; it answers queries by walking every child in
 * array order.
 */
package player;

import timelines.MediaTimeline;
import timelines.PeriodInfo;

/** The playlist's timeline: its items' timelines one after the other. */
public final class ListTimeline extends MediaTimeline {
    public final MediaTimeline[] childTimelines;

    public ListTimeline(MediaTimeline... childTimelines) {
        super(null, 0);
        this.childTimelines = childTimelines;
    }

    /**
     * True only when every child is empty; a timeline with no children counts as empty too.
     */
    @Override
    public boolean isEmpty() {
        for (MediaTimeline child : childTimelines) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getPeriod(Object uid, PeriodInfo period) {
        for (MediaTimeline child : childTimelines) {
            child.getPeriod(uid, period);
        }
    }
}
