package carousel;

/**
 * Paint2 variant holding one Amount; TintFill wraps the same type separately.
 */
public final class ColorStop extends Paint2 {
    public final Amount inner;

    public ColorStop(Amount amount) {
        this.inner = amount;
    }
}
