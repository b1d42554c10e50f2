/*
 * Returns a focusable modifier: when enabled it appends a FocusableElement tied to the interaction
 * source, otherwise the Empty modifier, which leaves the chain unchanged.
 */
package androidx.compose.foundation;

import app.filter.Modifier2;
import app.filter.ModifierCompanion;

import app.flow.InteractionSource;

public abstract class d_2 {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final Modifier2 a(Modifier2 modifier2, boolean enabled, InteractionSource mutableInteractionSource) {
        return modifier2.then(enabled ? new FocusableElement(mutableInteractionSource) : ModifierCompanion.Empty);
    }
}
