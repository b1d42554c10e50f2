/*
 * Captures the arguments for one of two content renderers and replays them with the caller's first
 * argument when invoked. The constructor used fixes kind: the one taking a Result sets 0, the one
 * taking two Function0 values sets 1. The shared payload field holds whichever type that
 * constructor received, and invoke casts it back.
 */
package app.details;

import app.navigation2.Result;
import app.ui4.SearchUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposeAction implements Function2 {
    public ContentComposeAction(e0.p_2 modifier2, Result result, String str, Function0 function0, boolean z, Function1 function1, Function1 function12, int i) {
        this.kind = 0;
        this.modifier = modifier2;
        this.payload = result;
        this.label = str;
        this.onClick = function0;
        this.enabled = z;
        this.leading = function1;
        this.trailing = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                ((Integer) obj2).intValue();
                // changed | 1 turns on the lowest bit, so 8 becomes 9.
                androidx.appcompat.app.a_2.l(modifier, (Result) payload, label, onClick, enabled, leading, trailing, composer, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                R.p_2 composer2 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                // Unlike kind 0, onClick is passed after the two Function1 values and payload goes
                // last, cast to the Function0 the second constructor stored.
                SearchUiKt.SearchTextField(modifier, label, enabled, leading, trailing, onClick, (Function0) payload, composer2, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public ContentComposeAction(e0.p_2 modifier2, String str, boolean z, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.modifier = modifier2;
        this.label = str;
        this.enabled = z;
        this.leading = function1;
        this.trailing = function12;
        this.onClick = function0;
        this.payload = function02;
        this.changed = i;
    }
    public final e0.p_2 modifier;
    public final Object payload;
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function1 leading;
    public final Function1 trailing;
    public final int changed;
    public final int kind;
}
