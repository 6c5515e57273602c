package extractor;

import java.io.IOException;
import java.util.List;

/** A container reader that the factory hands in; tests may implement it. */
public interface Demuxer {
    /** Whether the stream looks like this demuxer's format; only peeks, never moves the read position. */
    boolean sniff(StreamInput input) throws IOException;

    /** Why the last sniff failed (may be empty). */
    List sniffFailures();

    void init(TrackSink output);
}
