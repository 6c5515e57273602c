package ts;

/** Track ids of a transport stream's elementary streams. */
public final class TrackIds {
}
