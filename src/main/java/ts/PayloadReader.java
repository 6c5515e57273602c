package ts;

import extractor.TrackSink;
import util.ByteBufferReader;
import util.TimestampAdjuster;

/** Reads one stream's payloads into a track. */
public interface PayloadReader {
    void prepare(TimestampAdjuster adjuster, TrackSink output, TrackIdGenerator idGenerator);

    void writeSample(ByteBufferReader data);
}
