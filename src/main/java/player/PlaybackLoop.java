package player;

/** The loop that delivers queued messages. */
public final class PlaybackLoop {
}
