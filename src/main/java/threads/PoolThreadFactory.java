package threads;

import java.util.concurrent.ThreadFactory;

/** Names its threads flutter-worker-N, N counting up from nextIndex. */
public final class PoolThreadFactory implements ThreadFactory {
    public int nextIndex;

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "flutter-worker-" + nextIndex++);
    }
}
