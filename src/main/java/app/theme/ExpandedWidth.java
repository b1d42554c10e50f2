/*
 * Threshold 840: WindowWidthClass.of returns it for widths of at least 600 and below 840.
 */
package app.theme;

public final class ExpandedWidth extends WindowWidthClass {
    public static final ExpandedWidth EXPANDED = new ExpandedWidth(840);

    public ExpandedWidth(float i) {
        super(i);
    }
}
