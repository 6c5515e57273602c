/*
 * Checked exception with a message and cause for failed image processing.
 */
package camera;

public final class ProcessingException extends Exception {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
