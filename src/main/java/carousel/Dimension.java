/*
 * Model node holding one size expression, plus a shared ZERO constant built once at class load.
 */
package carousel;

public final class Dimension implements model.Node {
    public final expression.Expression size;
    public static final DimensionValue ZERO = new DimensionValue(19);

    public Dimension(expression.Expression expression) {
        this.size = expression;
    }
}
