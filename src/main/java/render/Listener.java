package render;

/** Told about each frame the renderer's input receives. */
public interface Listener {
    void onFrame();
}
