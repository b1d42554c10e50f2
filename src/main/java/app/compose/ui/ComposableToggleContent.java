/*
 * Stores an ItemState, an enabled flag and three callbacks so that, when invoked with a composer,
 * it forwards them unchanged to MenuItems.toggleItem in the order item state, enabled, first,
 * second and third callback.
 */
package app.compose.ui;

import R.d_2;
import R.p_2;

import app.navigation2.ItemState;
import app.widgets.MenuItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableToggleContent implements Function2 {
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final ItemState modifier;
    public final int changedBits;

    public ComposableToggleContent(ItemState itemState, boolean enabled, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.modifier = itemState;
        this.enabled = enabled;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored change bits get bit 0 set and then pass through d_2.Y, so 0 becomes 1 and 4
        // becomes 5; the second invoke argument is not used.
        MenuItems.toggleItem(this.modifier, this.enabled, this.onFirst, this.onSecond, this.onThird, (p_2) obj, d_2.Y(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
