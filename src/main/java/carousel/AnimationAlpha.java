/*
 * DivItem variant wrapping one Opacity, set once in the constructor.
 */
package carousel;

public final class AnimationAlpha extends DivItem {
    public final Opacity inner;

    public AnimationAlpha(Opacity opacity) {
        this.inner = opacity;
    }
}
