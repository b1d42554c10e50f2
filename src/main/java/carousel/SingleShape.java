/*
 * ShapeBase variant wrapping one Shape, set once in the constructor.
 */
package carousel;

public final class SingleShape extends ShapeBase {
    public final Shape inner;

    public SingleShape(Shape shape) {
        this.inner = shape;
    }
}
