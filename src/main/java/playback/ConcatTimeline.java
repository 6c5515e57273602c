package playback;

/** The timeline concatenating the child sources; period uids are (holder uid, child uid) pairs. */
public final class ConcatTimeline {
    public static int marker;
}
