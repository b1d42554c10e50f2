/*
 * ScrollBase variant wrapping one ScrollStart, fixed at construction.
 */
package carousel;

public final class ScrollLeft extends ScrollBase {
    public final ScrollStart inner;

    public ScrollLeft(ScrollStart scrollStart) {
        this.inner = scrollStart;
    }
}
