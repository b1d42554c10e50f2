/*
 * Keeps a spacing value, three callbacks and changed flags, then passes them all with the given
 * composer to a_2.b.
 */
package ui.theme;

import runtime.Composables;
import runtime.Composer;

import collections.Unit;

import functions.Function0;
import functions.Function2;

public final class ThemeComposable implements Function2 {
    public final float spacing;
    public final int changedFlags;
    public final Function0 content;
    public final Function0 header;
    public final Function0 footer;

    public ThemeComposable(float spacing, Function0 content, Function0 header, Function0 footer, int changedFlags) {
        this.spacing = spacing;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags prepares them for
        // the call.
        androidx.appcompat.app.a_2.b(this.spacing, this.content, this.header, this.footer, composer2, Composables.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
