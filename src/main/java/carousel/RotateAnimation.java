/*
 * RotateBase variant wrapping one AppMeta2, fixed at construction.
 */
package carousel;

public final class RotateAnimation extends RotateBase {
    public final AppMeta2 inner;

    public RotateAnimation(AppMeta2 appMeta2) {
        this.inner = appMeta2;
    }
}
