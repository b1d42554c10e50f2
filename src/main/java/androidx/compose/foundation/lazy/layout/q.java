/*
 * Supplies beyond-bounds layout information for a lazy list under a fixed key, with itself as the
 * value. Given an interval of laid-out items and a direction code, e decides whether more items
 * can be laid out in that direction. To do this, n maps the direction to higher or lower item
 * indexes, using the reverse flag and the layout direction.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.fragment.app.r0_2;

import app.filter.Chain;

import bounds.BoundsLocals;
import bounds.Directions;

import errors.UnmatchedBranchException;

import functions.Function1;
import functions.Function2;

import gesture.Axis;

import local.LocalKey;
import local.LocalProvider;

import unit.AudioAttributes;

public final class q implements LocalProvider {
    public static final o_2 g;
    
    static {
        g = new o_2();
    }
    
    /**
     * The source of the item count through b(); e treats b() minus 1 as the last index.
     */
    public final r_2 b;
    public final n_2 c;
    public final boolean d;
    public final AudioAttributes e;
    public final Axis f;
    
    public q(final r_2 state, final n_2 prefetchInfo, final boolean reverseLayout, final AudioAttributes layoutDirection, final Axis orientation) {
        this.b = state;
        this.c = prefetchInfo;
        this.d = reverseLayout;
        this.e = layoutDirection;
        this.f = orientation;
    }
    
    @Override
    public final LocalKey getKey() {
        return BoundsLocals.key;
    }
    
    @Override
    public final boolean a(final Function1 function1) {
        return (boolean)function1.invoke((Object)this);
    }
    
    @Override
    public final Object getValue() {
        return this;
    }
    
    /**
     * Returns false when the direction runs across the list's axis, or when the interval already
     * reaches the first or last item on the requested side. For example, with 20 items, interval
     * (3, 19) and a direction that n maps forward, the result is false because 19 >= 19.
     */
    public final boolean e(final m_2 lazyLayoutInterval, final int n) {
        int n2 = 0;
        Label_0139: {
            // Codes 5 and 6 run across a horizontal list, 3 and 4 run across a vertical list, and
            // 1 and 2 never run across. Any other code throws.
            if (!Directions.matches(n, 5) && !Directions.matches(n, 6)) {
                if (Directions.matches(n, 3) || Directions.matches(n, 4)) {
                    if (this.f == Axis.Vertical) {
                        n2 = 1;
                    }
                    else {
                        n2 = 0;
                    }
                }
                else {
                    if (!Directions.matches(n, 1) && !Directions.matches(n, 2)) {
                        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
                    }
                    n2 = 0;
                }
                break Label_0139;
            }
            n2 = ((this.f == Axis.Horizontal) ? 1 : 0);
        }
        if (n2 != 0) {
            return false;
        }
        // n decides whether the request points toward higher indexes.
        if (this.n(n)) {
            if (lazyLayoutInterval.b >= this.b.b() - 1) {
                return false;
            }
        }
        else if (lazyLayoutInterval.a <= 0) {
            return false;
        }
        return true;
    }
    
    @Override
    public final Chain j(final Chain chain) {
        return r0_2.l(this, chain);
    }
    
    public final Object m(final Object o, final Function2 function2) {
        return function2.invoke(o, (Object)this);
    }
    
    /**
     * Codes 1 and 2 give false and true directly, and 5 and 6 follow or invert the reverse flag.
     * Codes 3 and 4 also depend on the layout direction ordinal, with ordinal 1 flipping the
     * result. For example, code 3, ordinal 0 and no reversal gives false.
     */
    public final boolean n(final int n) {
        if (Directions.matches(n, 1)) {
            return false;
        }
        if (Directions.matches(n, 2)) {
            return true;
        }
        final boolean reverseLayout = this.d;
        if (Directions.matches(n, 5)) {
            return reverseLayout;
        }
        if (Directions.matches(n, 6)) {
            return !reverseLayout;
        }
        if (Directions.matches(n, 3)) {
            // Ordinals other than 0 and 1 throw.
            final int ordinal = this.e.ordinal();
            if (ordinal == 0) {
                return reverseLayout;
            }
            if (ordinal != 1) {
                throw new UnmatchedBranchException(0);
            }
            return !reverseLayout;
        }
        if (!Directions.matches(n, 4)) {
            throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
        }
        final int ordinal = this.e.ordinal();
        if (ordinal == 0) {
            return !reverseLayout;
        }
        if (ordinal != 1) {
            throw new UnmatchedBranchException(0);
        }
        return reverseLayout;
    }
}
