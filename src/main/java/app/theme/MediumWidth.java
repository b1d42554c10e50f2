/*
 * Threshold 600: WindowWidthClass.of checks this class first, so any width below 600 maps to it.
 */
package app.theme;

public final class MediumWidth extends WindowWidthClass {
    public static final MediumWidth MEDIUM = new MediumWidth(600);

    public MediumWidth(float i) {
        super(i);
    }
}
