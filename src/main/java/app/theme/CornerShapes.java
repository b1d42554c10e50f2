/*
 * Holds one LocalConfig built from Dp sizes 8, 6 and 8, which PanelContentLambda passes to
 * Surface.
 */
package app.theme;

import app.state.LocalConfig;

import unit.Dp;

public abstract class CornerShapes {
    public static final LocalConfig cornerShapes;

    static {
        LocalConfig cornerShapes2 = new LocalConfig(Dp.of(8), Dp.of(6), Dp.of(8));
        cornerShapes = cornerShapes2;
    }
}
