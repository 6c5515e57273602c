// Stand-in for the camera plugin's message codecs: the standard codec plus each API's data class as type 128.
package io.flutter.plugins.camerax;

import channel.BasicCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class y_2 extends BasicCodec {
    // g: exposure state API (C_2); i: live-data API (K_2).
    public static final y_2 g = new y_2(0);
    public static final y_2 i = new y_2(1);

    public final int kind;

    private y_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value instanceof C_2) {
            out.write(128);
            super.writeValue(out, Arrays.asList(((C_2) value).a, ((C_2) value).b));
        } else if (value instanceof K_2) {
            out.write(128);
            super.writeValue(out, Collections.singletonList(((K_2) value).a.ordinal()));
        } else {
            super.writeValue(out, value);
        }
    }

    @Override
    protected Object readValueOfType(int type, ByteBuffer buffer) {
        if (type != 128) {
            return super.readValueOfType(type, buffer);
        }
        List<?> fields = (List<?>) readValue(buffer);
        if (kind == 0) {
            C_2 range = new C_2();
            // Unlike the generated plugin codec, which widens an Integer to Long, these casts
            // throw ClassCastException on an Integer.
            range.a = (Long) fields.get(0);
            range.b = (Long) fields.get(1);
            return range;
        }
        K_2 data = new K_2();
        data.a = J_2.values()[(Integer) fields.get(0)];
        return data;
    }
}
