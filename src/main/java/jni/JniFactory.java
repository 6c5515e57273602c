package jni;

/** The engine's native-library loader (plain object: nothing native is loaded here). */
public final class JniFactory {
}
