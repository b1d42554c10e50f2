/*
 * Two orientation constants, horizontal and vertical.
 */
package carousel;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
