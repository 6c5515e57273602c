package futures;

import java.util.concurrent.Executor;

import func.Mapper;

/** Runs tasks on the calling thread; as a Mapper it is the identity. */
public final class DirectExecutor implements Executor, Mapper {
    @Override
    public void execute(Runnable command) {
        command.run();
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
