/*
 * Replays a one-callback composable. Mode 0 calls b_2.l and any other mode calls
 * TaskComposables.showIcon; both receive the captured callback and a flag word whose lowest bit is
 * set first.
 */
package ads;

import R.Composables;
import R.Composer;
import W5.TaskComposables;
import android.support.v4.media.session.b_2;
import collections.Unit;
import qc.ComposeCallback;
import qc.Function2;

public final class SimpleComposeLambda implements Function2 {

    public final int mode;
    public final ComposeCallback onClick;
    public final int changedBits;


    /**
     * Parameter order differs from the field order: the flag word comes first, then the mode, then
     * the callback.
     */
    public SimpleComposeLambda(int i, int i2, ComposeCallback composeCallback) {
        this.mode = i2;
        this.onClick = composeCallback;
        this.changedBits = i;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
                b_2.l(this.onClick, composer, recomposeFlags);
                break;
            default:
                int recomposeFlags2 = Composables.updateChangedFlags(this.changedBits | 1);
                TaskComposables.showIcon(this.onClick, composer, recomposeFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
