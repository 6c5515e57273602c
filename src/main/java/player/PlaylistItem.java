/*
 * Mutable holder of one playlist entry's timeline.
 */
package player;

import timelines.MediaTimeline;

public final class PlaylistItem {
    public MediaTimeline timeline;
}
