/*
 * RateRequestSerializer variant wrapping one FlipParams, fixed at construction.
 */
package carousel;

public final class FlipTransition extends RateRequestSerializer {
    public final FlipParams inner;

    public FlipTransition(FlipParams flipParams) {
        this.inner = flipParams;
    }
}
