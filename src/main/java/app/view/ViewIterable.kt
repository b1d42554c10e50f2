/*
 * Adapts source to a Sequence, with kind choosing how: a ViewGroup's children, an iterator, an
 * array, an Iterable, a sequence block, or a String's characters.
 */
package app.view

import android.view.ViewGroup

class ViewIterable(
    val source: Any,
    val kind: Int
) : Sequence<Any?> {
    constructor(block: suspend SequenceScope<Any?>.() -> Unit) : this(block, 4)

    private fun sourceIterator(): Iterator<*> = source as Iterator<*>

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> IndexedIterator(source as ViewGroup, 0)
        // Kinds 1 and 5 return source itself, so iterating again continues the same iterator.
        1 -> sourceIterator()
        2 -> (source as Array<*>).iterator()
        3 -> (source as Iterable<*>).iterator()
        4 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)
        5 -> source as Iterator<*>
        else -> (source as String).iterator()
    } as Iterator<Any?>
}
