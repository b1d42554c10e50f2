/*
 * Lazy div-tree sequence; each iterator() call starts a fresh TreeWalkIterator walk from div,
 * configured by these fields.
 */
package app.div.tree

import carousel.DivItem

internal class DivSequence(
    val div: DivItem,
    val filter: ((DivItem) -> Boolean)?,
    val onEnd: ((DivItem) -> Unit)?,
    val maxDepth: Int
) : Sequence<DivItem> {
    override fun iterator(): Iterator<DivItem> = TreeWalkIterator<DivItem>(this, div)
}
