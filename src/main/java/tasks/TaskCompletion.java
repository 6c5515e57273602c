package tasks;

import futures.Promise;

/** Completes its future with a result or an exception. */
public final class TaskCompletion {
    public final Promise future = new Promise();

    public void setResult(Object result) {
        future.set(result);
    }

    public void setException(Exception exception) {
        future.setException(exception);
    }
}
