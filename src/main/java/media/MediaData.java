package media;

/** Describes the media that a load or format event is about; passed through to listeners. */
public final class MediaData {
}
