package camera;

import imaging.SaveResult;

/** A captured image kept in memory (its encoded bytes) instead of being written out. */
public final class ImageResult extends SaveResult {
    public final byte[] data;

    public ImageResult(byte[] data) {
        this.data = data;
    }
}
