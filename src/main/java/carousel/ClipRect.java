package carousel;

/**
 * Clip variant holding one Area; ClipOval wraps the same type.
 */
public final class ClipRect extends Clip {
    public final Area inner;

    public ClipRect(Area area) {
        this.inner = area;
    }
}
