/*
 * Yields one level of a div tree for TreeWalkIterator: the first next() returns the div itself if
 * the filter accepts it, later calls return its direct children one at a time, and null marks the
 * end. A rejection returns null at once, so the walker drops the node with its whole subtree and
 * onEnd never fires for it. Leaf kinds have no children, while tabs and states expose theirs
 * through each entry's div, with null state divs skipped.
 */
package app.div.tree

import app.div.model.DivContainer
import app.div.model.DivCustom
import app.div.model.DivGallery
import app.div.model.DivGifImage
import app.div.model.DivGrid
import app.div.model.DivImage
import app.div.model.DivIndicator
import app.div.model.DivInput
import carousel.DivItem
import app.div.model.DivPager
import app.div.model.DivSelect
import app.div.model.DivSeparator
import app.div.model.DivSlider
import app.div.model.DivState
import app.div.model.DivTabs
import app.div.model.DivText
import app.div.model.DivVideo

internal class DivChildrenIterator(
    override val div: DivItem,
    private val filter: ((DivItem) -> Boolean)?,
    private val onEnd: ((DivItem) -> Unit)?
) : DivNode {

    private var needDone = false

    private var children: List<DivItem>? = null
    private var index = 0

    override fun next(): DivItem? {
        if (!needDone) {
            // A null filter accepts every div; only an explicit false rejects.
            if (filter?.invoke(div) != false) {
                needDone = true
                return div
            }
            return null
        }
        // Children are resolved lazily once and cached for the following calls.
        val children = this.children ?: run {
            val innerDiv = div
            when (innerDiv) {
                is DivText,
                is DivImage,
                is DivGifImage,
                is DivSeparator,
                is DivIndicator,
                is DivSlider,
                is DivInput,
                is DivCustom,
                is DivSelect,
                is DivVideo -> emptyList()
                is DivContainer -> innerDiv.inner.items
                is DivGrid -> innerDiv.inner.items
                is DivGallery -> innerDiv.inner.items
                is DivPager -> innerDiv.inner.items
                is DivTabs -> innerDiv.inner.items.map { it.div }
                is DivState -> innerDiv.inner.states.mapNotNull { it.div }
            }
                .apply { this@DivChildrenIterator.children = this }
        }
        return when {
            index < children.size -> children[index++]
            else -> {
                // Runs once the children are exhausted; the walker pops this node on the null, so
                // in a walk it runs once per accepted div.
                onEnd?.invoke(div)
                null
            }
        }
    }
}
