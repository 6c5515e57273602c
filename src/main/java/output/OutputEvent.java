package output;

/** Something that happened to an output, such as an error. */
public final class OutputEvent {
    public final Object value;

    public OutputEvent(Object value) {
        this.value = value;
    }
}
