// Stand-in for the engine's native interface: no native engine here, plain object.
package io.flutter.embedding.engine;

public class FlutterJNI {
}
