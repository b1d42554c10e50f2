/*
 * Captures an item id, text, click callback and change bits so that a later two-argument call can
 * forward them, together with the supplied composer, to MenuItems.textItem.
 */
package app.compose.ui;

import R.d_2;
import R.p_2;

import app.widgets.MenuItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTextContent implements Function2 {
    public final int itemId;
    public final String text;
    public final Function0 onClick;
    public final int changedBits;

    public ComposableTextContent(int itemId, String str, Function0 function0, int changed) {
        this.itemId = itemId;
        this.text = str;
        this.onClick = function0;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // The stored change bits have bit 0 set before d_2.Y transforms them; for example,
        // changedBits 6 becomes 7 before the call.
        int changed = d_2.Y(this.changedBits | 1);
        MenuItems.textItem(this.itemId, this.text, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
