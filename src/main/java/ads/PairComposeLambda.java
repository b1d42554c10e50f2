/*
 * Replays either UrlBuilder.showPair (mode 0) or UrlBuilder.showPairEnd (any other mode) with the
 * same captured int, two callbacks and two flag words. Both branches pass start before end and
 * handle the flags alike, so mode alone decides which function runs.
 */
package ads;

import R.Composables;
import R.Composer;
import a.UrlBuilder;
import collections.Unit;
import qc.ComposeCallback;
import qc.Function2;

public final class PairComposeLambda implements Function2 {

    public final int mode;
    /**
     * Passed first to both callees as a plain int, not as flags.
     */
    public final int first;
    public final ComposeCallback start;
    public final ComposeCallback end;
    public final int changedBits;
    public final int changedBits2;


    /**
     * The final argument becomes mode. The two ints before it become the flag words, in order.
     */
    public PairComposeLambda(int i, ComposeCallback composeCallback, ComposeCallback composeCallback2, int i2, int i3, int i4) {
        this.mode = i4;
        this.first = i;
        this.start = composeCallback;
        this.end = composeCallback2;
        this.changedBits = i2;
        this.changedBits2 = i3;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The first flag word gets its lowest bit set, so 0 becomes 1; changedBits2 goes
                // through raw.
                int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback = this.end;
                int i = this.changedBits2;
                UrlBuilder.showPair(this.first, this.start, composeCallback, composer, recomposeFlags, i);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int recomposeFlags2 = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback2 = this.end;
                int i2 = this.changedBits2;
                UrlBuilder.showPairEnd(this.first, this.start, composeCallback2, composer2, recomposeFlags2, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
