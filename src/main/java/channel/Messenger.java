package channel;

import java.nio.ByteBuffer;

import messaging.ReplySink;

/** The binary messenger that the host engine hands in. */
public interface Messenger {
    void send(String channel, ByteBuffer message, ReplySink reply);

    void setMessageHandler(String channel, MessageHandler handler);
}
