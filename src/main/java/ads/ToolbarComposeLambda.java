/*
 * Replays one AppHelpers.FilledTextButton call with seven captured values and a single flag word
 * when invoked with a Composer. The field names do not match their types: onAction holds a
 * TextStyle, onDismiss a ColorSet, onSelect ButtonColors, modifier a ButtonShape and content the
 * callback. invoke forwards them in constructor order.
 */
package ads;

import B.ButtonColors;
import M0.TextStyle;
import N.ColorSet;
import R.Composables;
import R.Composer;
import collections.Unit;
import app.filter.Modifier2;
import l0.ButtonShape;
import qc.ComposeCallback;
import qc.Function2;
import app.util2.AppHelpers;

public final class ToolbarComposeLambda implements Function2 {

    public final Modifier2 state;
    public final String title;
    public final TextStyle onAction;
    public final ColorSet onDismiss;
    public final ButtonColors onSelect;
    public final ButtonShape modifier;
    public final ComposeCallback content;
    public final int changedBits;


    public ToolbarComposeLambda(Modifier2 modifier2, String str, TextStyle textStyle, ColorSet colorSet, ButtonColors buttonColors, ButtonShape buttonShape, ComposeCallback composeCallback, int i) {
        this.state = modifier2;
        this.title = str;
        this.onAction = textStyle;
        this.onDismiss = colorSet;
        this.onSelect = buttonColors;
        this.modifier = buttonShape;
        this.content = composeCallback;
        this.changedBits = i;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest flag bit is set first, so 16 becomes 17. Unlike the button lambdas with two
        // flag words, no second word is passed.
        int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
        ButtonShape buttonShape = this.modifier;
        ComposeCallback composeCallback = this.content;
        AppHelpers.FilledTextButton(this.state, this.title, this.onAction, this.onDismiss, this.onSelect, buttonShape, composeCallback, composer, recomposeFlags);
        return Unit.INSTANCE;
    }
}
