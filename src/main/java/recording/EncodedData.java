/*
 * Frame bytes with a key-frame flag; close only sets closed, so calling it twice changes nothing.
 */
package recording;

/** One encoded frame; closing gives its buffer back. */
public final class EncodedData {
    public final byte[] bytes;
    public final boolean keyFrame;
    public boolean closed;

    public EncodedData(byte[] bytes, boolean keyFrame) {
        this.bytes = bytes;
        this.keyFrame = keyFrame;
    }

    public boolean isKeyFrame() {
        return keyFrame;
    }

    public void close() {
        closed = true;
    }
}
