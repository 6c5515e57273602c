package extractor;

import media.TrackFormat;
import util.ByteBufferReader;

/** Receives one track's format, sample bytes and sample metadata. */
public interface TrackWriter {
    void format(TrackFormat format);

    void sampleData(ByteBufferReader data, int length, int sampleDataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
