package channel;

import java.nio.ByteBuffer;

import messaging.ReplySink;

/** Handles the messages that arrive on one named channel. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplySink reply) throws Exception;
}
