/*
 * Two direction constants, vertical and horizontal.
 */
package carousel;

public enum Direction {
    VERTICAL,
    HORIZONTAL
}
