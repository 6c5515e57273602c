package services;

import java.util.concurrent.Callable;

/** Fetches a value from its source. */
public final class Provider {
    public final Callable<?> source;

    public Provider(Callable<?> source) {
        this.source = source;
    }

    public Object fetch() throws Exception {
        return source.call();
    }
}
