/*
 * Model node with no instance fields, holding only a shared EMPTY constant.
 */
package carousel;

public final class EmptyHolder implements model.Node {
    public static final EmptyValue EMPTY = new EmptyValue(25);
}
