/*
 * Stroke variant wrapping one Arc, fixed once the constructor has run.
 */
package carousel;

public final class StrokeArc extends Stroke {
    public final Arc inner;

    public StrokeArc(Arc arc) {
        this.inner = arc;
    }
}
