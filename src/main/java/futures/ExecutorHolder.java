/*
 * A shared instance that runs tasks on the calling thread and maps values to themselves.
 */
package futures;

public final class ExecutorHolder {
    public static final DirectExecutor DIRECT = new DirectExecutor();

    private ExecutorHolder() {}
}
