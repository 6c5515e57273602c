package links;

/** Points at the object (a client) that a snapshot belongs to. */
public final class Link {
    public final Object target;

    public Link(Object target) {
        this.target = target;
    }
}
