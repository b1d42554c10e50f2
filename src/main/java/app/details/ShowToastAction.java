/*
 * Captures a modifier, a float, a long and an int, and on invoke passes them with the caller's
 * first argument to one renderer.
 */
package app.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowToastAction implements Function2 {
    public final e0.p_2 modifier;
    public final float alpha;
    public final long color;

    public final int changed;

    public ShowToastAction(e0.p_2 modifier2, float f, long j, int i) {
        this.modifier = modifier2;
        this.alpha = f;
        this.color = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changed is altered before forwarding: its lowest bit is set, so 2 becomes 3.
        android.support.v4.media.session.b_2.h(this.modifier, this.alpha, this.color, composer, R.d_2.Y(this.changed | 1));
        return Unit.INSTANCE;
    }
}
