package app.dispatch;

import camera.ResultCallback;

import java.util.concurrent.Executor;

/** A capture's callback and the executor it runs on. */
public final class CallbackHolder {
    public final Executor executor;
    public final ResultCallback callback;

    public CallbackHolder(Executor executor, ResultCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
