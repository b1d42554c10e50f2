/*
 * Nine anchor positions covering four sides, four corners and the center.
 */
package carousel;

public enum Anchor {
    LEFT,
    TOP_LEFT,
    TOP,
    TOP_RIGHT,
    RIGHT,
    BOTTOM_RIGHT,
    BOTTOM,
    BOTTOM_LEFT,
    CENTER
}
