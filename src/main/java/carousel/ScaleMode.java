/*
 * Three scaling constants: fill, no scale and fit.
 */
package carousel;

public enum ScaleMode {
    FILL,
    NO_SCALE,
    FIT
}
