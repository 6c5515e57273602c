/*
 * Response codes a TokenResult reports, such as OK or AUTH_ERROR.
 */
package auth;

public enum ResponseCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}
