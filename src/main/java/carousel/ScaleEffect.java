/*
 * Effect variant wrapping one Amount; BlurEffect wraps the same type.
 */
package carousel;

public final class ScaleEffect extends Effect {
    public final Amount inner;

    public ScaleEffect(Amount amount) {
        this.inner = amount;
    }
}
