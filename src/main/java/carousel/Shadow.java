/*
 * Immutable model node pairing a color expression with an Offset, plus one shared DEFAULT_SHADOW
 * spec built at class load.
 */
package carousel;

public final class Shadow implements model.Node {
    public final expression.Expression color;
    public final Offset offset;
    public static final ShadowSpec DEFAULT_SHADOW = new ShadowSpec(17);

    public Shadow(expression.Expression expression, Offset offset) {
        this.color = expression;
        this.offset = offset;
    }
}
