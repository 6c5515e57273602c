/*
 * Maps one value to another.
 */
package func;

public interface Mapper {
    Object apply(Object value);
}
