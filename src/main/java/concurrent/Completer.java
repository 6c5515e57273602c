package concurrent;

import async.PendingResult;

/** Completes the future that its creator reads. */
public final class Completer {
    public final PendingResult future = new PendingResult();

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable failure) {
        future.completeExceptionally(failure);
    }
}
