// Stand-in for the camera library's observable: observers added with an executor, current value fetched.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface Observable {
    void addObserver(Executor executor, m0_2 observer);

    void removeObserver(m0_2 observer);

    Future fetch();
}
