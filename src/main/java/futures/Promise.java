package futures;

import async.ObservableFuture;

import java.util.concurrent.ExecutionException;

/** A future completed by its owner: with a value, a failure, or whatever another future ends with. */
public final class Promise extends ObservableFuture {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return complete(new ExecutionException(failure));
    }

    public void setFuture(ObservableFuture other) {
        other.addListener(() -> complete(other.value));
    }
}
