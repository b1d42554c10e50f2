/*
 * Four constants naming the nearest or farthest corner or side.
 */
package carousel;

public enum CornerPosition {
    NEAREST_CORNER,
    FARTHEST_CORNER,
    NEAREST_SIDE,
    FARTHEST_SIDE
}
