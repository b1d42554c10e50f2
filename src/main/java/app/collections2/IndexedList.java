/*
 * Adapts AbstractList so that size and remove(int) forward to the abstract computeSize and
 * removeAt, which subclasses supply together with get.
 */
package app.collections2;

import bridge.ListMarker;
import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, ListMarker {
    public abstract int computeSize();
    public abstract Object removeAt(final int i);

    @Override
    public final Object remove(final int i) {
        return this.removeAt(i);
    }

    @Override
    public final int size() {
        return this.computeSize();
    }
}
