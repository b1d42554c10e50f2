/*
 * Effect variant wrapping one Area, set once in the constructor.
 */
package carousel;

public final class RotateEffect extends Effect {
    public final Area inner;

    public RotateEffect(Area area) {
        this.inner = area;
    }
}
