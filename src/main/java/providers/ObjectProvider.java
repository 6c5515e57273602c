package providers;

import inject.Provider;

/** Provides the object it was made with. */
public final class ObjectProvider implements Provider {
    private final Object value;

    public ObjectProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
