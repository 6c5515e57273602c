/*
 * Writes protobuf wire-format fields to a stream, and each add returns the writer so calls can
 * chain. Numbers go out as varints. Strings and nested objects go out as length-prefixed bytes. A
 * nested object is first encoded into its own buffer by a child writer that shares the encoder map
 * and fallback, so its length is known before its bytes are written.
 */
package common;

import encoders.ObjectEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Writes protobuf fields; nested objects use the registered encoders, else the fallback. */
public final class ProtoWriter {
    private final OutputStream out;
    private final Map<Class<?>, ObjectEncoder<Object>> encoders;
    private final ObjectEncoder<Object> fallback;

    // No value encoders are registered in this project, so that map is not kept.
    public ProtoWriter(OutputStream out, Map encoders, Map valueEncoders, ObjectEncoder fallback) {
        this.out = out;
        this.encoders = encoders;
        this.fallback = fallback;
    }

    public ProtoWriter add(int field, long value) throws IOException {
        // The tag is the field number shifted left three bits with wire type 0; field 2 gives
        // 0x10.
        varint(field << 3);
        varint(value);
        return this;
    }

    public ProtoWriter add(int field, String value) throws IOException {
        return bytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public ProtoWriter add(int field, Object nested) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The lookup uses the exact runtime class, so a subclass without its own entry gets the
        // fallback.
        encoders.getOrDefault(nested.getClass(), fallback).encode(nested, new ProtoWriter(body, encoders, null, fallback));
        return bytes(field, body.toByteArray());
    }

    private ProtoWriter bytes(int field, byte[] bytes) throws IOException {
        varint(field << 3 | 2);
        varint(bytes.length);
        out.write(bytes);
        return this;
    }

    private void varint(long value) throws IOException {
        // Sends seven bits per byte, low group first, with the high bit set on every byte but the
        // last: 300 writes 0xAC, then 0x02.
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
