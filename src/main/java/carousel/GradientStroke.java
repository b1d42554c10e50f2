/*
 * ShaderBase variant wrapping one Gradient, fixed once the constructor has run.
 */
package carousel;

public final class GradientStroke extends ShaderBase {
    public final Gradient inner;

    public GradientStroke(Gradient gradient) {
        this.inner = gradient;
    }
}
