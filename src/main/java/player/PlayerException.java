/*
 * Checked exception that carries only a message.
 */
package player;

public final class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
