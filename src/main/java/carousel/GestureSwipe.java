/*
 * Gesture variant wrapping one SwipeAction, set once in the constructor.
 */
package carousel;

public final class GestureSwipe extends Gesture {
    public final SwipeAction inner;

    public GestureSwipe(SwipeAction swipeAction) {
        this.inner = swipeAction;
    }
}
