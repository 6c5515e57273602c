package embedding;

import camera.SurfaceRequest;

/** The surface producer's callback for the request it serves. */
public final class ProducerCallback {
    public final SurfaceRequest request;
    public final int kind;

    public ProducerCallback(SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
