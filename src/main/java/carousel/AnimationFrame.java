/*
 * DivItem variant wrapping one Frame, set once in the constructor.
 */
package carousel;

public final class AnimationFrame extends DivItem {
    public final Frame inner;

    public AnimationFrame(Frame frame) {
        this.inner = frame;
    }
}
