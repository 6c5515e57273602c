package source;

/** Describes one load of a media source; passed through to listeners. */
public final class LoadInfo {
}
