/*
 * Writes a value's fields through the writer it is given; stream failures surface as IOException.
 */
package encoders;

import common.ProtoWriter;
import java.io.IOException;

public interface Encoder<T> {
    void encode(T value, ProtoWriter writer) throws IOException;
}
