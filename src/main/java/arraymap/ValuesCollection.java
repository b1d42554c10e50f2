/*
 * Collection view of an ArrayMap's values. Lookups use indexOfValue, iteration uses an
 * ArrayMapIterator of kind 1, and every removal goes through removeAt on the map. Removing a value
 * therefore deletes its whole entry, and add and addAll throw.
 */
package arraymap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {

    public final ArrayMap map;

    public ValuesCollection(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A value counts as present whenever indexOfValue gives a position of 0 or more.
        return this.map.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Runs one contains search for each element and returns false at the first miss. An empty
        // collection returns true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MenuItemCache menuItemCache = this.map;
        // Removes only the single entry at the position indexOfValue reports, even if other keys
        // hold an equal value.
        int index = menuItemCache.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        menuItemCache.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        int index = 0;
        boolean changed = false;
        // After a removal, index is stepped back and i is lowered, so the loop checks the same
        // position again and stops one slot earlier. For example, with 3 values and a match at
        // position 1, index goes 1, 0, 1 and i goes from 3 to 2.
        while (index < i) {
            if (collection.contains(menuItemCache.valueAt(index))) {
                menuItemCache.removeAt(index);
                index--;
                i--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        int index = 0;
        boolean changed = false;
        while (index < i) {
            // Uses the same step-back scheme as removeAll, but removes the values the collection
            // does not contain.
            if (!collection.contains(menuItemCache.valueAt(index))) {
                menuItemCache.removeAt(index);
                index--;
                i--;
                changed = true;
            }
            index++;
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.mapSize;
    }

    @Override
    public final Object[] toArray() {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        // Copies values in position order, from 0 up to mapSize - 1.
        Object[] array = new Object[i];
        for (int index = 0; index < i; index++) {
            array[index] = menuItemCache.valueAt(index);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        // As in KeySet, a short array is replaced by a new one of the same component type. If the
        // array has spare room, only the slot after the last value is set to null.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int index = 0; index < i; index++) {
            array[index] = menuItemCache.valueAt(index);
        }
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }
}
