/*
 * ZoomBase variant wrapping one ZoomOutParams, fixed at construction.
 */
package carousel;

public final class ZoomOut extends ZoomBase {
    public final ZoomOutParams inner;

    public ZoomOut(ZoomOutParams zoomOutParams) {
        this.inner = zoomOutParams;
    }
}
