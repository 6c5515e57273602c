package mediautil;

/** Runs posted tasks on its own thread. */
public interface EventHandler {
    boolean post(Runnable task);
}
