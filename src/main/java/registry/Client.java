/*
 * Holds one mutable active flag, which isActive returns.
 */
package registry;

public final class Client {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
