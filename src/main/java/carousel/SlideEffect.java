/*
 * Effect variant wrapping one Color, set once in the constructor.
 */
package carousel;

public final class SlideEffect extends Effect {
    public final Color inner;

    public SlideEffect(Color color) {
        this.inner = color;
    }
}
