package app.bridge;

/** A node of a linked list of values; a host of mode 19 prints the values after its empty head. */
public final class ValueHolder {
    public final int kind;
    public final boolean named;
    public Object value;
    public ValueHolder next;

    public ValueHolder(int kind, boolean named) {
        this.kind = kind;
        this.named = named;
    }
}
