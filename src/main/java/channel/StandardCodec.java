package channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binary values, big-endian: a type byte (0 null, 1 true, 2 false, 3 int, 4 long, 5 double,
 * 6 string, 7 list, 8 map), then for numbers their bytes, for strings an int byte count and UTF-8,
 * for lists an int count and the items, for maps an int count and key, value pairs.
 * A call is method then arguments; a success is 0 then the value; an error is 1, "error",
 * message, details.
 */
public final class StandardCodec implements CallCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public CallRequest decodeCall(ByteBuffer message) {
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

    static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null || value instanceof Boolean) {
            out.write(value == null ? 0 : (Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            writeBytes(out, (Integer) value, 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeBytes(out, (Long) value, 8);
        } else if (value instanceof Number) {
            out.write(5);
            writeBytes(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(6);
            writeBytes(out, bytes.length, 4);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(7);
            writeBytes(out, ((List) value).size(), 4);
            for (Object item : (List) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(8);
            writeBytes(out, ((Map) value).size(), 4);
            for (Object entry : ((Map) value).entrySet()) {
                writeValue(out, ((Map.Entry) entry).getKey());
                writeValue(out, ((Map.Entry) entry).getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, long value, int count) {
        for (int shift = 8 * (count - 1); shift >= 0; shift -= 8) {
            out.write((int) (value >> shift));
        }
    }

    static Object readValue(ByteBuffer in) {
        switch (in.get()) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 5:
                return in.getDouble();
            case 6: {
                byte[] bytes = new byte[in.getInt()];
                in.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 7: {
                List list = new ArrayList();
                for (int n = in.getInt(); n > 0; n--) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 8: {
                Map map = new HashMap();
                for (int n = in.getInt(); n > 0; n--) {
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
