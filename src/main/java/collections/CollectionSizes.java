package collections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {}

    /** The size of a collection, else 10 as a capacity guess. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
