/*
 * Holds a byte array and a bit position.
 */
package mediautil;

/** Reads bits, most significant first, from the first byteLimit bytes of data. */
public final class ParsableBits {
    public final int byteLimit;
    public final byte[] data;
    public int position;

    public ParsableBits(int byteLimit, byte[] data) {
        this.byteLimit = byteLimit;
        this.data = data;
    }

    /**
     * The position counts bits, so byte 2 starts at bit 16.
     */
    public void setPosition(int bitPosition) {
        position = bitPosition;
    }

    public void skipBits(int count) {
        position += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            // Selects byte position>>3, shifts the wanted bit down and masks it, then appends it.
            // With data[0]=0xA0 at position 0, readBits(3) gives 0b101 = 5 and leaves the position
            // at 3.
            value = value << 1 | data[position >> 3] >> (7 - (position & 7)) & 1;
        }
        return value;
    }
}
