package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Method calls over the standard binary values: a call is method then arguments; a success is 0
 * then the value; an error is 1, "error", message, details.
 */
public final class StandardCodec extends BasicCodec implements CallCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public CallRequest decodeCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        return new CallRequest((String) readValue(message), readValue(message));
    }

    @Override
    public ByteBuffer encodeSuccess(Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        writeValue(out, value);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public ByteBuffer encodeError(String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        writeValue(out, "error");
        writeValue(out, message);
        writeValue(out, details);
        return ByteBuffer.wrap(out.toByteArray());
    }
}
