/*
 * Model node wrapping a single Measure, fixed once constructed.
 */
package carousel;

public final class Border implements model.Node {
    public final Measure inner;

    public Border(Measure measure) {
        this.inner = measure;
    }
}
