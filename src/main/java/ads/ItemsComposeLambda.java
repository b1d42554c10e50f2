/*
 * Replays a list-taking composable with a captured modifier and list. Mode 0 calls
 * UpdateAppKt.showItems, and any other mode calls b_2.n. Both branches compute the flag word the
 * same way, setting its lowest bit before updateChangedFlags.
 */
package ads;

import R.Composables;
import R.Composer;
import Y6.UpdateAppKt;
import android.support.v4.media.session.b_2;
import collections.Unit;
import app.filter.Modifier2;
import qc.Function2;

public final class ItemsComposeLambda implements Function2 {

    /**
     * Set by the constructor's last argument; only 0 is distinguished, and every other value takes
     * the b_2.n branch.
     */
    public final int mode;
    public final Modifier2 state;
    public final java.util.List<?> items;
    public final int changedBits;


    public ItemsComposeLambda(Modifier2 modifier2, java.util.List<?> list, int i, int i2) {
        this.mode = i2;
        this.state = modifier2;
        this.items = list;
        this.changedBits = i;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is cast but otherwise ignored; a null throws NullPointerException from
        // getClass.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.mode) {
            case 0:
                // A stored 0 becomes 1 before the update; the list is passed without being copied
                // or checked.
                int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
                java.util.List<?> list = this.items;
                UpdateAppKt.showItems(this.state, list, composer, recomposeFlags);
                break;
            default:
                int recomposeFlags2 = Composables.updateChangedFlags(this.changedBits | 1);
                b_2.n(this.state, this.items, composer, recomposeFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
