/*
 * Replays one AppHelpers.TintedTextButton call when invoked with a Composer, returning Unit. It
 * captures a modifier, button colors, a label, a long value, an enabled flag and a callback. The
 * first of its two flag words gets its lowest bit set before updateChangedFlags; the second is
 * forwarded raw.
 */
package ads;

import B.ButtonColors;
import R.Composables;
import R.Composer;
import collections.Unit;
import app.filter.Modifier2;
import qc.ComposeCallback;
import qc.Function2;
import app.util2.AppHelpers;

public final class TimedComposeLambda implements Function2 {

    public final Modifier2 state;
    public final ButtonColors style;
    public final String label;
    /**
     * Passed through unchanged as a long; nothing here checks its sign or range.
     */
    public final long durationMillis;
    public final boolean enabled;
    public final ComposeCallback onClick;
    public final int changedBits;
    public final int changedBits2;


    public TimedComposeLambda(Modifier2 modifier2, ButtonColors buttonColors, String str, long j, boolean z, ComposeCallback composeCallback, int i, int i2) {
        this.state = modifier2;
        this.style = buttonColors;
        this.label = str;
        this.durationMillis = j;
        this.enabled = z;
        this.onClick = composeCallback;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A stored 4 becomes 5 before the update, while changedBits2 travels to TintedTextButton
        // as given.
        int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
        ComposeCallback composeCallback = this.onClick;
        int i = this.changedBits2;
        AppHelpers.TintedTextButton(this.state, this.style, this.label, this.durationMillis, this.enabled, composeCallback, composer, recomposeFlags, i);
        return Unit.INSTANCE;
    }
}
