/*
 * Three indicator style constants: scale, worm and slider.
 */
package carousel;

public enum IndicatorType {
    SCALE,
    WORM,
    SLIDER
}
