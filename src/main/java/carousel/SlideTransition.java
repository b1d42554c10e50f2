/*
 * RateRequestSerializer variant wrapping one SlideParams, fixed at construction.
 */
package carousel;

public final class SlideTransition extends RateRequestSerializer {
    public final SlideParams inner;

    public SlideTransition(SlideParams slideParams) {
        this.inner = slideParams;
    }
}
