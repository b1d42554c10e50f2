/*
 * Captures a banner ad, two callbacks and an int, then on invoke forwards them with the caller's
 * first argument to one of two renderers picked by kind.
 */
package app.details;

import ads.BannerAd2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public ComposeAction(BannerAd2 bannerAd, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.ad = bannerAd;
        this.onSearch = function1;
        this.onFilter = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer because it is unboxed, though its value
        // is ignored.
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // changed | 1 sets the lowest bit first: changed 4 becomes 5, while 5 stays 5; any
                // non-zero kind takes the other branch.
                android.support.v4.media.session.b_2.m(ad, onSearch, onFilter, composer, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                com.bumptech.glide.d_2.e(ad, onSearch, onFilter, composer, R.d_2.Y(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public final BannerAd2 ad;

    public final Function1 onSearch;

    public final Function0 onFilter;

    public final int changed;

    public final int kind;
}
