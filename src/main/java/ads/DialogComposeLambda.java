/*
 * Captures every argument of one AppHelpers.ToggleTextButton call and replays it when invoked with
 * a Composer, returning Unit. Field names do not describe their contents: onDismiss holds a
 * ColorSet, onConfirm ButtonColors, content a ButtonShape and modifier the callback. invoke passes
 * all of them positionally, in constructor order.
 */
package ads;

import B.ButtonColors;
import N.ColorSet;
import R.Composables;
import R.Composer;
import collections.Unit;
import app.filter.Modifier2;
import l0.ButtonShape;
import qc.ComposeCallback;
import qc.Function2;
import app.util2.AppHelpers;

public final class DialogComposeLambda implements Function2 {

    public final Modifier2 state;
    public final String title;
    public final ColorSet onDismiss;
    public final ButtonColors onConfirm;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final ButtonShape content;
    public final boolean isDismissible;
    public final ComposeCallback modifier;
    /**
     * First flag word; it gets its lowest bit set in invoke, while changedBits2 is forwarded raw.
     */
    public final int changedBits;
    public final int changedBits2;


    public DialogComposeLambda(Modifier2 modifier2, String str, ColorSet colorSet, ButtonColors buttonColors, boolean z, boolean z2, ButtonShape buttonShape, boolean z3, ComposeCallback composeCallback, int i, int i2) {
        this.state = modifier2;
        this.title = str;
        this.onDismiss = colorSet;
        this.onConfirm = buttonColors;
        this.isVisible = z;
        this.isEnabled = z2;
        this.content = buttonShape;
        this.isDismissible = z3;
        this.modifier = composeCallback;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word is adjusted, so a stored 8 reaches updateChangedFlags as 9. The
        // second word goes through untouched.
        int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
        ComposeCallback composeCallback = this.modifier;
        int i = this.changedBits2;
        AppHelpers.ToggleTextButton(this.state, this.title, this.onDismiss, this.onConfirm, this.isVisible, this.isEnabled, this.content, this.isDismissible, composeCallback, composer, changedFlags, i);
        return Unit.INSTANCE;
    }
}
