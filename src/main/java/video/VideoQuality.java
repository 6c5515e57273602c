/*
 * Quality levels a recording may ask for, SD through UHD plus LOWEST and HIGHEST.
 */
package video;

public enum VideoQuality {
    SD,
    HD,
    FHD,
    UHD,
    LOWEST,
    HIGHEST
}
