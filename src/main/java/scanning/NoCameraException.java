/*
 * Checked exception with no message or fields.
 */
package scanning;

public final class NoCameraException extends Exception {
}
