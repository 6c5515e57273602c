/*
 * Wraps a named messenger channel with a codec: send encodes the message, posts it under the
 * channel name, and decodes the raw answer before handing it to the reply consumer.
 */
package app.bridge;

import channel.BasicCodec;
import channel.Messenger;
import functions.ValueConsumer;

/** A named channel whose messages and answers go through its codec. */
final class MessageChannel {
    private final Messenger messenger;
    private final String name;
    private final BasicCodec codec;

    MessageChannel(Messenger messenger, String name, BasicCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    void send(Object message, ValueConsumer reply) {
        messenger.send(name, codec.encode(message), answer -> reply.accept(codec.decode(answer)));
    }
}
