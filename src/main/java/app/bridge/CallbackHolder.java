package app.bridge;

import graph.Output;

/**
 * Kind 0 is a plain output (params, config), kind 1 holds a pending operation in primary, kind 16
 * wraps an output (primary) with its items (secondary).
 */
public final class CallbackHolder implements Output {
    public final int kind;
    public Object primary;
    public Object secondary;

    public CallbackHolder(int kind, Object primary, Object secondary, boolean ignored) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
