/*
 * Passes each track-writer call (format, sample bytes, sample metadata) straight to the wrapped
 * delegate, with the same arguments and in call order. The delegate therefore sees exactly what a
 * caller writes. The subtitle parser factory is kept in a public field beside the delegate.
 */
package subtitle;

import extractor.TrackWriter;
import media.TrackFormat;
import util.ByteBufferReader;

/** Wraps a text track's writer; everything is passed on to the wrapped writer. */
public final class TranscodingTrackWriter implements TrackWriter {
    public final TrackWriter delegate;
    public final SubtitleParserFactory parserFactory;

    public TranscodingTrackWriter(TrackWriter delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public void format(TrackFormat format) {
        delegate.format(format);
    }

    @Override
    public void sampleData(ByteBufferReader data, int length, int sampleDataPart) {
        // The data reader, length and sampleDataPart reach the delegate unchanged.
        delegate.sampleData(data, length, sampleDataPart);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        // Sample time, flags, size, offset and crypto data are forwarded as given.
        delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
