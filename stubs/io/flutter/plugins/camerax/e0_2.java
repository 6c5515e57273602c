// Stand-in for the camera plugin's instance manager: keeps objects under the ids shared with the host side.
package io.flutter.plugins.camerax;

import java.util.HashMap;
import java.util.IdentityHashMap;

public class e0_2 {
    // Ids below 65536 are left for the host side.
    private long nextId = 65536;
    private final HashMap<Long, Object> instances = new HashMap<>();
    private final IdentityHashMap<Object, Long> ids = new IdentityHashMap<>();
    // Interval in milliseconds between releases of finalized instances.
    public long j = 3000L;

    public Object f(long id) {
        return instances.get(id);
    }

    public void a(long id, Object instance) {
        instances.put(id, instance);
        ids.put(instance, id);
    }

    public Long b(Object instance) {
        long id = nextId++;
        a(id, instance);
        return id;
    }

    public boolean d(Object instance) {
        return ids.containsKey(instance);
    }

    public Long e(Object instance) {
        return ids.get(instance);
    }

    /** Releases finalized instances; this manager holds strong references only, so none are pending. */
    public void h() {
    }
}
