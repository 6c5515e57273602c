package scanning;

import channels.Sink;

/** The scanner and the reply still waiting for its result. */
public final class Scanner {
    public Sink pendingReply;
}
