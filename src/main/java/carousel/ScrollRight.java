/*
 * ScrollBase variant wrapping one ScrollEnd, fixed at construction.
 */
package carousel;

public final class ScrollRight extends ScrollBase {
    public final ScrollEnd inner;

    public ScrollRight(ScrollEnd scrollEnd) {
        this.inner = scrollEnd;
    }
}
