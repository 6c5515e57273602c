// Stand-in for the camera plugin's live-data type message: its type (a).
package io.flutter.plugins.camerax;

public final class K_2 {
    public J_2 a;
}
