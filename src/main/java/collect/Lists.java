package collect;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public final class Lists {
    private Lists() {}

    public static void checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /** A view of the list whose items are mapped by the function on each read. */
    public static List transform(List list, Function function) {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                return function.apply(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
