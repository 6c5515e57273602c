/*
 * A source of the current time as a long; DefaultClocks reads milliseconds.
 */
package clock;

public interface Clock {
    long getTime();
}
