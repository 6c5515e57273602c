package registry;

import links.Link;

/** The state an entry applies; beforeApply runs just before it is stored. */
public final class Snapshot {
    private final Object key;
    public final Link link;
    public final Runnable beforeApply;

    public Snapshot(Object key, Link link, Runnable beforeApply) {
        this.key = key;
        this.link = link;
        this.beforeApply = beforeApply;
    }

    public Object key() {
        return key;
    }
}
