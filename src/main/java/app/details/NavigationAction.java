/*
 * Stores one untyped target and an int, then on invoke passes them with the caller's first
 * argument to one of four renderers picked by kind.
 */
package app.details;

import app.models.App;
import app.ui3.ComposeHelpers;
import app.util2.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import market.ruplay.store.CrashActivity;

public final class NavigationAction implements Function2 {
    public NavigationAction(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // Target must match kind: 0 an App, 1 a CrashActivity, 2 a Function1, and anything else a
        // d2.p_2, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                android.support.v4.media.session.b_2.e((App) target, composer, R.d_2.Y(changed | 1));
                return unit;
            }
            case 1: {
                int i = CrashActivity.defaultFlags;
                ((CrashActivity) target).ShowCrashContent(R.d_2.Y(changed | 1), composer);
                return unit;
            }
            case 2: {
                AppHelpers.RunEffect((Function1) target, composer, R.d_2.Y(changed | 1));
                return unit;
            }
            default: {
                ComposeHelpers.showChangelog((d2.p_2) target, composer, R.d_2.Y(changed | 1));
                return unit;
            }
        }
    }

    public final Object target;

    public final int changed;

    public final int kind;
}
