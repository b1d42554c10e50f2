/*
 * Replays one HeaderBuilder.showDuration call with a captured modifier, a callback and three long
 * values when invoked with a Composer. The longs are passed in the order given to the constructor,
 * so swapping them at construction changes what showDuration receives.
 */
package ads;

import R.Composables;
import R.Composer;
import a.HeaderBuilder;
import collections.Unit;
import app.filter.Modifier2;
import qc.ComposeCallback;
import qc.Function2;

public final class DurationComposeLambda implements Function2 {

    public final Modifier2 state;
    public final ComposeCallback onClick;
    public final long startMillis;
    public final long endMillis;
    public final long elapsedMillis;
    public final int changedBits;


    public DurationComposeLambda(Modifier2 modifier2, ComposeCallback composeCallback, long j, long j2, long j3, int i) {
        this.state = modifier2;
        this.onClick = composeCallback;
        this.startMillis = j;
        this.endMillis = j2;
        this.elapsedMillis = j3;
        this.changedBits = i;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only one flag word exists here. Its lowest bit is set first, so 0 becomes 1.
        int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
        long j = this.endMillis;
        long j2 = this.elapsedMillis;
        HeaderBuilder.showDuration(this.state, this.onClick, this.startMillis, j, j2, composer, recomposeFlags);
        return Unit.INSTANCE;
    }
}
