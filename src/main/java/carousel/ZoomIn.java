/*
 * ZoomBase variant wrapping one ZoomInParams, fixed at construction.
 */
package carousel;

public final class ZoomIn extends ZoomBase {
    public final ZoomInParams inner;

    public ZoomIn(ZoomInParams zoomInParams) {
        this.inner = zoomInParams;
    }
}
