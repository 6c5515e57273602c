/*
 * Single-method callback that receives one primitive int value.
 */
package callbacks;

public interface IntCallback {
    void accept(int value);
}
