/*
 * Lazily produces elements one at a time: subclasses implement computeNext, which must store the
 * element in value and set state to 1, or set state to 2 when no elements remain. hasNext and next
 * run computeNext only when no element is pending, so each element is computed once and handed out
 * once, and removal is refused.
 */
package app.collections2;

import bridge.IteratorMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputedIterator implements Iterator, IteratorMarker {
    // 0: next value not computed, 1: value ready, 2: done, 3: computing or failed
    public int state;
    public Object value;

    /**
     * Runs with state already set to 3; returning without changing it makes a later hasNext throw
     * IllegalArgumentException.
     */
    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        boolean hasNext = false;
        switch (this.state) {
            case 1:
                hasNext = true;
                return hasNext;
            case 2:
                return hasNext;
            case 0:
                this.state = 3;
                computeNext();

                if (this.state == 1) {
                    hasNext = true;
                }
                break;
            default:
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
        return hasNext;
    }

    @Override
    public final Object next() {
        if (this.state != 1) {
            if (this.state != 2) {
                this.state = 3;
                computeNext();

                if (this.state == 1) {
                    this.state = 0;
                    return this.value;
                }
            }

            throw new NoSuchElementException();
        } else {
            this.state = 0;
            return this.value;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
