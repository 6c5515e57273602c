/*
 * Arrays.asList gives a fixed-size view whose set writes through to the array.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class ArrayLists {
    private ArrayLists() {}

    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }
}
