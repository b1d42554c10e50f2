/*
 * Immutable model node holding two lists, plus shared TRANSPARENT and OPAQUE Alpha constants.
 */
package carousel;

import java.util.List;

public final class Range implements model.Node {
    public final List entries;
    public final List items;
    public static final Alpha TRANSPARENT = new Alpha(19);
    public static final Alpha OPAQUE = new Alpha(20);

    /**
     * The first argument becomes items and the second becomes entries, opposite to the field
     * declaration order.
     */
    public Range(List list, List list2) {
        this.items = list;
        this.entries = list2;
    }
}
