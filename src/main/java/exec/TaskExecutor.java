package exec;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on a handler's thread. */
public final class TaskExecutor implements Executor {
    public final Handler handler;

    /**
     * The handler decides the thread and looper on which tasks run.
     */
    public TaskExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // Runs later, in posting order, even when execute is called from the handler's own thread.
        handler.post(task);
    }
}
