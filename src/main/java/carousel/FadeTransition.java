/*
 * RateRequestSerializer variant wrapping one ExceptionWrapper, fixed once the constructor runs.
 */
package carousel;

public final class FadeTransition extends RateRequestSerializer {
    public final ExceptionWrapper inner;

    public FadeTransition(ExceptionWrapper exceptionWrapper) {
        this.inner = exceptionWrapper;
    }
}
