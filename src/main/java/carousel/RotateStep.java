/*
 * RotateBase variant wrapping one Step, set once in the constructor.
 */
package carousel;

public final class RotateStep extends RotateBase {
    public final Step inner;

    public RotateStep(Step step) {
        this.inner = step;
    }
}
