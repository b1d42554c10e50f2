/*
 * Iterates an indexed source chosen by kind: 0 gives a ViewGroup's children, 1 walks a Sc.y_2
 * through e, 2 to 5 give primitive arrays as unsigned values, 6 uses b() and get on an ec.e_2, and
 * any other kind gives an object array. index is the only state. It is the next position for every
 * kind except 1, where it counts the items left. Only kind 0 supports remove.
 */
package app.view

import android.view.ViewGroup
import java.util.NoSuchElementException

/**
 * An iterator over the children of a [ViewGroup], over arrays or over other
 * indexed sources, chosen by [kind].
 */
open class IndexedIterator(
    val source: Any,
    val kind: Int,
) : MutableIterator<Any?> {
    var index = 0

    constructor(array: Array<*>) : this(array, 7)

    constructor(stack: Sc.y_2) : this(stack, 1) {
        // Kind 1 counts down. With c = 3, next reads e[0], e[1], e[2] as index falls from 3 to 0,
        // and at 0 hasNext returns false.
        index = stack.c
    }

    final override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as ViewGroup).childCount
            1 -> index > 0
            2 -> index < (source as ByteArray).size
            3 -> index < (source as IntArray).size
            4 -> index < (source as LongArray).size
            5 -> index < (source as ShortArray).size
            6 -> index < (source as ec.e_2).b()
            else -> index < (source as Array<*>).size
        }
    }

    final override fun next(): Any? = when (kind) {
        // getChildAt returns null for an index out of range, and that null becomes
        // IndexOutOfBoundsException after index has already been increased.
        0 -> (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
        1 -> {
            val stack = source as Sc.y_2
            val position = index--
            stack.e[stack.c - position]
        }
        2 -> {
            val position = index
            val array = source as ByteArray
            // The bounds check happens before index moves, so a failed call leaves index
            // unchanged; kinds 3 to 5 follow the same pattern.
            if (position >= array.size) {
                throw NoSuchElementException(index.toString())
            }
            index = position + 1
            array[position].toUByte()
        }
        3 -> {
            val position = index
            val array = source as IntArray
            if (position >= array.size) {
                throw NoSuchElementException(index.toString())
            }
            index = position + 1
            array[position].toUInt()
        }
        4 -> {
            val position = index
            val array = source as LongArray
            if (position >= array.size) {
                throw NoSuchElementException(index.toString())
            }
            index = position + 1
            array[position].toULong()
        }
        5 -> {
            val position = index
            val array = source as ShortArray
            if (position >= array.size) {
                throw NoSuchElementException(index.toString())
            }
            index = position + 1
            array[position].toUShort()
        }
        6 -> {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            (source as ec.e_2).get(index++)
        }
        else -> try {
            (source as Array<*>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The failed array access has already increased index, so it is stepped back before
            // the NoSuchElementException is thrown.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    final override fun remove() {
        when (kind) {
            // Removes the child that next last returned. Example: after next returns child 2,
            // index is 3; remove deletes child 2 and sets index to 2, where the old child 3 now
            // sits.
            0 -> (source as ViewGroup).removeViewAt(--index)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
