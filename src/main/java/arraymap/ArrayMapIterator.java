/*
 * Iterates by position over an ArrayMap's keys or values, or over an ArrayCollection's elements,
 * chosen by kind. Removal goes through the source's own removeAt or removeElementAt. The end bound
 * is the source size read at construction, and it drops by one on each remove made through this
 * iterator.
 */
package arraymap;

import app.bridge.CollectionMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayMapIterator implements Iterator, CollectionMarker {

    public int cursor;

    public int size;

    public boolean canRemove;

    public Object source;

    /**
     * 0 reads keys, 1 reads values, and any other value reads ArrayCollection elements. The
     * ArrayCollection constructor sets it to 2.
     */
    public int kind;

    public ArrayMapIterator(ArrayCollection map) {
        this(map.elementCount);
        kind = 2;
        source = map;
    }

    public ArrayMapIterator(int size) {
        this.size = size;
    }

    public ArrayMapIterator(ArrayMap map, int kind) {
        this(map.mapSize);
        this.kind = kind;
        source = map;
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = cursor;
        Object result;
        switch (kind) {
            case 0:
                result = ((ArrayMap) source).keyAt(i);
                break;
            case 1:
                result = ((ArrayMap) source).valueAt(i);
                break;
            default:
                result = ((ArrayCollection) source).elements[i];
        }
        cursor++;
        // Allows exactly one remove after each successful next.
        canRemove = true;
        return result;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Moves cursor back onto the slot just returned, and shrinks size to match. For example,
        // if next returned position 2 of 5, cursor goes from 3 to 2 and size from 5 to 4, so the
        // next call reads position 2 again.
        cursor--;
        switch (kind) {
            case 0:
                ((ArrayMap) source).removeAt(cursor);
                break;
            case 1:
                ((ArrayMap) source).removeAt(cursor);
                break;
            default:
                ((ArrayCollection) source).removeElementAt(cursor);
        }
        size--;
        canRemove = false;
    }
}
