/*
 * RateRequestSerializer variant wrapping one DepthParams, fixed at construction.
 */
package carousel;

public final class DepthTransition extends RateRequestSerializer {
    public final DepthParams inner;

    public DepthTransition(DepthParams depthParams) {
        this.inner = depthParams;
    }
}
