package mediautil;

/** Adjusts stream timestamps to the playback timeline. */
public final class Timestamps {
}
