/*
 * Replays one of two button-like calls, chosen by which constructor built the object. The first
 * constructor sets mode 0 and stores a String label and a callback. The second sets mode 1 and
 * stores a list and a Function1. The items and onItemClick fields are typed loosely to hold either
 * shape, and invoke casts them back according to mode.
 */
package ads;

import B.ButtonColors;
import R.Composables;
import R.Composer;
import com.bumptech.glide.d_2;
import collections.FunctionMarker;
import collections.Unit;
import app.filter.Modifier2;
import qc.ComposeCallback;
import qc.Function1;
import qc.Function2;
import app.util2.AppHelpers;

public final class ListComposeLambda implements Function2 {

    public final int mode;
    public final Modifier2 state;
    /**
     * Holds the String label in mode 0 or the list in mode 1.
     */
    public final Object items;
    /**
     * Holds a ComposeCallback in mode 0 or a Function1 in mode 1; both constructors assign it
     * through the FunctionMarker type.
     */
    public final FunctionMarker onItemClick;
    public final ButtonColors style;
    public final int changedBits;
    public final int changedBits2;


    /**
     * Takes the callback last but stores it in the same field the list constructor uses for its
     * Function1.
     */
    public ListComposeLambda(Modifier2 modifier2, String str, ButtonColors buttonColors, ComposeCallback composeCallback, int i, int i2) {
        this.mode = 0;
        this.state = modifier2;
        this.items = str;
        this.style = buttonColors;
        this.onItemClick = composeCallback;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    public ListComposeLambda(Modifier2 modifier2, ButtonColors buttonColors, java.util.List<?> list, Function1 function1, int i, int i2) {
        this.mode = 1;
        this.state = modifier2;
        this.style = buttonColors;
        this.items = list;
        this.onItemClick = function1;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the list branch; since the constructors only set 0 or 1,
        // that means mode 1.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback = (ComposeCallback) this.onItemClick;
                int i = this.changedBits2;
                AppHelpers.SimpleTextButton(this.state, (String) this.items, this.style, composeCallback, composer, changedFlags, i);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag rule as the first branch: changedBits gets its lowest bit set, and
                // changedBits2 is forwarded raw.
                int changedFlags2 = Composables.updateChangedFlags(this.changedBits | 1);
                Function1 function1 = (Function1) this.onItemClick;
                int i2 = this.changedBits2;
                d_2.b(this.state, this.style, (java.util.List) this.items, function1, composer2, changedFlags2, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
