/*
 * Packs several sequence behaviours into one class. Each constructor stores a kind code plus
 * source and argument, and iterator() dispatches on the kind to build a fresh iterator per call.
 * The walk, generator and selector iterators receive the sequence itself and read its fields.
 */
package app.files

import app.filewalk.FileWalkIterator
import app.generators.GeneratorIterator
import app.sequences.SelectorIterator
import app.sequences.TransformingIterator
import java.io.File

/**
 * A sequence whose iteration depends on [kind]: 0 walks a file tree, 1 transforms the elements
 * of [source], 2 generates values, 3 sorts [source] with a comparator, any other value uses a selector.
 */
class FileWalkSequence : Sequence<Any?> {
    val kind: Int
    val source: Any?
    val argument: Any?

    constructor(source: Sequence<*>, argument: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileWalkIterator(this)
        1 -> TransformingIterator((source as Sequence<*>).iterator(), argument as (Any?) -> Any?)
        2 -> GeneratorIterator(this)
        // Kind 3 is eager: every iterator() call reads the whole source into a list and sorts it,
        // so an endless source never returns. sortWith is stable and keeps equal elements in
        // source order.
        3 -> {
            val list = ArrayList<Any?>()
            for (element in source as Sequence<*>) {
                list.add(element)
            }
            list.sortWith(argument as Comparator<Any?>)
            list.iterator()
        }
        else -> SelectorIterator(this)
    }

    constructor(start: File) {
        kind = 0
        source = start
        // Without a direction argument, a walk starts bottom-up.
        argument = FileWalkDirection.BOTTOM_UP
    }

    constructor(source: Sequence<*>, selector: (Any?) -> Any?) {
        kind = 4
        this.source = source
        argument = selector
    }

    /**
     * Both functions are stored without being called; kind 2 reaches them through this sequence.
     */
    constructor(initialValue: () -> Any?, getNextValue: (Any?) -> Any?) {
        kind = 2
        source = initialValue
        argument = getNextValue
    }
}
