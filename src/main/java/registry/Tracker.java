package registry;

import java.util.HashMap;
import java.util.HashSet;

/** Entries waiting and active, and the entries by their snapshot's key. */
public final class Tracker {
    public final HashSet<Entry> pending = new HashSet<>();
    public final HashSet<Entry> active = new HashSet<>();
    public final HashMap<Object, Entry> byKey = new HashMap<>();

    public void refresh(Entry entry) {
        entry.onUpdate.run();
    }
}
