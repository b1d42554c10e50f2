/*
 * Composable body that draws one vector icon with a fixed modifier, or skips its group when the
 * flags and composer allow it.
 */
package ui.screen;

import app.filter.Modifier2;
import app.filter.ModifierCompanion;
import app.state.IconImage;
import app.ui.support.ComposeUtils;

import collections.Unit;

import functions.Function2;

import runtime.Composer;

public final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    public IconComposable() {
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        // Example: a flag value of 2 while the composer is skipping jumps to the group end. A
        // value of 3, or any call while not skipping, draws the icon.
        if ((((Number) i).intValue() & 3) != 2 || !composer2.getSkipping()) {
            Modifier2 modifier = androidx.compose.foundation.layout.c_2.h(ModifierCompanion.instance, 18);
            IconImage.draw(ComposeUtils.loadVectorPainter(2131231027, composer2), modifier, 0L, composer2, 432, 8);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
