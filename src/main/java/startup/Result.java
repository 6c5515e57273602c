package startup;

/** What a started camera reports: its texture, preview size, torch state and camera count. */
public final class Result {
    public final long textureId;
    public final int width;
    public final int height;
    public final int torchState;
    public final int cameraCount;

    public Result(long textureId, int width, int height, int torchState, int cameraCount) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.torchState = torchState;
        this.cameraCount = cameraCount;
    }
}
