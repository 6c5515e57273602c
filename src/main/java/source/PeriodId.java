package source;

import java.util.Objects;

/** Identifies a period; nested periods (such as inserted ones) sit inside another. */
public final class PeriodId {
    public final Object uid;
    private final boolean nested;

    public PeriodId(Object uid, boolean nested) {
        this.uid = uid;
        this.nested = nested;
    }

    public boolean isNested() {
        return nested;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodId && ((PeriodId) o).uid.equals(uid) && ((PeriodId) o).nested == nested;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, nested);
    }
}
