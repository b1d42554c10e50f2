/*
 * Holds a composition local whose default is DefaultIndication, and maps an Indication to a
 * modifier. A null indication gives Empty, a node factory becomes an IndicationModifierElement,
 * and any other indication is wrapped in a composed block built from IndicationLambda.
 */
package androidx.compose.foundation;

import app.core.Semantics;

import app.filter.BoxLayout;
import app.filter.Modifier2;
import app.filter.ModifierCompanion;

import app.flow.InteractionSource;

import app.ui.IndicationLambda;

import indication.DefaultIndication;
import indication.Indication;
import indication.IndicationNodeFactory;

import runtime.ProvidableCompositionLocal;

public abstract class e_2 {
    public static final ProvidableCompositionLocal a;
    static {
        a = new ProvidableCompositionLocal(DefaultIndication.INSTANCE);
    }

    public static final Modifier2 a(InteractionSource interactionSource, Indication indication) {
        if (indication == null) {
            return ModifierCompanion.Empty;
        }
        if (indication instanceof IndicationNodeFactory) {
            return new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indication);
        }
        // Other indications are resolved inside composition, so the lambda gets both the
        // indication and the source.
        return BoxLayout.composed(ModifierCompanion.Empty, Semantics.DEFAULT, new IndicationLambda(4, indication, interactionSource));
    }
}
