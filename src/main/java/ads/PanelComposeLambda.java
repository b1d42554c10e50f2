/*
 * Replays either AppHelpers.CompactTextButton (mode 0) or ComposeHelpers.showOptionsDialog (mode
 * 1), with mode fixed by which constructor ran. The shared Object fields carry different values
 * per mode, so their names fit only loosely. In mode 0, items is a TextStyle, onAction a ColorSet,
 * onDismiss ButtonColors and onSelect a ButtonShape. In mode 1, state is the list and the three
 * on-fields are Function1 callbacks. invoke casts each value back for its branch.
 */
package ads;

import B.ButtonColors;
import M0.TextStyle;
import N.ColorSet;
import R.Composables;
import R.Composer;
import collections.Unit;
import app.filter.Modifier2;
import app.ui3.ComposeHelpers;
import l0.ButtonShape;
import qc.ComposeCallback;
import qc.Function1;
import qc.Function2;
import app.util2.AppHelpers;

public final class PanelComposeLambda implements Function2 {

    public final int mode;
    /**
     * Modifier2 in mode 0, the list in mode 1.
     */
    public final Object state;
    public final String title;
    /**
     * TextStyle in mode 0. In mode 1 it holds the third constructor argument, which is forwarded
     * to showOptionsDialog without a cast.
     */
    public final Object items;
    public final Object onAction;
    public final Object onDismiss;
    public final Object onSelect;
    public final ComposeCallback callback;
    public final int changedBits;
    public final int changedBits2;


    public PanelComposeLambda(Modifier2 modifier2, String str, TextStyle textStyle, ColorSet colorSet, ButtonColors buttonColors, ButtonShape buttonShape, ComposeCallback composeCallback, int i, int i2) {
        this.mode = 0;
        this.state = modifier2;
        this.title = str;
        this.items = textStyle;
        this.onAction = colorSet;
        this.onDismiss = buttonColors;
        this.onSelect = buttonShape;
        this.callback = composeCallback;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    /**
     * The String goes to title and the list to state. invoke passes title before the list,
     * matching this constructor's parameter order.
     */
    public PanelComposeLambda(String str, java.util.List<?> list, Object list2, Function1 function1, Function1 function12, Function1 function13, ComposeCallback composeCallback, int i, int i2) {
        this.mode = 1;
        this.title = str;
        this.state = list;
        this.items = list2;
        this.onAction = function1;
        this.onDismiss = function12;
        this.onSelect = function13;
        this.callback = composeCallback;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only changedBits gets its lowest bit set (for example, 2 becomes 3);
                // changedBits2 is forwarded unchanged in both branches.
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback = this.callback;
                int i = this.changedBits2;
                AppHelpers.CompactTextButton((Modifier2) this.state, this.title, (TextStyle) this.items, (ColorSet) this.onAction, (ButtonColors) this.onDismiss, (ButtonShape) this.onSelect, composeCallback, composer, changedFlags, i);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback2 = this.callback;
                int i2 = this.changedBits2;
                // items is the only value passed uncast, so any object, including null, reaches
                // the dialog.
                ComposeHelpers.showOptionsDialog(this.title, (java.util.List) this.state, this.items, (Function1) this.onAction, (Function1) this.onDismiss, (Function1) this.onSelect, composeCallback2, composer2, changedFlags2, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
