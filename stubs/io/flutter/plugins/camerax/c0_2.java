// Stand-in for the camera plug-in's video fallback strategy sent by the host side.
package io.flutter.plugins.camerax;

public enum c0_2 {
    HIGHER_QUALITY_OR_LOWER_THAN,
    HIGHER_QUALITY_THAN,
    LOWER_QUALITY_OR_HIGHER_THAN,
    LOWER_QUALITY_THAN
}
