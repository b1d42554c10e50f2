package app.store.data;

import collections.Unit;
import functions.Function1;
import maps.ArrayMap;

/**
 * Routes an ArrayMap to one relation loader on the owning ShowcaseDao, chosen by kind.
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final ShowcaseDao owner;

    public ActionDispatcher(ShowcaseDao showcaseDao, int i) {
        this.kind = i;
        this.owner = showcaseDao;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be an ArrayMap, otherwise the cast throws ClassCastException.
        ArrayMap arrayMap = (ArrayMap) obj;
        // Kind numbers do not follow the letter order of the loaders. For example, 1 maps to H and
        // 5 maps to B. Any value above 10 falls through to E.
        switch (i) {
            case 0:
                this.owner.fetchRelationF(arrayMap);
                return Unit.INSTANCE;
            case 1:
                this.owner.fetchRelationH(arrayMap);
                return Unit.INSTANCE;
            case 2:
                this.owner.fetchRelationG(arrayMap);
                return Unit.INSTANCE;
            case 3:
                this.owner.fetchRelationK(arrayMap);
                return Unit.INSTANCE;
            case 4:
                this.owner.fetchRelationL(arrayMap);
                return Unit.INSTANCE;
            case 5:
                this.owner.fetchRelationB(arrayMap);
                return Unit.INSTANCE;
            case 6:
                this.owner.fetchRelationI(arrayMap);
                return Unit.INSTANCE;
            case 7:
                this.owner.fetchRelationC(arrayMap);
                return Unit.INSTANCE;
            case 8:
                this.owner.fetchRelationJ(arrayMap);
                return Unit.INSTANCE;
            case 9:
                this.owner.fetchRelationM(arrayMap);
                return Unit.INSTANCE;
            case 10:
                this.owner.fetchRelationD(arrayMap);
                return Unit.INSTANCE;
            default:
                this.owner.fetchRelationE(arrayMap);
                return Unit.INSTANCE;
        }
    }
}
