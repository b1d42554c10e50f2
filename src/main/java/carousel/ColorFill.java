/*
 * Foreground variant wrapping one ColorValue, set once in the constructor.
 */
package carousel;

public final class ColorFill extends Foreground {
    public final ColorValue inner;

    public ColorFill(ColorValue colorValue) {
        this.inner = colorValue;
    }
}
