package messaging;

import java.nio.ByteBuffer;

/** Takes the encoded answer to one message; null means no answer. */
public interface ReplySink {
    void reply(ByteBuffer reply);
}
