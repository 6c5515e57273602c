package embedding;

import channel.CallHandler;
import channel.CallRequest;
import messenger.Channel;

/**
 * The host side of a channel: incoming calls go to handler (set later), and success or error
 * events are sent on the channel, encoded by its codec.
 */
public final class ChannelSink implements CallHandler {
    public final Channel channel;
    public CallHandler handler;

    public ChannelSink(Channel channel) {
        this.channel = channel;
        channel.setHandler(this);
    }

    @Override
    public void onMethodCall(CallRequest call, ReplyResult result) {
        handler.onMethodCall(call, result);
    }

    public void success(Object value) {
        channel.messenger.send(channel.name, channel.codec.encodeSuccess(value), null);
    }

    public void error(int code) {
        channel.messenger.send(channel.name, channel.codec.encodeError("Error code " + code, null), null);
    }
}
