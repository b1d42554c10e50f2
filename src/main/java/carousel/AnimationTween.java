/*
 * DivItem variant wrapping one DivState, set once in the constructor.
 */
package carousel;

public final class AnimationTween extends DivItem {
    public final DivState inner;

    public AnimationTween(DivState divState) {
        this.inner = divState;
    }
}
