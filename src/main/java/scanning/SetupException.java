/*
 * A checked exception that adds no message, fields or constructors of its own.
 */
package scanning;

public final class SetupException extends Exception {
}
