package holders;

/** A listener's link back to the object it listens for. */
public final class Holder {
    public final Object host;

    public Holder(Object host) {
        this.host = host;
    }
}
