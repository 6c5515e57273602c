package work;

/** Holds a result until it is set again; null clears it. */
public final class ResultSetter {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
