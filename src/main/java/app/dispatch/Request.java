package app.dispatch;

/** A captured image (encoded bytes) waiting to be processed for its handle. */
public final class Request {
    public final Handle handle;
    public final byte[] image;

    public Request(Handle handle, byte[] image) {
        this.handle = handle;
        this.image = image;
    }
}
