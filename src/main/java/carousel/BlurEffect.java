/*
 * Effect variant wrapping one Amount, set once in the constructor.
 */
package carousel;

public final class BlurEffect extends Effect {
    public final Amount inner;

    public BlurEffect(Amount amount) {
        this.inner = amount;
    }
}
