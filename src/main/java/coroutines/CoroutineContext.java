package coroutines;

/** The context a coroutine runs in, handed in by the caller. */
public interface CoroutineContext {
}
