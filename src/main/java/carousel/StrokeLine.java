/*
 * Stroke variant wrapping one Line, fixed once the constructor has run.
 */
package carousel;

public final class StrokeLine extends Stroke {
    public final Line inner;

    public StrokeLine(Line line) {
        this.inner = line;
    }
}
