/*
 * A bounds scope whose a() returns false; q keeps one shared instance of it.
 */
package androidx.compose.foundation.lazy.layout;

import bounds.BoundsScope;

public final class o_2 implements BoundsScope {
    @Override
    public final boolean a() {
        return false;
    }
}
