package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import source.DataReader;

/** A reader's stream from a start position; peeked bytes are kept so a reset peek reads them again. */
public final class StreamInput {
    public final DataReader input;
    public long position;
    public final long length;
    // Offset of the next peek from position; reset to 0 to peek from the start again.
    public int peekPosition;
    private byte[] peekBuffer = new byte[0];
    private int peekLength;

    public StreamInput(DataReader input, long position, long length) {
        this.input = input;
        this.position = position;
        this.length = length;
    }

    public void peekFully(byte[] target, int offset, int count) throws IOException {
        int end = peekPosition + count;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, end);
        }
        while (peekLength < end) {
            int read = input.read(peekBuffer, peekLength, end - peekLength);
            if (read < 0) {
                throw new EOFException();
            }
            peekLength += read;
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, count);
        peekPosition = end;
    }
}
