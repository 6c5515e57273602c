package embedding;

import app.bridge.PluginHandler;
import messaging.ReplySink;
import messenger.Channel;

/** Kind 1: answers a call that came in through incoming, encoded by its channel's codec. */
public final class ReplyResult {
    public final int kind;
    public final PluginHandler incoming;
    public final ReplySink reply;

    public ReplyResult(int kind, PluginHandler incoming, ReplySink reply) {
        this.kind = kind;
        this.incoming = incoming;
        this.reply = reply;
    }

    public void success(Object value) {
        reply.reply(((Channel) incoming.secondary).codec.encodeSuccess(value));
    }

    public void notImplemented() {
        reply.reply(null);
    }
}
