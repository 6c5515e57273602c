package app.dispatch;

import tasks.TaskCompletion;
import util.Checks;

/** One picture request: completion is set once the image is captured, before the final result. */
public final class Capture {
    public final CallbackHolder callbacks;
    public final TaskCompletion completion = new TaskCompletion();
    public boolean aborted;
    public boolean complete;

    public Capture(CallbackHolder callbacks) {
        this.callbacks = callbacks;
    }

    public void markComplete() {
        Checks.checkState("The callback can only complete once.", !complete);
        complete = true;
    }
}
