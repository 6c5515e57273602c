// Stand-in for the camera plug-in's video quality sent by the host side.
package io.flutter.plugins.camerax;

public enum Y_2 {
    SD,
    HD,
    FHD,
    UHD,
    LOWEST,
    HIGHEST
}
