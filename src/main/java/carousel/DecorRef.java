/*
 * Ref variant wrapping one Decoration, fixed once the constructor has run.
 */
package carousel;

public final class DecorRef extends Ref {
    public final Decoration inner;

    public DecorRef(Decoration decoration) {
        this.inner = decoration;
    }
}
