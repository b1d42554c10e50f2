/*
 * DivItem variant wrapping one DivContainer, set once in the constructor.
 */
package carousel;

public final class AnimationScale extends DivItem {
    public final DivContainer inner;

    public AnimationScale(DivContainer divContainer) {
        this.inner = divContainer;
    }
}
