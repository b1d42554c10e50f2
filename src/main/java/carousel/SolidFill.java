/*
 * FillBase variant wrapping one Color, set once in the constructor.
 */
package carousel;

public final class SolidFill extends FillBase {
    public final Color inner;

    public SolidFill(Color color) {
        this.inner = color;
    }
}
