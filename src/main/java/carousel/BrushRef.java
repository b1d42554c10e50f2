/*
 * Ref variant wrapping one Gradient, fixed once the constructor has run.
 */
package carousel;

public final class BrushRef extends Ref {
    public final Gradient inner;

    public BrushRef(Gradient gradient) {
        this.inner = gradient;
    }
}
