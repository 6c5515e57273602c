/*
 * Sequential byte reader: reads and skips advance one shared position, and bytesLeft counts the
 * bytes that remain after it.
 */
package mediautil;

/** Reads bytes from an array, from the position to the end. */
public final class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF turns a stored -1 into 255, so results range from 0 to 255.
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
