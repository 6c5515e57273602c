package mediautil;

/** Holds an int value that readers ask for. */
public final class Source {
    public int value;

    public int currentValue() {
        return value;
    }
}
