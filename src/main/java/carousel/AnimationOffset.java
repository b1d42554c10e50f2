/*
 * DivItem variant wrapping one DivGrid, set once in the constructor.
 */
package carousel;

public final class AnimationOffset extends DivItem {
    public final DivGrid inner;

    public AnimationOffset(DivGrid divGrid) {
        this.inner = divGrid;
    }
}
