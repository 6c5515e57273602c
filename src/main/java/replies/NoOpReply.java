/*
 * EmptyReply subclass that only stores an int kind.
 */
package replies;

import handlers.EmptyReply;

public final class NoOpReply extends EmptyReply {
    public final int kind;

    public NoOpReply(int kind) {
        this.kind = kind;
    }
}
