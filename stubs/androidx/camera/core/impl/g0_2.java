// Stand-in for the camera library's live-data adapter: passes each change to the observer on its executor while active.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class g0_2 implements Consumer<Object> {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final Executor executor;
    public final m0_2 observer;

    public g0_2(Executor executor, m0_2 observer) {
        this.executor = executor;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        executor.execute(() -> {
            if (a.get()) {
                observer.a(value);
            }
        });
    }
}
