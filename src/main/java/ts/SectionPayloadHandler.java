package ts;

import extract.OutputSink;
import mediautil.ParsableBytes;
import mediautil.Timestamps;

/** Handles the complete sections that a SectionReader assembles. */
public interface SectionPayloadHandler {
    void init(Timestamps timestamps, OutputSink output, TrackIds trackIds);

    void consume(ParsableBytes section);
}
