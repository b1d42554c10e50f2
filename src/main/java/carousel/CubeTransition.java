/*
 * RateRequestSerializer variant wrapping one CubeParams, fixed at construction.
 */
package carousel;

public final class CubeTransition extends RateRequestSerializer {
    public final CubeParams inner;

    public CubeTransition(CubeParams cubeParams) {
        this.inner = cubeParams;
    }
}
