/*
 * Foreground variant wrapping one CancelHandler, fixed at construction and public.
 */
package carousel;

public final class BitmapFill extends Foreground {
    public final CancelHandler inner;

    public BitmapFill(CancelHandler cancelHandler) {
        this.inner = cancelHandler;
    }
}
