// Stand-in for the camera plugin's exposure compensation range message: lower (a) and upper (b) bound.
package io.flutter.plugins.camerax;

public final class C_2 {
    public Long a;
    public Long b;
}
