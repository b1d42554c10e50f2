/*
 * Adapts one of several ShowcaseDao loaders to the Kotlin Function1 interface, so a single class
 * can serve as the callback for many relation loads. The constructor fixes kind and owner. Each
 * invoke casts its argument to an ArrayMap, forwards it to the loader that kind selects, and
 * returns Unit.
 */
package app.store.data;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final ShowcaseDao owner;

    public ActionDispatcher(ShowcaseDao showcaseDao, int i) {
        this.kind = i;
        this.owner = showcaseDao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast throws ClassCastException for any argument that is not an ArrayMap, before any
        // loader runs.
        ArrayMap arrayMap = (ArrayMap) obj;
        switch (i) {
            case 0:
                this.owner.loadShowcaseCompilations(arrayMap);
                return Unit.INSTANCE;
            case 1:
                this.owner.loadOwnRates(arrayMap);
                return Unit.INSTANCE;
            case 2:
                this.owner.loadAppCompilations(arrayMap);
                return Unit.INSTANCE;
            case 3:
                this.owner.loadBannerScreenshotRefs(arrayMap);
                return Unit.INSTANCE;
            case 4:
                this.owner.loadPartnerAdvertisingBannerRefs(arrayMap);
                return Unit.INSTANCE;
            case 5:
                this.owner.fetchBannerApps(arrayMap);
                return Unit.INSTANCE;
            case 6:
                this.owner.loadBannerAdvertisingRefs(arrayMap);
                return Unit.INSTANCE;
            case 7:
                this.owner.fetchBannerScreenshotApps(arrayMap);
                return Unit.INSTANCE;
            case 8:
                this.owner.loadBannerRefs(arrayMap);
                return Unit.INSTANCE;
            case 9:
                this.owner.loadPartnerBannerRefs(arrayMap);
                return Unit.INSTANCE;
            case 10:
                this.owner.loadLocalizedScreenshots(arrayMap);
                return Unit.INSTANCE;
            // Catches kind 11 and every other value outside 0 to 10, negatives included, so an
            // unexpected kind still calls loadAppRates rather than failing.
            default:
                this.owner.loadAppRates(arrayMap);
                return Unit.INSTANCE;
        }
    }
}
