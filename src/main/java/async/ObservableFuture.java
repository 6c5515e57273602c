/*
 * A one-shot future. complete stores the outcome under the object's monitor, wakes blocked getters
 * and then runs the listeners queued so far. addListener queues a listener before completion or
 * runs it at once afterwards. Cancelling is just completing with a Cancelled marker, and get
 * rethrows a stored Cancelled or ExecutionException as the matching exception.
 */
package async;

import futures.Cancelled;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future whose listeners run once it is done. */
public class ObservableFuture implements Future<Object> {
    /** The outcome once done: the value, a Cancelled, or the ExecutionException of a failure. */
    public volatile Object value;
    private boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        synchronized (this) {
            // Checking done and adding under one lock means each listener is either queued before
            // completion or run here, never both.
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    protected boolean complete(Object outcome) {
        synchronized (this) {
            // Only the first completion counts; later calls, including a cancel after success,
            // return false and keep the value.
            if (done) {
                return false;
            }
            value = outcome;
            done = true;
            notifyAll();
        }
        // Listeners run on the completing thread after the lock is released.
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancelled());
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return get(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            // Subtracting nanoTime values stays correct even when end overflowed, as it does for
            // the Long.MAX_VALUE timeout of get().
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        if (value instanceof Cancelled) {
            throw new CancellationException();
        }
        if (value instanceof ExecutionException) {
            throw (ExecutionException) value;
        }
        return value;
    }
}
