/*
 * Adapts AppStatusDao's relation fetches to a Kotlin Function1, so they can be run once for each
 * chunk of a key map.
 */
package app.store.data;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs one of the DAO's relation fetches for a batch of keys. */
public final class BatchLoadDispatcher implements Function1 {
    /**
     * Selects the fetch: 0 screenshots, 1 compilations, 2 rates, 3 own rates, and any other value
     * fetchAppRelations.
     */
    public final int kind;
    public final AppStatusDao owner;

    public BatchLoadDispatcher(AppStatusDao owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Casts the argument to ArrayMap, fills it in place, and returns Unit because the result
     * carries nothing.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        ArrayMap map = (ArrayMap) arg;
        switch (kind) {
            case 0:
                this.owner.fillScreenshots(map);
                return Unit.INSTANCE;
            case 1:
                this.owner.fillCompilations(map);
                return Unit.INSTANCE;
            case 2:
                this.owner.fillRates(map);
                return Unit.INSTANCE;
            case 3:
                this.owner.fillOwnRates(map);
                return Unit.INSTANCE;
            default:
                this.owner.fetchAppRelations(map);
                return Unit.INSTANCE;
        }
    }
}
