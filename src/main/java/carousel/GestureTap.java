/*
 * Gesture variant wrapping one TapAction, set once in the constructor.
 */
package carousel;

public final class GestureTap extends Gesture {
    public final TapAction inner;

    public GestureTap(TapAction tapAction) {
        this.inner = tapAction;
    }
}
