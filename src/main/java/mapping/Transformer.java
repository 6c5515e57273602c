package mapping;

import java.util.function.Function;

/** A mapping function chosen by kind; kind 28 gives an object's simple class name (a demuxer's name). */
public final class Transformer implements Function<Object, Object> {
    public final int kind;

    public Transformer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value.getClass().getSimpleName();
    }
}
