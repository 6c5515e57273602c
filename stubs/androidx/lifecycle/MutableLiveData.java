// Stand-in for the lifecycle library's MutableLiveData: a value and the observers told of each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class MutableLiveData {
    private Object value;
    private final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    // A new observer gets the current value, if any.
    public void observeForever(Consumer<Object> observer) {
        observers.add(observer);
        if (value != null) {
            observer.accept(value);
        }
    }

    public void removeObserver(Consumer<Object> observer) {
        observers.remove(observer);
    }
}
