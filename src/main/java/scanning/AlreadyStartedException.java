/*
 * Checked exception with no message or fields.
 */
package scanning;

public final class AlreadyStartedException extends Exception {
}
