package handlers;

import app.bridge.PluginHandler;
import channel.CallHandler;
import channel.CallRequest;
import embedding.ReplyResult;

/** The handler a PluginHandler gives its channel: passes each call on to the owner. */
public final class HandlerAdapter implements CallHandler {
    public final PluginHandler owner;
    public final int kind;

    public HandlerAdapter(PluginHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(CallRequest call, ReplyResult result) {
        owner.onMethodCall(call, result);
    }
}
