/*
 * A div node that yields its own div on the first next() call and null on every later call, never
 * visiting children.
 */
package app.div.tree

import carousel.DivItem

internal class SingleDivNode(override val div: DivItem) : DivNode {

    private var needDone = false

    override fun next(): DivItem? {
        return when {
            !needDone -> {
                needDone = true
                div
            }

            else -> null
        }
    }
}
