/*
 * Runnable that passes its one output event to the bridge's owner; the owner must be a Consumer or
 * run throws ClassCastException.
 */
package output;

import bridges.Bridge;
import util.Consumer;

/** Kind 1: hands an output event to the bridge's owner. */
public final class Task implements Runnable {
    public final Bridge bridge;
    public final OutputEvent event;
    public final int kind;

    public Task(Bridge bridge, OutputEvent event, int kind) {
        this.bridge = bridge;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Consumer) bridge.owner).accept(event);
    }
}
