package runtime;

/** A boolean shared with a lambda. */
public final class BooleanRef {
    public boolean element;
}
