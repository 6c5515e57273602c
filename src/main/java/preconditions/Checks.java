/*
 * Static argument check that throws IllegalArgumentException with the message when invalid.
 */
package preconditions;

public final class Checks {
    private Checks() {}

    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
