package registry;

/** Holds the latest snapshot; onUpdate runs whenever it is applied or refreshed. */
public final class Entry {
    public Snapshot snapshot;
    public final Runnable onUpdate;

    public Entry(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }
}
