/*
 * Checked exception that carries only a message.
 */
package recording;

/** An encoder failure. */
public final class EncoderError extends Exception {
    public EncoderError(String message) {
        super(message);
    }
}
