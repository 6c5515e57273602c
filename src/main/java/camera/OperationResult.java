package camera;

/** Outcome of a camera operation, handed to whoever waits for it. */
public final class OperationResult {
}
