package carousel;

/**
 * Paint variant holding one Amount; TintFill wraps the same type separately.
 */
public final class ColorStop extends Paint {
    public final Amount inner;

    public ColorStop(Amount amount) {
        this.inner = amount;
    }
}
