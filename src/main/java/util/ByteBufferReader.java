package util;

/** Sample bytes with a read position and a limit. */
public final class ByteBufferReader {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteBufferReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
