/*
 * Four image scaling constants: fill, no scale, fit and stretch.
 */
package carousel;

public enum ImageScale {
    FILL,
    NO_SCALE,
    FIT,
    STRETCH
}
