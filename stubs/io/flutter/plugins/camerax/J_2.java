// Stand-in for the camera plugin's live-data types; the ordinal is the value sent.
package io.flutter.plugins.camerax;

public enum J_2 {
    CAMERA_STATE,
    ZOOM_STATE
}
