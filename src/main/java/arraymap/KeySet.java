/*
 * Set view of an ArrayMap's keys. Lookups, bulk checks and removals all go to the map, and
 * iteration uses an ArrayMapIterator of kind 0, so removing through the view removes entries from
 * the map. add and addAll throw. equals and hashCode compare and hash by key membership only, as
 * the Set contract requires.
 */
package arraymap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet implements Set {

    public final ArrayMap map;

    public KeySet(ArrayMap arrayMap) {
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
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        ArrayMap arrayMap = this.map;
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            try {
                Set set = (Set) obj;
                // The two sets are equal when their sizes match and every member of the other set
                // is a key here. A NullPointerException or ClassCastException raised during the
                // check is treated as not equal.
                if (arrayMap.mapSize != set.size() || !arrayMap.containsAllKeys(set)) {
                    return false;
                }
                return true;
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        int sum = 0;
        // Sums the key hash codes, counting a null key as 0. The order of keys does not matter, so
        // equal key sets hash alike. For example, keys hashing to 3 and 5 give 8.
        for (int index = i - 1; index >= 0; index--) {
            Object key = menuItemCache.keyAt(index);
            sum += key == null ? 0 : key.hashCode();
        }
        return sum;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        MenuItemCache menuItemCache = this.map;
        // A negative position means the key is absent. In that case the map is left unchanged and
        // false is returned.
        int index = menuItemCache.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        menuItemCache.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.mapSize;
    }

    @Override
    public final Object[] toArray() {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        Object[] array = new Object[i];
        for (int index = 0; index < i; index++) {
            array[index] = menuItemCache.keyAt(index);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        MenuItemCache menuItemCache = this.map;
        int i = menuItemCache.mapSize;
        // If the given array is too short, a new array of the same component type is made with
        // exactly mapSize slots.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int index = 0; index < i; index++) {
            array[index] = menuItemCache.keyAt(index);
        }
        // When the array has spare room, only the slot right after the last key is set to null.
        // For example, a length-5 array holding 3 keys gets array[3] = null, and array[4] keeps
        // its old value.
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }
}
