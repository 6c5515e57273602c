package extractor;

/** Seek information a demuxer reports to its output. */
public interface SeekTable {
}
