/*
 * Replays a WelritecState.showTextField call with twelve captured values and three flag words when
 * invoked with a Composer, returning Unit. Each flag word is treated differently: the first gets
 * its lowest bit set before updateChangedFlags, the second goes through updateChangedFlags without
 * that bit, and the third is forwarded without either step.
 */
package ads;

import A2.WelritecState;
import I.LeadingIconSlot;
import I.TrailingIconSlot;
import M0.TextStyle;
import R.Composables;
import R.Composer;
import collections.Unit;
import app.filter.Modifier2;
import qc.Function1;
import qc.Function2;

public final class FormComposeLambda implements Function2 {

    public final Modifier2 state;
    public final TextStyle style;
    public final LeadingIconSlot leadingIcon;
    public final TrailingIconSlot trailingIcon;
    public final int maxLines;
    public final boolean enabled;
    public final String hint;
    public final String value;
    public final boolean singleLine;
    public final String error;
    /**
     * Boxed and forwarded as is, never unboxed here, so a null count reaches showTextField.
     */
    public final Integer count;
    public final Function1 onValueChange;
    public final int changedBits;
    public final int changedBits2;
    /**
     * Third flag word; invoke passes it raw, with no bit change and no updateChangedFlags call.
     */
    public final int changedBits3;


    public FormComposeLambda(Modifier2 modifier2, TextStyle textStyle, LeadingIconSlot leadingIconSlot, TrailingIconSlot trailingIconSlot, int i, boolean z, String str, String str2, boolean z2, String str3, Integer num, Function1 function1, int i2, int i3, int i4) {
        this.state = modifier2;
        this.style = textStyle;
        this.leadingIcon = leadingIconSlot;
        this.trailingIcon = trailingIconSlot;
        this.maxLines = i;
        this.enabled = z;
        this.hint = str;
        this.value = str2;
        this.singleLine = z2;
        this.error = str3;
        this.count = num;
        this.onValueChange = function1;
        this.changedBits = i2;
        this.changedBits2 = i3;
        this.changedBits3 = i4;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With stored words 2 and 2, showTextField receives the updates of 3 and 2, because only
        // the first word gets the extra bit.
        int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
        int recomposeFlags2 = Composables.updateChangedFlags(this.changedBits2);
        Function1 function1 = this.onValueChange;
        WelritecState.showTextField(this.state, this.style, this.leadingIcon, this.trailingIcon, this.maxLines, this.enabled, this.hint, this.value, this.singleLine, this.error, this.count, function1, composer, recomposeFlags, recomposeFlags2, this.changedBits3);
        return Unit.INSTANCE;
    }
}
