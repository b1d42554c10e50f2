package carousel;

/**
 * Clip variant holding one Area; ClipRect wraps the same type.
 */
public final class ClipOval extends Clip {
    public final Area inner;

    public ClipOval(Area area) {
        this.inner = area;
    }
}
