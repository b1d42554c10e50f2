package carousel;

/**
 * Paint variant wrapping an Amount; the class, not the payload type, tells it apart from
 * ColorStop.
 */
public final class TintFill extends Paint {
    public final Amount inner;

    public TintFill(Amount amount) {
        this.inner = amount;
    }
}
