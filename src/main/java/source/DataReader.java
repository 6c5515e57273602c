package source;

import java.io.IOException;

/** A source of stream bytes handed in by the caller. */
public interface DataReader {
    /** Reads up to length bytes; -1 at the end of the stream. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
