/*
 * Encodes values into a tagged little-endian byte stream and decodes them back. Each value starts
 * with a one-byte type tag (0 null, 1 true, 2 false, 3 int, 4 long, 6 double, 7 string, 12 list,
 * 13 map) followed by its payload. Lists and maps recurse through writeValue and readValue. Sizes
 * use a variable-length prefix. A null message becomes a null buffer rather than a tag.
 */
package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The standard binary message codec: null, booleans, int, long, double, strings, lists and maps. */
public class BasicCodec {
    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    public Object decode(ByteBuffer message) {
        // The order must be little-endian because writeBytes emits the lowest byte first; order()
        // also changes the caller's buffer.
        return message == null ? null : readValue(message.order(ByteOrder.LITTLE_ENDIAN));
    }

    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            writeBytes(out, (Integer) value, 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeBytes(out, (Long) value, 8);
        } else if (value instanceof Double) {
            // A double at the very start of a message writes tag 6 at offset 0, then seven zero
            // bytes, so its payload begins at offset 8.
            out.write(6);
            // Doubles are aligned to 8 bytes from the start of the message.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeBytes(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            // The size written is the UTF-8 byte count, not the character count, so the reader can
            // allocate the exact array.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.write(12);
            writeSize(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(13);
            writeSize(out, map.size());
            // Entries are written key then value; decoding rebuilds a HashMap, so iteration order
            // is not kept.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, long value, int count) {
        for (int i = 0; i < count; i++) {
            // Each step shifts by one more byte and write keeps the low 8 bits, so 0x01020304 with
            // count 4 yields 04 03 02 01.
            out.write((int) (value >> (8 * i)));
        }
    }

    // Sizes below 254 take one byte; 254 and 255 announce a 2- or 4-byte size.
    private static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            // The reader takes these two bytes with getChar as unsigned 16 bits, so 300 is written
            // as 254, 0x2C, 0x01.
            writeBytes(out, size, 2);
        } else {
            out.write(255);
            writeBytes(out, size, 4);
        }
    }

    protected final Object readValue(ByteBuffer buffer) {
        // The tag is masked to 0-255 because get returns a signed byte.
        return readValueOfType(buffer.get() & 0xff, buffer);
    }

    protected Object readValueOfType(int type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                // Rounds the position up to a multiple of 8, for example 9 to 16, matching the
                // writer's padding.
                buffer.position((buffer.position() + 7) & ~7);
                return buffer.getDouble();
            case 7: {
                byte[] bytes = new byte[readSize(buffer)];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = readSize(buffer);
                ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static int readSize(ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        return size < 254 ? size : size == 254 ? buffer.getChar() : buffer.getInt();
    }
}
