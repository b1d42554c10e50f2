/*
 * Wraps one of four loader methods as a Kotlin Function1, so each can be passed as a callback that
 * receives an ArrayMap. type picks the method. Every branch returns Unit.
 */
package app.store.data;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapConsumer implements Function1 {

    /**
     * 0 loads screenshots, 1 compilations and 2 rates; any other value loads own rates.
     */
    public final int type;

    public final AppDetailsLoader loader;

    public MapConsumer(AppDetailsLoader loader, int type) {
        this.type = type;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        // The cast runs before the switch, so an argument that is not an ArrayMap throws
        // ClassCastException whatever the type is.
        ArrayMap arrayMap = (ArrayMap) obj;
        switch (type) {
            case 0:
                this.loader.loadScreenshots(arrayMap);
                return Unit.INSTANCE;
            case 1:
                this.loader.loadCompilations(arrayMap);
                return Unit.INSTANCE;
            case 2:
                this.loader.loadRates(arrayMap);
                return Unit.INSTANCE;
            default:
                this.loader.loadOwnRates(arrayMap);
                return Unit.INSTANCE;
        }
    }
}
