/*
 * Whether a use case is active; ImageAnalysis tracks and reports it.
 */
package capture;

public enum UseCaseState {
    ACTIVE,
    INACTIVE
}
