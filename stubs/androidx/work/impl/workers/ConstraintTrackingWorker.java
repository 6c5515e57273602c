// Stand-in for the work library's ConstraintTrackingWorker: plain state, enough for the dispatcher's calls.
package androidx.work.impl.workers;

import async.ObservableFuture;
import futures.Promise;

public final class ConstraintTrackingWorker {
    /** Guards c0 and d0. */
    public final Object b0 = new Object();
    /** Set when the constraints stopped being met. */
    public volatile boolean c0;
    /** The worker's result. */
    public final Promise d0 = new Promise();

    public ObservableFuture start() {
        return d0;
    }
}
