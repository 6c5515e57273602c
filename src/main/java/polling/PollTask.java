package polling;

/** A poll that its owner cancels (plain state). */
public final class PollTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
