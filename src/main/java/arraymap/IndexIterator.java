/*
 * Walks an IntList by position, returning intAt(0), intAt(1), and so on. It checks index against
 * intCount() again on every hasNext call.
 */
package arraymap;

import app.collections2.AbstractIntIterator;

public final class IndexIterator extends AbstractIntIterator {

    public final IntList owner;

    public int index;

    public IndexIterator(IntList owner) {
        this.owner = owner;
    }

    @Override
    public final int nextInt() {
        return owner.intAt(index++);
    }

    @Override
    public final boolean hasNext() {
        return index < owner.intCount();
    }
}
