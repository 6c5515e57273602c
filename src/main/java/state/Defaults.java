package state;

import encoders.ObjectEncoder;

public final class Defaults {
    // Writes no fields: an object without its own encoder becomes an empty message.
    public static final ObjectEncoder<Object> EMPTY = (value, writer) -> {
    };

    private Defaults() {}
}
