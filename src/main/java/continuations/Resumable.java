package continuations;

/** A suspended computation, handed in by its caller. */
public interface Resumable {
    void resume(Object outcome);
}
