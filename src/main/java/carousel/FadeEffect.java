/*
 * Effect variant wrapping one Measure, set once in the constructor.
 */
package carousel;

public final class FadeEffect extends Effect {
    public final Measure inner;

    public FadeEffect(Measure measure) {
        this.inner = measure;
    }
}
