/*
 * Outline variant holding one Color, set once in the constructor.
 */
package carousel;

public final class OutlineRect extends Outline {
    public final Color inner;

    public OutlineRect(Color color) {
        this.inner = color;
    }
}
