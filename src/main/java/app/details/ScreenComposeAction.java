/*
 * Captures arguments for one of three renderers and replays them with the caller's first argument
 * when invoked. The five-argument constructor takes kind from its caller, expected to be 0 or 1,
 * while the Function0 constructor fixes kind at 2; target and payload are untyped and cast per
 * branch.
 */
package app.details;

import app.actions.ActionHelpers;
import app.models.App;
import app.payments.WelritecState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposeAction implements Function2 {
    public ScreenComposeAction(e0.p_2 modifier, Object payload, boolean z, int i, int i2) {
        this.kind = i2;
        this.target = modifier;
        this.payload = payload;
        this.flag = z;
        this.changed = i;
    }

    public ScreenComposeAction(Function0 function0, boolean z, Function1 function1, int i) {
        this.kind = 2;
        this.target = function0;
        this.flag = z;
        this.payload = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 needs an App payload and kind 1 a Function0 payload, both with an e0.p_2 target;
        // any other kind reads target as Function0 and payload as Function1, so the first
        // constructor given a kind outside 0 and 1 throws ClassCastException.
        switch (kind) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.o((e0.p_2) target, (App) payload, flag, composer, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer2 = (R.p_2) obj;
                ((Integer) obj2).intValue();
                ActionHelpers.showAction((e0.p_2) target, (Function0) payload, flag, composer2, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) obj;
                ((Integer) obj2).intValue();
                WelritecState.render((Function0) target, flag, (Function1) payload, composer, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public final Object target;

    public final Object payload;

    public final boolean flag;

    public final int changed;

    public final int kind;
}
