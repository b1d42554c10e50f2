/*
 * Mask variant wrapping one MaskPath, fixed once the constructor has run.
 */
package carousel;

public final class MaskShape extends Mask {
    public final MaskPath inner;

    public MaskShape(MaskPath maskPath) {
        this.inner = maskPath;
    }
}
