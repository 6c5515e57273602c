/*
 * The two states a recorder reports: idling or recording.
 */
package video;

public enum RecorderState {
    IDLING,
    RECORDING
}
