package collect;

import java.util.List;

public final class ListUtil {
    private ListUtil() {}

    /** An unmodifiable copy of the items. */
    public static List copyOf(ItemCollection collection) {
        return List.of(collection.items);
    }
}
