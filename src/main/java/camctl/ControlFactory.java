package camctl;

/** Builds camera control requests. */
public final class ControlFactory {
    public final int kind;

    public ControlFactory(int kind) {
        this.kind = kind;
    }
}
