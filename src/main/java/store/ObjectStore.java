package store;

import java.util.ArrayList;
import java.util.List;

/** Holds records; kind 2 is a host's fragment store. */
public final class ObjectStore {
    public final int kind;
    public final ArrayList<Object> records = new ArrayList<>();

    public ObjectStore(int kind) {
        this.kind = kind;
    }

    /** A copy, so callers may iterate while records change. */
    public List snapshot() {
        return new ArrayList<>(records);
    }
}
