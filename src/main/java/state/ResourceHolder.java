/*
 * Get, set and release operations for a single held Resource.
 */
package state;

import store.Resource;

/** Holds a resource. */
public interface ResourceHolder {
    Resource getResource();

    void setResource(Resource resource);

    void release();
}
