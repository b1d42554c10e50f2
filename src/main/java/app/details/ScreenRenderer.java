/*
 * Bundles a banner ad and seventeen screen callbacks so one call can pass them all, with the
 * caller's first argument, to a single renderer. Callers must keep the constructor's argument
 * order, since most callbacks share the Function0 type and a swap would still compile.
 */
package app.details;

import ads.BannerAd2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final BannerAd2 banner;

    public final Function0 onBack;

    public final Function0 onOpen;

    public final Function0 onInstall;

    public final Function0 onUpdate;

    public final Function0 onShare;

    public final Function1 onSelect;

    public final Function0 onRate;

    public final Function0 onReport;

    public final Function1 onAction;

    public final Function1 onFilter;

    public final Function0 onSearch;

    public final Function0 onRetry;

    public final Function1 onTab;

    public final Function0 onUrl;

    public final Function1 onToast;

    public final Function0 onStart;

    public final Function0 onMode;
    /**
     * Forwarded through R.d_2.Y with its lowest bit forced on.
     */
    public final int changed;
    /**
     * Forwarded through R.d_2.Y unchanged, so with changed 0 and changed1 0 the renderer gets Y of
     * 1 and Y of 0.
     */
    public final int changed1;

    /**
     * Each argument is stored in the field of the same position; the Function1 values sit at
     * positions 7, 10, 11, 14 and 16, counting the banner as 1.
     */
    public ScreenRenderer(BannerAd2 bannerAd, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, Function0 function06, Function0 function07, Function1 function12, Function1 function13, Function0 function08, Function0 function09, Function1 function14, Function0 function010, Function1 function15, Function0 function011, Function0 function012, int i, int i2) {
        this.banner = bannerAd;
        this.onBack = function0;
        this.onOpen = function02;
        this.onInstall = function03;
        this.onUpdate = function04;
        this.onShare = function05;
        this.onSelect = function1;
        this.onRate = function06;
        this.onReport = function07;
        this.onAction = function12;
        this.onFilter = function13;
        this.onSearch = function08;
        this.onRetry = function09;
        this.onTab = function14;
        this.onUrl = function010;
        this.onToast = function15;
        this.onStart = function011;
        this.onMode = function012;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Integer) obj2).intValue();
        // The renderer receives the callbacks in field order, then the first argument and the two
        // processed ints.
        android.support.v4.media.session.b_2.a(this.banner, this.onBack, this.onOpen, this.onInstall, this.onUpdate, this.onShare, this.onSelect, this.onRate, this.onReport, this.onAction, this.onFilter, this.onSearch, this.onRetry, this.onTab, this.onUrl, this.onToast, this.onStart, this.onMode, composer, R.d_2.Y(this.changed | 1), R.d_2.Y(this.changed1));
        return Unit.INSTANCE;
    }
}
