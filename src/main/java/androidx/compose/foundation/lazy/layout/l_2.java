/*
 * A node that keeps a LayoutState reference and, through r, returns itself in place of the
 * incoming data, whatever the density.
 */
package androidx.compose.foundation.lazy.layout;

import app.filter.ScreenshotSerializer;
import node.UserRate;
import state.LayoutState;
import unit.Density;

public final class l_2 extends ScreenshotSerializer implements UserRate {
    public LayoutState o;
    
    @Override
    public final Object r(final Density density, final Object data) {
        return this;
    }
}
