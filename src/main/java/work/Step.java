package work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import async.ObservableFuture;

/** A worker's run: it starts the work unless its future was cancelled first. */
public final class Step {
    public final ObservableFuture future;
    public final ConstraintTrackingWorker work;

    public Step(ObservableFuture future, ConstraintTrackingWorker work) {
        this.future = future;
        this.work = work;
    }
}
