/*
 * Serves a stream's control channel. Each incoming buffer is decoded as a method call with the
 * host's codec. "listen" starts location updates with a sink that posts every event back through
 * the host's messenger under the host's channel name, and "cancel" stops them. Both known methods
 * are then answered with an empty success envelope, and any other method gets a null reply.
 */
package app.bridge;

import channel.EventSink;
import channel.MessageHandler;
import channel.MethodCall;
import channel.Messenger;
import channel.StreamHandler;
import channel.TextCodec;
import java.nio.ByteBuffer;
import messaging.ReplySink;

/** Starts the stream handler on "listen" and stops it on "cancel"; events go back on the host's channel. */
final class StreamRequestHandler implements MessageHandler {
    private final PluginHost host;
    private final StreamHandler handler;

    StreamRequestHandler(PluginHost host, StreamHandler handler) {
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, ReplySink reply) throws Exception {
        TextCodec codec = (TextCodec) host.tertiary;
        MethodCall call = codec.decodeCall(message);
        switch (call.method) {
            case "listen":
                Messenger messenger = (Messenger) host.primary;
                String name = (String) host.secondary;
                // Events are posted without waiting for an answer, hence the null reply callback.
                EventSink sink = event -> messenger.send(name, codec.encodeSuccess(event), null);
                handler.startLocationUpdates(call.arguments, sink);
                break;
            case "cancel":
                handler.stopLocationUpdates();
                break;
            default:
                reply.reply(null);
                return;
        }
        reply.reply(codec.encodeSuccess(null));
    }
}
