/*
 * Model node wrapping one SendResult, fixed once constructed.
 */
package carousel;

public final class Padding implements model.Node {
    public final SendResult inner;

    public Padding(SendResult sendResult) {
        this.inner = sendResult;
    }
}
