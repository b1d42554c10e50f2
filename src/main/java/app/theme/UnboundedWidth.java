/*
 * Threshold Integer.MAX_VALUE, stored as a float; WindowWidthClass.of returns it for every width
 * of 840 or more, and also as its fallback.
 */
package app.theme;

public final class UnboundedWidth extends WindowWidthClass {
    public static final UnboundedWidth UNBOUNDED = new UnboundedWidth(Integer.MAX_VALUE);

    public UnboundedWidth(float i) {
        super(i);
    }
}
