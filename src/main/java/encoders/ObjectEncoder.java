package encoders;

/** Writes an object's fields. */
public interface ObjectEncoder<T> extends Encoder<T> {
}
