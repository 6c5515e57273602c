/*
 * Empty class with no fields or methods.
 */
package proxies;

public final class CameraInfoProxy {
}
