/*
 * ShaderBase variant wrapping one Event3, fixed once the constructor has run.
 */
package carousel;

public final class GradientFill extends ShaderBase {
    public final Event3 inner;

    public GradientFill(Event3 event3) {
        this.inner = event3;
    }
}
