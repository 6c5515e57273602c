/*
 * Adapts the JSON codec to MethodCall: calls are decoded by JsonCodec and re-wrapped, and success
 * replies are encoded by JsonCodec unchanged.
 */
package channel;

import java.nio.ByteBuffer;

/** The JSON text method codec, giving calls as MethodCall. */
public final class TextCodec {
    public static final TextCodec INSTANCE = new TextCodec();

    public MethodCall decodeCall(ByteBuffer message) throws Exception {
        // Decoding failures from JsonCodec pass straight out through the declared Exception.
        CallRequest call = JsonCodec.INSTANCE.decodeCall(message);
        return new MethodCall(call.method, call.arguments);
    }

    public ByteBuffer encodeSuccess(Object result) {
        return JsonCodec.INSTANCE.encodeSuccess(result);
    }
}
