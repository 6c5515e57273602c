package loader;

import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;

/** Holds the engine's native interface and the executor for its background work. */
public final class EngineLoader {
    public final FlutterJNI flutterJni;
    public final ExecutorService executor;

    public EngineLoader(FlutterJNI flutterJni, ExecutorService executor) {
        this.flutterJni = flutterJni;
        this.executor = executor;
    }
}
