package channel;

import java.nio.ByteBuffer;

/** Decodes method calls and encodes their result envelopes. */
public interface CallCodec {
    CallRequest decodeCall(ByteBuffer message) throws Exception;

    ByteBuffer encodeSuccess(Object value);

    /** An error envelope with code "error". */
    ByteBuffer encodeError(String message, Object details);
}
