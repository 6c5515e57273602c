package messenger;

import app.bridge.PluginHandler;
import channel.CallCodec;
import channel.CallHandler;
import channel.Messenger;

/** A named method channel on the host's messenger; its codec decodes calls and encodes replies. */
public final class Channel {
    public final Messenger messenger;
    public final String name;
    public final CallCodec codec;

    public Channel(Messenger messenger, String name, CallCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Messages on this channel's name then reach the handler through PluginHandler.onMessage; null removes it. */
    public void setHandler(CallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new PluginHandler(3, this, handler));
    }
}
