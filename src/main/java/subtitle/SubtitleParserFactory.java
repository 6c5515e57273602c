package subtitle;

/** Chooses subtitle parsers for text tracks; handed in with the output it serves. */
public interface SubtitleParserFactory {
}
